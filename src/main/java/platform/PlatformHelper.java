/*
 * Platform services the settings screen uses: the clipboard.
 */
package platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class PlatformHelper {
    public final Context context;

    public PlatformHelper(Context context) {
        this.context = context;
    }

    public void copyText(String label, String text) {
        // getSystemService may return null; copyText then does nothing and reports no failure to
        // its caller.
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        if (clipboard != null) {
            // The label is the clip's description, kept apart from the copied text.
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
