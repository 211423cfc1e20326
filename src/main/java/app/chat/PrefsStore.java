/*
 * Wraps one private SharedPreferences file, opened through the application context, and hands out
 * a stable device id.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.UUID;

public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("familytalk_prefs", 0);
    }

    /**
     * Returns the stored id when it is non-blank; otherwise it generates a random UUID, saves it
     * with apply() and returns it, so later calls get the same value.
     */
    public final String getDeviceId() {
        SharedPreferences sharedPreferences = this.prefs;
        String stored = sharedPreferences.getString("device_id", "");
        String deviceId = stored == null ? "" : stored;
        if (!StringsKt.isBlank(deviceId)) {
            return deviceId;
        }
        String generated = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(generated, "toString(...)");
        sharedPreferences.edit().putString("device_id", generated).apply();
        return generated;
    }
}
