/*
 * The app's helpers: starting the keep-alive service, and the chat and call screens' composables.
 */
package app.call.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvirel.familytalk.webrtc.KeepAliveService;

import app.call.CallInviteContent;
import app.call.CallManager;
import app.call.CallPhase;
import app.call.CallUi;
import app.call.RtcEngine;
import app.chat.ChatMessage;
import box.BoxLayout;
import font.FontWeights;
import graphics.Color;
import graphics.ColorValues;
import graphics.Shapes;
import graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.ColumnScope;
import layout.LazyListScope;
import layout.LazyLists;
import layout.Paddings;
import layout.RowLayout;
import layout.Sizes;
import layout.Spacers;
import material.Buttons;
import material.ComposeHelpers;
import material.Surfaces;
import material.TextFields;
import material.Texts;
import path.PathBuilder;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.Effects;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.StatePolicies;
import shape.RoundedCorners;
import theme.AppColors;
import ui.Alignment;
import ui.AndroidViews;
import ui.Modifier;
import ui.Modifiers;
import units.TextUnits;
import vector.ImageVector;
import vector.ImageVectorBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AppUtils {
    public static ImageVector dnsIcon;
    public static ImageVector callEndIcon;

    private AppUtils() {
    }

    /**
     * Starts KeepAliveService in the foreground on API 26+; a refused start is ignored.
     */
    public static void startKeepAliveService(Context context) {
        startInForeground(context, KeepAliveService.class);
    }

    /**
     * Starts the service as a foreground service on API 26+, else as a plain service.
     */
    static void startInForeground(Context context, Class<?> service) {
        Intent intent = new Intent(context, service);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Throwable ignored) {
            // Background start limits may refuse it; the caller goes on without it.
        }
    }

    /**
     * The sign-in form: family code (blank creates a new family), name, a join button that hands
     * both to onJoin, and under it the notice (the server's auth_error reason) when there is one.
     */
    public static void JoinScreen(boolean busy, String notice, Function2 onJoin, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // remember { mutableStateOf("") } twice: the code field's text, then the name field's.
        composerImpl.startReplaceableGroup(-1462915301);
        Object codeSlot = composerImpl.rememberedValue();
        if (codeSlot == Composer.Companion.getEmpty()) {
            codeSlot = ComposeHelpers.mutableStateOf("", StatePolicies.EQUALITY_POLICY);
            composerImpl.updateRememberedValue(codeSlot);
        }
        Object nameSlot = composerImpl.rememberedValue();
        if (nameSlot == Composer.Companion.getEmpty()) {
            nameSlot = ComposeHelpers.mutableStateOf("", StatePolicies.EQUALITY_POLICY);
            composerImpl.updateRememberedValue(nameSlot);
        }
        composerImpl.endReplaceableGroup();
        MutableState code = (MutableState) codeSlot;
        MutableState name = (MutableState) nameSlot;
        Modifier none = Modifier.Companion;
        ColumnLayout.column(Paddings.padding(Sizes.FILL_MAX_SIZE, 32.0F, 64.0F), Arrangement.TOP,
                Alignment.CENTER_HORIZONTALLY, (Function2) (c, ch) -> {
                    Composer column = (Composer) c;
                    Texts.text("家庭通话", null, AppColors.primary, TextUnits.sp(26), null, FontWeights.BOLD,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, column, 0, 0, 131026);
                    Spacers.spacer(Sizes.height(none, 32.0F), column);
                    TextFields.textField((String) code.getValue(), (Function1) v -> {
                        code.setValue(v);
                        return Unit.INSTANCE;
                    }, Sizes.FILL_MAX_WIDTH, "家庭码（留空则新建家庭）", null, true, column, 0, 0);
                    Spacers.spacer(Sizes.height(none, 12.0F), column);
                    TextFields.textField((String) name.getValue(), (Function1) v -> {
                        name.setValue(v);
                        return Unit.INSTANCE;
                    }, Sizes.FILL_MAX_WIDTH, "你的名字", null, true, column, 0, 0);
                    Spacers.spacer(Sizes.height(none, 20.0F), column);
                    // A blank code asks the server for a new family.
                    Buttons.button((Function0) () -> onJoin.invoke(code.getValue(), name.getValue()), Sizes.FILL_MAX_WIDTH, !busy,
                            (Function3) (scope, c2, ch2) -> {
                                Texts.text("加入", null, AppColors.onPrimary, 0L, null, null, null, 0L, null, null,
                                        0L, 0, false, 0, 0, null, null, (Composer) c2, 0, 0, 131066);
                                return Unit.INSTANCE;
                            }, column, 0, 0);
                    composerImpl.startReplaceableGroup(-1462913987);
                    if (notice != null) {
                        Spacers.spacer(Sizes.height(none, 16.0F), column);
                        Texts.text(notice, null, 0xFFE53935L, TextUnits.sp(14), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, column, 0, 0, 131058);
                    }
                    composerImpl.endReplaceableGroup();
                    return Unit.INSTANCE;
                }, composer, 0, 0);
    }

    /**
     * The chat: the members (MemberListSection, whose call buttons go to onVoiceCall or
     * onVideoCall with the member), the messages with a time row before each one that comes more
     * than five minutes after the one before (MessageTimeRow), and the input field with its send
     * button. The typed text goes to onSend and the field clears; sending waits for a connection.
     * Whenever the list changes, others' messages not yet read by myId go to onRead by id.
     */
    public static void ChatScreen(List messages, String myId, List members, boolean connected, Function1 onSend, Function1 onRead, Function1 onVoiceCall, Function1 onVideoCall, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1053717532);
        // remember { mutableStateOf("") } for the draft, then remember the time format.
        composerImpl.startReplaceableGroup(-492369756);
        Object draftSlot = composerImpl.rememberedValue();
        if (draftSlot == Composer.Companion.getEmpty()) {
            draftSlot = ComposeHelpers.mutableStateOf("", StatePolicies.EQUALITY_POLICY);
            composerImpl.updateRememberedValue(draftSlot);
        }
        Object formatSlot = composerImpl.rememberedValue();
        if (formatSlot == Composer.Companion.getEmpty()) {
            formatSlot = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            composerImpl.updateRememberedValue(formatSlot);
        }
        composerImpl.endReplaceableGroup();
        MutableState draft = (MutableState) draftSlot;
        SimpleDateFormat format = (SimpleDateFormat) formatSlot;
        Effects.launchedEffect(messages, new UnmatchedItemsNotifier(messages, myId, onRead, null), composerImpl);
        Function2 onCall = (member, video) -> ((Boolean) video ? onVideoCall : onVoiceCall).invoke(member);
        ColumnLayout.column(Sizes.FILL_MAX_SIZE, null, null, (Function2) (c, ch) -> {
            Composer column = (Composer) c;
            FamilyUiUtils.MemberListSection(members, myId, connected, "家庭成员", onCall, column, 0);
            LazyLists.lazyColumn(ColumnScope.weight(Sizes.FILL_MAX_WIDTH), (Function1) s -> {
                ((LazyListScope) s).items(messages.size(), (Function1) i -> ContentLambda.THREE.invoke(i, messages.get((Integer) i)),
                        new MessageTimeRow(messages, messages, format, myId));
                return Unit.INSTANCE;
            }, column, 0, 0);
            RowLayout.row(Paddings.padding(Modifiers.background(Sizes.FILL_MAX_WIDTH, Color.WHITE, Shapes.RECTANGLE), 8.0F, 6.0F),
                    null, Alignment.CENTER_VERTICALLY, (Function2) (c2, ch2) -> {
                        Composer row = (Composer) c2;
                        TextFields.textField((String) draft.getValue(), (Function1) v -> {
                            draft.setValue(v);
                            return Unit.INSTANCE;
                        }, ColumnScope.weight(Modifier.Companion), "输入消息", null, true, row, 0, 0);
                        FamilyUiUtils.ProgressButton(null, "发送", () -> {
                            onSend.invoke(draft.getValue());
                            draft.setValue("");
                            return Unit.INSTANCE;
                        }, connected, AppColors.primary, 0xFF0BAE72L, 20.0F, row, 0, 0);
                        return Unit.INSTANCE;
                    }, column, 0, 0);
            return Unit.INSTANCE;
        }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChannelPanel(messages, myId, members, connected, onSend, onRead, onVoiceCall, onVideoCall, changed));
        }
    }

    /**
     * One message: the sender's name, the text in a bubble (own messages on the right in the
     * accent colour, others' on the left in white) and the time; own messages also show 已读 once
     * someone else is in readBy, else 未读.
     */
    public static void MessageBubble(ChatMessage message, boolean mine, SimpleDateFormat format, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1381530302);
        boolean read = false;
        for (Object reader : message.readBy) {
            read |= !Intrinsics.areEqual(reader, message.fromId);
        }
        boolean seen = read;
        String time = format.format(new Date(message.timestamp));
        ColumnLayout.column(Paddings.padding(Sizes.FILL_MAX_WIDTH, 12.0F, 4.0F), null,
                mine ? Alignment.END : Alignment.START, (Function2) (c, ch) -> {
                    Composer column = (Composer) c;
                    Texts.text(message.fromName, null, AppColors.Muted, TextUnits.sp(12), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, column, 0, 0, 131058);
                    Surfaces.surface(null, RoundedCorners.rounded(12.0F), mine ? AppColors.primary : Color.WHITE, 0.0F, 0.0F,
                            (Function2) (c2, ch2) -> {
                                Texts.text(message.text, Paddings.padding(Modifier.Companion, 12.0F, 8.0F),
                                        mine ? AppColors.onPrimary : Color.BLACK, TextUnits.sp(15), null, null, null, 0L, null, null,
                                        0L, 0, false, 0, 0, null, null, (Composer) c2, 0, 0, 131056);
                                return Unit.INSTANCE;
                            }, column, 0, 0);
                    RowLayout.row(null, null, Alignment.CENTER_VERTICALLY, (Function2) (c2, ch2) -> {
                        Composer row = (Composer) c2;
                        Texts.text(time, null, AppColors.Muted, TextUnits.sp(11), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, row, 0, 0, 131058);
                        composerImpl.startReplaceableGroup(1381531555);
                        if (mine) {
                            FamilyUiUtils.LabeledText(seen ? "已读" : "未读", null, 6.0F, 0.0F, false, seen, row, 0, 2);
                        }
                        composerImpl.endReplaceableGroup();
                        return Unit.INSTANCE;
                    }, column, 0, 0);
                    return Unit.INSTANCE;
                }, composerImpl, 0, 0);
        composerImpl.endRestartGroup();
    }

    /**
     * The call on top of the chat, following the call state: nothing while IDLE, the invitation
     * with accept (CallActionHandler 6) and reject (5) while INCOMING, and the call screen in
     * every other phase.
     */
    public static void CallOverlay(CallManager callManager, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1932150488);
        CallUi callUi = (CallUi) ComposeHelpers.collectAsState(callManager.callState, composerImpl).getValue();
        if (callUi.phase == CallPhase.INCOMING) {
            composerImpl.startReplaceableGroup(-1932150310);
            CallInviteContent.InviteContent(callUi.peerName, callUi.video, new CallActionHandler(callManager, 6),
                    new CallActionHandler(callManager, 5), composerImpl, 0);
            composerImpl.endReplaceableGroup();
        } else if (callUi.phase != CallPhase.IDLE) {
            composerImpl.startReplaceableGroup(-1932150087);
            CallScreen(callUi, callManager, composerImpl, 0);
            composerImpl.endReplaceableGroup();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallOverlayContent(callManager, changed, 0));
        }
    }

    /**
     * The call in progress: for video calls the remote video fills the screen with the local
     * preview in the top corner; over it the peer's name, the status (the timer while connected),
     * the call's message and the controls.
     */
    public static void CallScreen(CallUi callUi, CallManager callManager, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1208467140);
        Modifier none = Modifier.Companion;
        String status;
        switch (callUi.phase) {
            case OUTGOING:
                status = "正在呼叫…";
                break;
            case CONNECTING:
                status = "正在连接…";
                break;
            case CONNECTED:
                status = String.format(Locale.ROOT, "%02d:%02d", callUi.seconds / 60, callUi.seconds % 60);
                break;
            default:
                status = "通话已结束";
                break;
        }
        BoxLayout.box(Modifiers.background(Sizes.FILL_MAX_SIZE, 0xFF1B1F24L, null), Alignment.TOP_START, (Function2) (c, ch) -> {
            ComposerImpl box = (ComposerImpl) c;
            box.startReplaceableGroup(-1208466901);
            if (callUi.video) {
                RtcEngine engine = callManager.engine;
                VideoPanel(engine, true, false, Sizes.FILL_MAX_SIZE, box, 0, 0);
                RowLayout.row(Paddings.padding(Sizes.FILL_MAX_WIDTH, 16.0F), Arrangement.END, null, (Function2) (c2, ch2) -> {
                    VideoPanel(engine, false, true, Sizes.height(Sizes.width(none, 110.0F), 150.0F), (Composer) c2, 0, 0);
                    return Unit.INSTANCE;
                }, box, 0, 0);
            }
            box.endReplaceableGroup();
            ColumnLayout.column(Paddings.padding(Sizes.FILL_MAX_SIZE, 32.0F, 64.0F), Arrangement.TOP, Alignment.CENTER_HORIZONTALLY, (Function2) (c3, ch3) -> {
                Composer column = (Composer) c3;
                Texts.text(callUi.peerName, null, Color.WHITE, TextUnits.sp(26), null, FontWeights.BOLD, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, column, 0, 0, 131026);
                Spacers.spacer(Sizes.height(none, 8.0F), column);
                Texts.text(status, null, Color.withAlpha(Color.WHITE, 0.85F), TextUnits.sp(16), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, column, 0, 0, 131058);
                Texts.text(callUi.message, null, Color.withAlpha(Color.WHITE, 0.7F), TextUnits.sp(13), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, column, 0, 0, 131058);
                Spacers.spacer(ColumnScope.weight(none), column);
                CallActions(callUi, callManager, column, 0);
                return Unit.INSTANCE;
            }, box, 0, 0);
            return Unit.INSTANCE;
        }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallScreenContent(callUi, callManager, changed, 0));
        }
    }

    /**
     * The call's controls (CallActionHandler 0-4): mute, speaker, and on video calls video off and
     * camera switch, each showing its state; hang up under them. All are disabled once ENDED.
     */
    public static void CallActions(CallUi callUi, CallManager callManager, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1390437562);
        boolean live = callUi.phase != CallPhase.ENDED;
        ColumnLayout.column(Sizes.FILL_MAX_WIDTH, Arrangement.TOP, Alignment.CENTER_HORIZONTALLY, (Function2) (c, ch) -> {
            Composer column = (Composer) c;
            RowLayout.row(Sizes.FILL_MAX_WIDTH, Arrangement.SPACE_EVENLY, Alignment.CENTER_VERTICALLY, (Function2) (c2, ch2) -> {
                Composer row = (Composer) c2;
                ToggleButton(FamilyUiUtils.getCallIcon(), callUi.muted ? "取消静音" : "静音", live, callUi.muted,
                        new CallActionHandler(callManager, 0), row, 0, 0);
                ToggleButton(FamilyUiUtils.getCallIcon(), callUi.speakerOn ? "关闭免提" : "打开免提", live, callUi.speakerOn,
                        new CallActionHandler(callManager, 1), row, 0, 0);
                if (callUi.video) {
                    ToggleButton(FamilyUiUtils.getVideocamIcon(), callUi.videoOff ? "开启视频" : "关闭视频", live, callUi.videoOff,
                            new CallActionHandler(callManager, 2), row, 0, 0);
                    IconLabel(FamilyUiUtils.getVideocamIcon(), "切换摄像头", Color.withAlpha(Color.WHITE, 0.2F), live && !callUi.videoOff,
                            new CallActionHandler(callManager, 3), row, 0, 0);
                }
                return Unit.INSTANCE;
            }, column, 0, 0);
            Spacers.spacer(Sizes.height(Modifier.Companion, 24.0F), column);
            IconLabel(getCallEndIcon(), "挂断", 0xFFE53935L, live, new CallActionHandler(callManager, 4), column, 0, 0);
            return Unit.INSTANCE;
        }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallScreenContent(callUi, callManager, changed, 1));
        }
    }

    /**
     * One video renderer of the engine: the remote one when remote is true, else the local
     * preview; the view is made once and handed to the engine on every pass.
     */
    public static void VideoPanel(RtcEngine engine, boolean remote, boolean mirror, Modifier modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-371226153);
        AndroidViews.androidView(new VideoRendererFactory(engine, mirror), modifier, new VideoRendererFactory(remote, engine),
                composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallControlsContent(engine, remote, mirror, modifier, changed, defaults));
        }
    }

    /**
     * An on/off control: a round button with the icon over its label; selected shows it filled
     * white. The whole of it is clickable while enabled.
     */
    public static void ToggleButton(ImageVector icon, String label, boolean enabled, boolean selected, Function0 onClick, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1779380311);
        long container = selected ? Color.WHITE : Color.withAlpha(Color.WHITE, 0.2F);
        long tint = selected ? 0xFF1B1F24L : ColorValues.ICON_TINT;
        roundControl(icon, label, container, tint, enabled, onClick, composerImpl);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButton(icon, label, enabled, selected, onClick, changed, defaults));
        }
    }

    /**
     * An action: a round button in the tint colour with a white icon, over its label; the whole
     * of it is clickable while enabled.
     */
    public static void IconLabel(ImageVector icon, String label, long tint, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1016422906);
        roundControl(icon, label, tint, ColorValues.ICON_TINT, enabled, onClick, composerImpl);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ControlButton(icon, label, tint, enabled, onClick, changed, defaults));
        }
    }

    /**
     * A 60dp round button in the container colour with the icon in its tint, over its label; the
     * whole of it is clickable while enabled.
     */
    private static void roundControl(ImageVector icon, String label, long container, long tint, boolean enabled, Function0 onClick, Composer composer) {
        ColumnLayout.column(Modifiers.clickable(Paddings.padding(Modifier.Companion, 6.0F), enabled, onClick, 0), Arrangement.TOP,
                Alignment.CENTER_HORIZONTALLY, (Function2) (c, ch) -> {
                    Composer column = (Composer) c;
                    BoxLayout.box(Modifiers.background(Sizes.size(Modifier.Companion, 60.0F), container, RoundedCorners.CIRCLE), Alignment.CENTER, (Function2) (c2, ch2) -> {
                        Buttons.IconActionButton(icon, null, Sizes.size(Modifier.Companion, 26.0F), tint, (Composer) c2, 0, 0);
                        return Unit.INSTANCE;
                    }, column, 0, 0);
                    Texts.text(label, Paddings.padding(Modifier.Companion, 0.0F, 6.0F), Color.withAlpha(Color.WHITE, enabled ? 1.0F : 0.5F),
                            TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, column, 0, 0, 131056);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
    }

    /**
     * Filled.CallEnd: a handset lying face down, built once and cached.
     */
    public static ImageVector getCallEndIcon() {
        ImageVector icon = callEndIcon;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CallEnd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathBuilder pathBuilder = new PathBuilder(3);
            // An arch from the left pad (2,13.5) over (12,9) to the right pad, with the ear and
            // mouth pieces hanging down to y 16.5.
            pathBuilder.moveTo(2.0F, 13.5F);
            pathBuilder.curveTo(4.5F, 10.5F, 8.0F, 9.0F, 12.0F, 9.0F);
            pathBuilder.curveTo(16.0F, 9.0F, 19.5F, 10.5F, 22.0F, 13.5F);
            pathBuilder.lineTo(19.5F, 16.5F);
            pathBuilder.lineTo(16.0F, 15.0F);
            pathBuilder.verticalLineTo(12.3F);
            pathBuilder.curveTo(14.7F, 11.8F, 13.4F, 11.6F, 12.0F, 11.6F);
            pathBuilder.curveTo(10.6F, 11.6F, 9.3F, 11.8F, 8.0F, 12.3F);
            pathBuilder.verticalLineTo(15.0F);
            pathBuilder.lineTo(4.5F, 16.5F);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, new SolidColor(Color.BLACK));
            icon = builder.build();
            callEndIcon = icon;
        }
        return icon;
    }
}
