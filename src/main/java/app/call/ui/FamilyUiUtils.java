/*
 * The app's shared helpers: null checks whose arguments come in the reverse order of Kotlin's
 * Intrinsics, and the family screens' composables.
 */
package app.call.ui;

import java.util.List;

import app.chat.Member;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import runtime.Composer;
import ui.Modifier;
import vector.ImageVector;

public final class FamilyUiUtils {
    private FamilyUiUtils() {
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNullWithMessage(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Starts CallForegroundService for the call in progress: as a foreground service on API 26+,
     * else as a plain service. A refused start is swallowed; the call goes on without it.
     */
    public static void startCallService(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, com.pelvirel.familytalk.webrtc.CallForegroundService.class);
        try {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Throwable throwable) {
            kotlin.ResultKt.createFailure(throwable);
        }
    }

    public static void StatusIndicator(boolean online, Composer composer, int changed) {
    }

    public static void SectionHeader(String title, int count, boolean online, Composer composer, int changed) {
    }

    public static void MemberListSection(List members, String myId, boolean connected, String familyCode, Function2 onCall, Composer composer, int changed) {
    }

    public static void MemberRow(Member member, boolean isMe, boolean online, Function2 onCall, Composer composer, int changed) {
    }

    public static void SettingItem(ImageVector icon, long tint, long container, String title, String subtitle, boolean enabled, Function0 onClick, Function2 trailing, Composer composer, int changed, int defaults) {
    }

    public static void LabeledText(String text, Modifier modifier, float width, float height, boolean enabled, boolean selected, Composer composer, int changed, int defaults) {
    }

    public static void ProgressButton(ImageVector icon, String label, Function0 onClick, boolean enabled, long startColor, long endColor, float progress, Composer composer, int changed, int defaults) {
    }

    public static void ContentFrame(Function2 content, Composer composer, int changed) {
    }

    public static void LabeledToggle(String label, int keyHash, boolean checked, Composer composer, int changed) {
    }

    public static ImageVector getCallIcon() {
        return null;
    }

    public static ImageVector getVideocamIcon() {
        return null;
    }

    public static ImageVector getChevronRightIcon() {
        return null;
    }

    public static ImageVector familyCodeIcon() {
        return null;
    }
}
