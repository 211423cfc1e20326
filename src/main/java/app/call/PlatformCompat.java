/*
 * Thin static wrappers that make a Ringtone loop and pass a fallback line-spacing flag to a
 * StaticLayout.Builder.
 */
package app.call;

import android.media.Ringtone;
import android.text.StaticLayout;

public abstract class PlatformCompat {
    public static void loopRingtone(Ringtone ringtone) {
        ringtone.setLooping(true);
    }

    public static void applyLineSpacingFallback(StaticLayout.Builder builder, boolean useFallback) {
        builder.setUseLineSpacingFromFallbacks(useFallback);
    }
}
