/*
 * The app's shared helpers: null checks whose arguments come in the reverse order of Kotlin's
 * Intrinsics, and the family screens' composables.
 */
package app.call.ui;

import android.content.Context;

import com.pelvirel.familytalk.webrtc.CallForegroundService;

import app.chat.Member;
import app.family.ui.TextContentWrapper;
import box.BoxLayout;
import font.FontWeights;
import geometry.Offsets;
import graphics.Color;
import graphics.LinearGradient;
import graphics.Shapes;
import graphics.SolidColor;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import layout.ColumnLayout;
import layout.ColumnScope;
import layout.LazyListScope;
import layout.LazyLists;
import layout.Paddings;
import layout.RowLayout;
import layout.Sizes;
import layout.Spacers;
import material.Buttons;
import material.Texts;
import path.PathBuilder;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;
import shape.RoundedCorners;
import theme.AppColors;
import ui.Alignment;
import ui.Modifier;
import ui.Modifiers;
import units.TextUnits;
import vector.ImageVector;
import vector.ImageVectorBuilder;

import java.util.ArrayList;
import java.util.List;

public final class FamilyUiUtils {
    public static ImageVector callIcon;
    public static ImageVector videocamIcon;
    public static ImageVector chevronRightIcon;
    public static ImageVector homeIcon;

    private FamilyUiUtils() {
    }

    /**
     * Starts CallForegroundService for the call in progress: as a foreground service on API 26+,
     * else as a plain service. A refused start is swallowed; the call goes on without it.
     */
    public static void startCallService(Context context) {
        AppUtils.startInForeground(context, CallForegroundService.class);
    }

