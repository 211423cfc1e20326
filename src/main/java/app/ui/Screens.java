/*
 * The signed-in chat screen, the error dialog and the settings toggle.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import app.call.CallManager;
import app.call.ui.AppUtils;
import app.call.ui.ComposableLambdas;
import app.call.ui.ConnectionPanel;
import app.call.ui.FamilyUiUtils;
import app.chat.ChatService;
import app.chat.Identity;
import app.chat.Member;
import app.family.ui.LogoutHandler;
import app.family.ui.ServerMessageHandler;
import app.family.ui.TextContentWrapper;
import box.BoxLayout;
import graphics.Color;
import graphics.Shapes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.ColumnLayout;
import layout.ColumnScope;
import layout.Paddings;
import layout.RowLayout;
import layout.Sizes;
import layout.Spacers;
import material.Buttons;
import material.ComposeHelpers;
import material.Dialogs;
import material.Texts;
import platform.PlatformHelper;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.StatePolicies;
import theme.AppColors;
import ui.Alignment;
import ui.Modifier;
import ui.Modifiers;
import units.TextUnits;

import java.util.List;

public final class Screens {
    private Screens() {
    }

    /**
     * The signed-in screen: a header with the family-code chip (a tap copies the code) and the
     * connection state, the tabs 聊天 and 设置, then either the chat (AppUtils.ChatScreen; reads
     * go to ServerMessageHandler variant 2, calls to CallManager.startCall) or the settings: the
     * family-code and server rows (ConnectionPanel) and 退出登录 (LogoutHandler).
     */
    public static void ChatScreen(ChatService chatService, CallManager callManager, Identity identity, boolean connected, List messages, List members, Function1 onSend, Composer composer, int changed) {
        // Opens the restart group closed by endRestartGroup at the end; each replaceable group
        // started in between must also be ended before that, or the composer's groups fall out of
        // step.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1380435916);
        // remember { mutableStateOf(0) }: the selected tab, 0 the chat and 1 the settings.
        composerImpl.startReplaceableGroup(-492369756);
        // On the first composition the slot holds Composer.Companion.getEmpty(), so the state is
        // created and stored once; later passes get the same MutableState back, which keeps the
        // chosen tab across recompositions.
        Object tabSlot = composerImpl.rememberedValue();
        if (tabSlot == Composer.Companion.getEmpty()) {
            tabSlot = ComposeHelpers.mutableStateOf(0, StatePolicies.EQUALITY_POLICY);
            composerImpl.updateRememberedValue(tabSlot);
        }
        composerImpl.endReplaceableGroup();
        MutableState tab = (MutableState) tabSlot;
        // The tab is read in this group, so a change to the state recomposes ChatScreen, and the
        // lambdas below capture the value of that pass; for example, after onSelect(1) the next
        // pass has selected = 1 and takes the settings branch.
        int selected = (Integer) tab.getValue();
        Function1 onSelect = index -> {
            tab.setValue(index);
            return Unit.INSTANCE;
        };
        Context context = composerImpl.getContext();
        // A new helper is built on every pass from the composition's context; ConnectionPanel uses
        // it to copy the family code.
        PlatformHelper platformHelper = new PlatformHelper(context);
        // The copied code argument is ignored; the toast only confirms that a copy happened.
        Function1 onCopied = code -> {
            Toast.makeText(context, "家庭码已复制", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        };
        // Voice and video calls differ only in the last startCall argument; both cast the member
        // and pass its id and name.
        Function1 onVoiceCall = member -> {
            callManager.startCall(((Member) member).id, ((Member) member).name, false);
            return Unit.INSTANCE;
        };
        Function1 onVideoCall = member -> {
            callManager.startCall(((Member) member).id, ((Member) member).name, true);
            return Unit.INSTANCE;
        };
        ColumnLayout.column(Modifiers.background(Sizes.FILL_MAX_SIZE, 0xFFF2F3F5L, Shapes.RECTANGLE), null, null,
                (Function2) (c, ch) -> {
                    Composer column = (Composer) c;
                    // Header row: the family-code chip, then a spacer of weight 1 that takes the
                    // free width, so the status dot and label sit at the far end.
                    RowLayout.row(Paddings.padding(Modifiers.background(Sizes.FILL_MAX_WIDTH, Color.WHITE, Shapes.RECTANGLE), 16.0F, 10.0F),
                            null, Alignment.CENTER_VERTICALLY, (Function2) (c2, ch2) -> {
                                Composer row = (Composer) c2;
                                new ConnectionPanel(platformHelper, identity.familyCode, onCopied, 0).invoke(row, 0);
                                Spacers.spacer(Sizes.height(ColumnScope.weight(Modifier.Companion), 1.0F), row);
                                FamilyUiUtils.StatusIndicator(connected, row, 0);
                                // The label follows connected, 已连接 when true and 连接中… otherwise,
                                // in the Muted colour at 13 sp.
                                Texts.text(connected ? "已连接" : "连接中…", Paddings.padding(Modifier.Companion, 6.0F, 0.0F),
                                        AppColors.Muted, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                        row, 0, 0, 131056);
                                return Unit.INSTANCE;
                            }, column, 0, 0);
                    // Each ToggleContent applies a weight, so the two tabs share the row evenly;
                    // only the tab whose index equals selected is marked.
                    RowLayout.row(Modifiers.background(Sizes.FILL_MAX_WIDTH, Color.WHITE, Shapes.RECTANGLE), null, null,
                            (Function2) (c2, ch2) -> {
                                ToggleContent(0, selected == 0, onSelect, (Composer) c2, 0);
                                ToggleContent(1, selected == 1, onSelect, (Composer) c2, 0);
                                return Unit.INSTANCE;
                            }, column, 0, 0);
                    // Each branch sits in its own replaceable group under a distinct key, so
                    // switching tabs replaces the whole group instead of matching chat slots
                    // against settings slots.
                    if (selected == 0) {
                        composerImpl.startReplaceableGroup(-1380434155);
                        // Receives the message list, the signed-in user id, the member list and
                        // the connection flag, plus the send, read and two call callbacks built
                        // above.
                        AppUtils.ChatScreen(messages, identity.userId, members, connected, onSend,
                                new ServerMessageHandler(chatService, 2), onVoiceCall, onVideoCall, column, 0);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(-1380433702);
                        // The settings tab reuses the header's helper, code and copy callback,
                        // this time as ConnectionPanel variant 1 inside a ContentFrame.
                        FamilyUiUtils.ContentFrame(ComposeHelpers.composableLambda(column, -1380433530,
                                new ConnectionPanel(platformHelper, identity.familyCode, onCopied, 1)), column, 0);
                        FamilyUiUtils.ContentFrame(ComposeHelpers.composableLambda(column, -1380433221,
                                (Function2) (c2, ch2) -> {
                                    // A single row labelled 退出登录 with the user's name; a tap goes
                                    // to LogoutHandler variant 3, and the trailing slot is the
                                    // shared chevron lambda.
                                    FamilyUiUtils.SettingItem(null, 0L, 0L, "退出登录", identity.name, false,
                                            new LogoutHandler(chatService, 3), ComposableLambdas.chevronLambda, (Composer) c2, 0, 0);
                                    return Unit.INSTANCE;
                                }), column, 0);
                        composerImpl.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }, composerImpl, 0, 0);
        composerImpl.endRestartGroup();
    }

    /** While message is non-null: a dialog with the message and 确定, both ways out call onDismiss. */
    public static void ErrorDialog(String message, Function0 onDismiss, Composer composer, int changed) {
        // A null message composes nothing, so hiding the dialog is up to the caller, which must
        // set the message to null; onDismiss by itself changes nothing here.
        if (message == null) {
            return;
        }
        Dialogs.alertDialog(onDismiss, (Function2) (c, ch) -> {
            Buttons.textButton(onDismiss, null, true, null, null, null, null, null, null,
                    (Function3) (scope, c2, ch2) -> {
                        Texts.text("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, (Composer) c2, 0, 0, 131070);
                        return Unit.INSTANCE;
                    }, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, null, null, null, (Function2) (c, ch) -> {
            // The title slot always shows 出错了; the text slot below shows the given message as it
            // is.
            Texts.text("出错了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        }, (Function2) (c, ch) -> {
            Texts.text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        }, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 0, 0, 16284);
    }

    /** Tab number index of the chat screen (0 聊天, 1 设置); a tap hands index to onSelect. */
    public static void ToggleContent(int index, boolean selected, Function1 onSelect, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1718466129);
        // Any index other than 0 gets the 设置 label, so only 0 and 1 give distinct tabs.
        String label = index == 0 ? "聊天" : "设置";
        // The weight lets this tab share the row with its neighbour; the click lambda captures
        // index, so each tab always reports its own number.
        Modifier modifier = Modifiers.clickable(Paddings.padding(ColumnScope.weight(Modifier.Companion), 0.0F, 8.0F), true,
                () -> onSelect.invoke(index), 0);
        BoxLayout.box(modifier, Alignment.CENTER, (Function2) (c, ch) -> {
            FamilyUiUtils.LabeledToggle(label, index, selected, (Composer) c, 0);
            return Unit.INSTANCE;
        }, composerImpl, 0, 0);
        // endRestartGroup returns null when there is nothing to restart; otherwise updateScope
        // stores a TextContentWrapper holding the same four arguments, so this tab alone can be
        // recomposed.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextContentWrapper(index, selected, onSelect, changed));
        }
    }
}
