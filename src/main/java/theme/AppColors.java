/*
 * The app's colours, as packed ARGB values.
 */
package theme;

public final class AppColors {
    public static final long primary = 0xFF07C160L;
    public static final long onPrimary = 0xFFFFFFFFL;
    public static final long primaryContainer = 0xFFD7F5E4L;
    public static final long secondary = 0xFF2E68B0L;
    public static final long secondaryContainer = 0xFFDCE8F7L;
    /**
     * The grey ChatScreen uses for the connection-state label beside the status dot.
     */
    public static final long Muted = 0xFF8A8F99L;

    /**
     * The class holds constants only and is never instantiated.
     */
    private AppColors() {
    }
}
