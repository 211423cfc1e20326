/*
 * The signed-in chat screen, the error dialog and the settings toggle.
 */
package app.ui;

import java.util.List;

import app.call.CallManager;
import app.chat.ChatService;
import app.chat.Identity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.Composer;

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
        runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-1380435916);
        // remember { mutableStateOf(0) }: the selected tab, 0 the chat and 1 the settings.
        composerImpl.startReplaceableGroup(-492369756);
        Object tabSlot = composerImpl.rememberedValue();
        if (tabSlot == Composer.Companion.getEmpty()) {
            tabSlot = material.ComposeHelpers.mutableStateOf(0, runtime.StatePolicies.EQUALITY_POLICY);
            composerImpl.updateRememberedValue(tabSlot);
        }
        composerImpl.endReplaceableGroup();
        runtime.MutableState tab = (runtime.MutableState) tabSlot;
        int selected = (Integer) tab.getValue();
        Function1 onSelect = index -> {
            tab.setValue(index);
            return kotlin.Unit.INSTANCE;
        };
        android.content.Context context = composerImpl.getContext();
        platform.PlatformHelper platformHelper = new platform.PlatformHelper(context);
        Function1 onCopied = code -> {
            android.widget.Toast.makeText(context, "家庭码已复制", android.widget.Toast.LENGTH_SHORT).show();
            return kotlin.Unit.INSTANCE;
        };
        Function1 onVoiceCall = member -> {
            callManager.startCall(((app.chat.Member) member).id, ((app.chat.Member) member).name, false);
            return kotlin.Unit.INSTANCE;
        };
        Function1 onVideoCall = member -> {
            callManager.startCall(((app.chat.Member) member).id, ((app.chat.Member) member).name, true);
            return kotlin.Unit.INSTANCE;
        };
        layout.ColumnLayout.column(ui.Modifiers.background(layout.Sizes.FILL_MAX_SIZE, 0xFFF2F3F5L, graphics.Shapes.RECTANGLE), null, null,
                (kotlin.jvm.functions.Function2) (c, ch) -> {
                    Composer column = (Composer) c;
                    layout.RowLayout.row(layout.Paddings.padding(ui.Modifiers.background(layout.Sizes.FILL_MAX_WIDTH, graphics.Color.WHITE, graphics.Shapes.RECTANGLE), 16.0F, 10.0F),
                            null, ui.Alignment.CENTER_VERTICALLY, (kotlin.jvm.functions.Function2) (c2, ch2) -> {
                                Composer row = (Composer) c2;
                                new app.call.ui.ConnectionPanel(platformHelper, identity.familyCode, onCopied, 0).invoke(row, 0);
                                layout.Spacers.spacer(layout.Sizes.height(layout.ColumnScope.weight(ui.Modifier.Companion), 1.0F), row);
                                app.call.ui.FamilyUiUtils.StatusIndicator(connected, row, 0);
                                material.Texts.text(connected ? "已连接" : "连接中…", layout.Paddings.padding(ui.Modifier.Companion, 6.0F, 0.0F),
                                        theme.AppColors.Muted, units.TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                        row, 0, 0, 131056);
                                return kotlin.Unit.INSTANCE;
                            }, column, 0, 0);
                    layout.RowLayout.row(ui.Modifiers.background(layout.Sizes.FILL_MAX_WIDTH, graphics.Color.WHITE, graphics.Shapes.RECTANGLE), null, null,
                            (kotlin.jvm.functions.Function2) (c2, ch2) -> {
                                ToggleContent(0, selected == 0, onSelect, (Composer) c2, 0);
                                ToggleContent(1, selected == 1, onSelect, (Composer) c2, 0);
                                return kotlin.Unit.INSTANCE;
                            }, column, 0, 0);
                    if (selected == 0) {
                        composerImpl.startReplaceableGroup(-1380434155);
                        app.call.ui.AppUtils.ChatScreen(messages, identity.userId, members, connected, onSend,
                                new app.family.ui.ServerMessageHandler(chatService, 2), onVoiceCall, onVideoCall, column, 0);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(-1380433702);
                        app.call.ui.FamilyUiUtils.ContentFrame(material.ComposeHelpers.composableLambda(column, -1380433530,
                                new app.call.ui.ConnectionPanel(platformHelper, identity.familyCode, onCopied, 1)), column, 0);
                        app.call.ui.FamilyUiUtils.ContentFrame(material.ComposeHelpers.composableLambda(column, -1380433221,
                                (kotlin.jvm.functions.Function2) (c2, ch2) -> {
                                    app.call.ui.FamilyUiUtils.SettingItem(null, 0L, 0L, "退出登录", identity.name, false,
                                            new app.family.ui.LogoutHandler(chatService, 3), app.call.ui.ComposableLambdas.lambdaThird, (Composer) c2, 0, 0);
                                    return kotlin.Unit.INSTANCE;
                                }), column, 0);
                        composerImpl.endReplaceableGroup();
                    }
                    return kotlin.Unit.INSTANCE;
                }, composerImpl, 0, 0);
        composerImpl.endRestartGroup();
    }

    /** While message is non-null: a dialog with the message and 确定, both ways out call onDismiss. */
    public static void ErrorDialog(String message, Function0 onDismiss, Composer composer, int changed) {
        if (message == null) {
            return;
        }
        material.Dialogs.alertDialog(onDismiss, (kotlin.jvm.functions.Function2) (c, ch) -> {
            material.Buttons.textButton(onDismiss, null, true, null, null, null, null, null, null,
                    (kotlin.jvm.functions.Function3) (scope, c2, ch2) -> {
                        material.Texts.text("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, (Composer) c2, 0, 0, 131070);
                        return kotlin.Unit.INSTANCE;
                    }, (Composer) c, 0, 0);
            return kotlin.Unit.INSTANCE;
        }, null, null, null, (kotlin.jvm.functions.Function2) (c, ch) -> {
            material.Texts.text("出错了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (Composer) c, 0, 0, 131070);
            return kotlin.Unit.INSTANCE;
        }, (kotlin.jvm.functions.Function2) (c, ch) -> {
            material.Texts.text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (Composer) c, 0, 0, 131070);
            return kotlin.Unit.INSTANCE;
        }, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 0, 0, 16284);
    }

    /** Tab number index of the chat screen (0 聊天, 1 设置); a tap hands index to onSelect. */
    public static void ToggleContent(int index, boolean selected, Function1 onSelect, Composer composer, int changed) {
        runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-1718466129);
        String label = index == 0 ? "聊天" : "设置";
        ui.Modifier modifier = ui.Modifiers.clickable(layout.Paddings.padding(layout.ColumnScope.weight(ui.Modifier.Companion), 0.0F, 8.0F), true,
                () -> onSelect.invoke(index), 0);
        box.BoxLayout.box(modifier, ui.Alignment.CENTER, (kotlin.jvm.functions.Function2) (c, ch) -> {
            app.call.ui.FamilyUiUtils.LabeledToggle(label, index, selected, (Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        }, composerImpl, 0, 0);
        runtime.RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.family.ui.TextContentWrapper(index, selected, onSelect, changed));
        }
    }
}
