// Stand-in for AndroidX ActivityResultContracts.RequestMultiplePermissions: input String[], output Map<String, Boolean>.
package contracts;

import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PermissionsContract {
    /** Maps each asked permission to whether it was granted. */
    public Map<String, Boolean> parseResult(String[] permissions, int[] grantResults) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return granted;
    }

    @Override
    public String toString() {
        return "RequestMultiplePermissions";
    }
}