    /** A small round dot: the accent colour when online, grey when not. */
    public static void StatusIndicator(boolean online, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1158236148);
        long color = online ? AppColors.primary : 0xFFC0C4CCL;
        Spacers.spacer(Modifiers.background(Sizes.size(Modifier.Companion, 10.0F), color, RoundedCorners.CIRCLE), composerImpl);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BooleanSwitchContent(changed, online));
        }
    }

    /** A member section's title with its count, such as "在线 · 2"; accent coloured for the online one. */
    public static void SectionHeader(String title, int count, boolean online, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1489366702);
        Texts.text(title + " · " + count, Paddings.padding(Sizes.FILL_MAX_WIDTH, 16.0F, 6.0F),
                online ? AppColors.primary : AppColors.Muted, TextUnits.sp(13), null, FontWeights.MEDIUM,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131024);
        composerImpl.endRestartGroup();
    }

    /**
     * The title, then the members in two sections: online, then offline. While the app is not
     * connected nobody is known to be online, so everyone is listed offline. Each row hands its
     * voice and video calls to onCall(member, video).
     */
    public static void MemberListSection(List members, String myId, boolean connected, String title, Function2 onCall, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2016440532);
        ArrayList online = new ArrayList();
        ArrayList offline = new ArrayList();
        for (Object item : members) {
            Member member = (Member) item;
            if (connected && member.online) {
                online.add(member);
            } else {
                offline.add(member);
            }
        }
        ColumnLayout.column(Modifiers.background(Sizes.FILL_MAX_WIDTH, Color.WHITE, Shapes.RECTANGLE), null, null,
                (Function2) (c, ch) -> {
                    Composer column = (Composer) c;
                    Texts.text(title, Paddings.padding(Modifier.Companion, 16.0F, 8.0F), 0L, TextUnits.sp(15), null,
                            FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, column, 0, 0, 131028);
                    LazyLists.lazyColumn(Sizes.FILL_MAX_WIDTH, (Function1) s -> {
                        LazyListScope list = (LazyListScope) s;
                        list.item("online", new StatusLabel(0, online));
                        list.items(online.size(), new ItemAccessor(FieldSelector.ZERO, online, 0), new ListItem(online, myId, onCall, 0));
                        list.item("offline", new StatusLabel(1, offline));
                        list.items(offline.size(), new ItemAccessor(FieldSelector.ONE, offline, 1), new ListItem(offline, myId, onCall, 1));
                        return Unit.INSTANCE;
                    }, column, 0, 0);
                    return Unit.INSTANCE;
                }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListSection(members, myId, connected, title, onCall, changed, 0));
        }
    }

    /**
     * One member: status dot and name (with 我 for the user). Others get a voice and a video call
     * button, usable while they are online; the user is not offered a call to themself.
     */
    public static void MemberRow(Member member, boolean isMe, boolean online, Function2 onCall, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1826419520);
        long tint = online ? AppColors.primary : AppColors.Muted;
        RowLayout.row(Paddings.padding(Sizes.FILL_MAX_WIDTH, 16.0F, 0.0F), null, Alignment.CENTER_VERTICALLY,
                (Function2) (c, ch) -> {
                    Composer row = (Composer) c;
                    StatusIndicator(online, row, 0);
                    Texts.text(isMe ? member.name + "（我）" : member.name,
                            Paddings.padding(ColumnScope.weight(Modifier.Companion), 12.0F, 12.0F), online ? 0L : AppColors.Muted,
                            TextUnits.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, row, 0, 0, 131056);
                    composerImpl.startReplaceableGroup(-1826418001);
                    if (!isMe) {
                        Buttons.iconButton(new ToggleAction(onCall, member, 0), null, online, (Function2) (c2, ch2) -> {
                            Buttons.IconActionButton(getCallIcon(), "语音通话", null, tint, (Composer) c2, 0, 0);
                            return Unit.INSTANCE;
                        }, row, 0, 0);
                        Buttons.iconButton(new ToggleAction(onCall, member, 1), null, online, (Function2) (c2, ch2) -> {
                            Buttons.IconActionButton(getVideocamIcon(), "视频通话", null, tint, (Composer) c2, 0, 0);
                            return Unit.INSTANCE;
                        }, row, 0, 0);
                    }
                    composerImpl.endReplaceableGroup();
                    return Unit.INSTANCE;
                }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipContent(member, isMe, online, onCall, changed));
        }
    }

    /**
     * A settings row: the icon on a tinted square (when there is one), title and subtitle, and the
     * trailing content at the end; clickable when onClick is given, with a divider under it unless
     * divider is false. Bits of defaults: 32 divider (true), 64 onClick (none), 128 trailing (empty).
     */
    public static void SettingItem(ImageVector icon, long tint, long container, String title, String subtitle, boolean divider, Function0 onClick, Function2 trailing, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1016593938);
        boolean showDivider = (defaults & 32) != 0 || divider;
        Function0 click = (defaults & 64) != 0 ? null : onClick;
        Function2 end = (defaults & 128) != 0 || trailing == null ? ComposableLambdas.emptyLambda : trailing;
        Modifier rowModifier = Modifiers.clickable(Paddings.padding(Sizes.FILL_MAX_WIDTH, 16.0F, 12.0F), click != null, click, 0);
        ColumnLayout.column(Sizes.FILL_MAX_WIDTH, null, null, (Function2) (c, ch) -> {
            Composer column = (Composer) c;
            RowLayout.row(rowModifier, null, Alignment.CENTER_VERTICALLY, (Function2) (c2, ch2) -> {
                Composer row = (Composer) c2;
                composerImpl.startReplaceableGroup(1016594655);
                if (icon != null) {
                    BoxLayout.box(Modifiers.background(Sizes.size(Modifier.Companion, 36.0F), container, RoundedCorners.rounded(10.0F)),
                            Alignment.CENTER, (Function2) (c3, ch3) -> {
                                Buttons.IconActionButton(icon, null, Sizes.size(Modifier.Companion, 20.0F), tint, (Composer) c3, 0, 0);
                                return Unit.INSTANCE;
                            }, row, 0, 0);
                }
                composerImpl.endReplaceableGroup();
                ColumnLayout.column(Paddings.padding(ColumnScope.weight(Modifier.Companion), 12.0F, 0.0F), null, null, (Function2) (c3, ch3) -> {
                    Composer texts = (Composer) c3;
                    Texts.text(title, null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, texts, 0, 0, 131062);
                    composerImpl.startReplaceableGroup(1016595430);
                    if (subtitle != null) {
                        Texts.text(subtitle, null, AppColors.Muted, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, texts, 0, 0, 131058);
                    }
                    composerImpl.endReplaceableGroup();
                    return Unit.INSTANCE;
                }, row, 0, 0);
                end.invoke(row, 0);
                return Unit.INSTANCE;
            }, column, 0, 0);
            composerImpl.startReplaceableGroup(1016595912);
            if (showDivider) {
                Spacers.spacer(Modifiers.background(Sizes.height(Sizes.FILL_MAX_WIDTH, 1.0F), 0xFFEDEDEDL, Shapes.RECTANGLE), column);
            }
            composerImpl.endReplaceableGroup();
            return Unit.INSTANCE;
        }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledField(icon, tint, container, title, subtitle, divider, onClick, trailing, changed, defaults));
        }
    }

    /**
     * A short label padded by horizontal and vertical dp: bold when strong, in the accent colour
     * when accent and muted otherwise. defaults & 2: no modifier.
     */
    public static void LabeledText(String text, Modifier modifier, float horizontal, float vertical, boolean strong, boolean accent, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-708946070);
        Modifier base = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        Texts.text(text, Paddings.padding(base, horizontal, vertical), accent ? AppColors.primary : AppColors.Muted,
                TextUnits.sp(13), null, strong ? FontWeights.BOLD : null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 0, 0, 131024);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledIcon(text, modifier, horizontal, vertical, strong, accent, changed, defaults));
        }
    }

    /**
     * A button on a left-to-right gradient from startColor to endColor with corners of radius dp,
     * showing the icon (when there is one) and the label in white; grey and not clickable when
     * disabled.
     */
    public static void ProgressButton(ImageVector icon, String label, Function0 onClick, boolean enabled, long startColor, long endColor, float radius, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1850219311);
        long grey = 0xFFC0C4CCL;
        List colors = CollectionsKt.listOf(new Color[] {
            new Color(enabled ? startColor : grey), new Color(enabled ? endColor : grey)});
        LinearGradient gradient = new LinearGradient(colors, null, Offsets.ZERO,
                Offsets.pack(Float.POSITIVE_INFINITY, 0.0F), 0);
        Modifier modifier = Modifiers.clickable(Paddings.padding(Modifiers.background(
                Modifiers.clip(Modifier.Companion, RoundedCorners.rounded(radius)), gradient), 18.0F, 10.0F), enabled, onClick, 0);
        RowLayout.row(modifier, null, Alignment.CENTER_VERTICALLY, (Function2) (c, ch) -> {
            Composer row = (Composer) c;
            composerImpl.startReplaceableGroup(1850220127);
            if (icon != null) {
                Buttons.IconActionButton(icon, null, Sizes.size(Modifier.Companion, 18.0F), Color.WHITE, row, 0, 0);
            }
            composerImpl.endReplaceableGroup();
            Texts.text(label, null, Color.WHITE, TextUnits.sp(15), null, FontWeights.BOLD, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, row, 0, 0, 131026);
            return Unit.INSTANCE;
        }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressIndicator(icon, label, onClick, enabled, startColor, endColor, radius, changed, defaults));
        }
    }

    /** A white rounded card, set off by a margin, holding the content in a column. */
    public static void ContentFrame(Function2 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1283064391);
        ColumnLayout.column(Modifiers.background(Paddings.padding(Sizes.FILL_MAX_WIDTH, 12.0F, 6.0F), Color.WHITE,
                RoundedCorners.rounded(12.0F)), null, null, (Function2) (c, ch) -> {
                    content.invoke(c, 0);
                    return Unit.INSTANCE;
                }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentSlotWrapper(content, changed, 0));
        }
    }

    /** The label of tab number index over a short bar; both take the accent colour when selected. */
    public static void LabeledToggle(String label, int index, boolean selected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-40245370);
        ColumnLayout.column(null, null, Alignment.CENTER_HORIZONTALLY, (Function2) (c, ch) -> {
            Composer column = (Composer) c;
            LabeledText(label, null, 0.0F, 4.0F, selected, selected, column, 0, 2);
            Spacers.spacer(Modifiers.background(Sizes.height(Sizes.width(Modifier.Companion, 24.0F), 2.0F),
                    selected ? AppColors.primary : 0x00000000L, Shapes.RECTANGLE), column);
            return Unit.INSTANCE;
        }, composerImpl, 0, 0);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextContentWrapper(label, index, changed, selected));
        }
    }

    /**
     * Filled.Call: a handset, ear piece at the top left and mouth piece at the bottom right, built
     * once and cached.
     */
    public static ImageVector getCallIcon() {
        ImageVector icon = callIcon;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Call", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathBuilder pathBuilder = new PathBuilder(3);
            pathBuilder.moveTo(5.0F, 3.0F);
            pathBuilder.horizontalLineTo(8.5F);
            pathBuilder.lineTo(10.5F, 8.0F);
            pathBuilder.lineToRelative(-2.5F, 1.5F);
            pathBuilder.curveToRelative(1.1F, 2.4F, 3.1F, 4.4F, 5.5F, 5.5F);
            pathBuilder.lineToRelative(1.5F, -2.5F);
            pathBuilder.lineToRelative(5.0F, 2.0F);
            pathBuilder.verticalLineTo(19.0F);
            pathBuilder.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
            pathBuilder.curveTo(9.7F, 21.0F, 3.0F, 14.3F, 3.0F, 5.0F);
            pathBuilder.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, new SolidColor(Color.BLACK));
            icon = builder.build();
            callIcon = icon;
        }
        return icon;
    }

    /**
     * Filled.Videocam: a camera body with its lens cone to the right, built once and cached.
     */
    public static ImageVector getVideocamIcon() {
        ImageVector icon = videocamIcon;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Videocam", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathBuilder pathBuilder = new PathBuilder(3);
            // Body from (2,6) to (16,18) with rounded corners, then the cone from x 16 to x 22.
            pathBuilder.moveTo(3.0F, 6.0F);
            pathBuilder.horizontalLineToRelative(12.0F);
            pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            pathBuilder.verticalLineToRelative(3.5F);
            pathBuilder.lineToRelative(6.0F, -4.0F);
            pathBuilder.verticalLineToRelative(11.0F);
            pathBuilder.lineToRelative(-6.0F, -4.0F);
            pathBuilder.verticalLineTo(17.0F);
            pathBuilder.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            pathBuilder.horizontalLineTo(3.0F);
            pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            pathBuilder.verticalLineTo(7.0F);
            pathBuilder.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, new SolidColor(Color.BLACK));
            icon = builder.build();
            videocamIcon = icon;
        }
        return icon;
    }

    /** Filled.ChevronRight: an arrow head pointing right, built once and cached. */
    public static ImageVector getChevronRightIcon() {
        ImageVector icon = chevronRightIcon;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathBuilder pathBuilder = new PathBuilder(3);
            // Two bars 2 wide meeting at (16,12): from the top left (9,5) down to the tip and back.
            pathBuilder.moveTo(9.0F, 5.0F);
            pathBuilder.lineTo(16.0F, 12.0F);
            pathBuilder.lineTo(9.0F, 19.0F);
            pathBuilder.lineToRelative(-1.5F, -1.5F);
            pathBuilder.lineTo(13.0F, 12.0F);
            pathBuilder.lineTo(7.5F, 6.5F);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, new SolidColor(Color.BLACK));
            icon = builder.build();
            chevronRightIcon = icon;
        }
        return icon;
    }

    /** Filled.Home, the family code's icon: a house with a door, built once and cached. */
    public static ImageVector familyCodeIcon() {
        ImageVector icon = homeIcon;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathBuilder pathBuilder = new PathBuilder(3);
            // Roof peak at (12,3), walls from x 5 to x 19 down to y 20, door from x 10 to x 14.
            pathBuilder.moveTo(12.0F, 3.0F);
            pathBuilder.lineTo(22.0F, 12.0F);
            pathBuilder.horizontalLineTo(19.0F);
            pathBuilder.verticalLineTo(20.0F);
            pathBuilder.horizontalLineTo(14.0F);
            pathBuilder.verticalLineToRelative(-6.0F);
            pathBuilder.horizontalLineToRelative(-4.0F);
            pathBuilder.verticalLineToRelative(6.0F);
            pathBuilder.horizontalLineTo(5.0F);
            pathBuilder.verticalLineToRelative(-8.0F);
            pathBuilder.horizontalLineTo(2.0F);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, new SolidColor(Color.BLACK));
            icon = builder.build();
            homeIcon = icon;
        }
        return icon;
    }
}
