/*
 * Fulfils AudioManager's focus-change listener contract with an empty callback.
 */
package app.call;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   // Focus changes are ignored.
   @Override
   public final void onAudioFocusChange(int focusChange) {
   }
}
