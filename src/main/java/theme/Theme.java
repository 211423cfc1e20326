/*
 * The app's theme: its colours are read from AppColors directly, so it only runs the content.
 */
package theme;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class Theme {
    private Theme() {
    }

    public static void AppTheme(Function2 content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }
}
