/*
 * The app's shared helpers: null checks whose arguments come in the reverse order of Kotlin's
 * Intrinsics, and the family screens' composables.
 */
package app.call.ui;

import kotlin.jvm.internal.Intrinsics;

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
}
