/*
 * Lets IncomingCallActivity appear over the lock screen and turn the display on when it is shown.
 */
package app.call;

import com.pelvirel.familytalk.webrtc.IncomingCallActivity;

public abstract class IncomingCallWindowFlags {
    public static void showWhenLocked(IncomingCallActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(IncomingCallActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
