// Stand-in for the activity's own ActivityResultRegistry (androidx.activity ComponentActivity): launches permission requests.
package base;

import android.app.Activity;

import contracts.PermissionsContract;

import result.ResultRegistry;

public final class ActivityRegistry extends ResultRegistry {
    private final Activity activity;

    public ActivityRegistry(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLaunch(int code, PermissionsContract contract, Object input) {
        activity.requestPermissions((String[]) input, code);
    }
}
