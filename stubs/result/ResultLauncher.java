// Stand-in for AndroidX ActivityResultLauncher (androidx.activity.result): launches the request registered under a key.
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

    public void launch(Object input) {
        Integer code = registry.keyToCode.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + input
                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        registry.launchedKeys.add(key);
        try {
            registry.onLaunch(code, contract, input);
        } catch (RuntimeException e) {
            registry.launchedKeys.remove(key);
            throw e;
        }
    }
}
