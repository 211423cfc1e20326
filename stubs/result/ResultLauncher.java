// Stand-in for AndroidX ActivityResultLauncher (androidx.activity.result): the request registered under a key.
package result;

import contracts.PermissionsContract;

public final class ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final PermissionsContract contract;

    public ResultLauncher(ResultRegistry registry, String key, PermissionsContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
