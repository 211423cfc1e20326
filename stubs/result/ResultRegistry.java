// Stand-in for AndroidX ActivityResultRegistry (androidx.activity.result): keys, request codes and result dispatch.
package result;

import contracts.PermissionsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

public abstract class ResultRegistry {
    public final HashMap<String, Integer> keyToCode = new HashMap<>();
    public final HashMap<Integer, String> codeToKey = new HashMap<>();
    public final HashMap<String, LifecycleContainer> keyToContainers = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    /** Callback of each key whose owner has started, with the contract that reads its result. */
    public final HashMap<String, Consumer<Object>> keyToCallback = new HashMap<>();
    public final HashMap<String, PermissionsContract> keyToContract = new HashMap<>();
    /** Answers (permissions, grant results) that came while the key had no callback. */
    public final HashMap<String, Object[]> pendingResults = new HashMap<>();

    /** Starts the request for the given code. */
    public abstract void onLaunch(int code, PermissionsContract contract, Object input);

    /** Sets the callback of a key and hands it any answer that came meanwhile. */
    public void register(String key, Consumer<Object> callback, PermissionsContract contract) {
        keyToCallback.put(key, callback);
        keyToContract.put(key, contract);
        Object[] pending = pendingResults.remove(key);
        if (pending != null) {
            callback.accept(contract.parseResult((String[]) pending[0], (int[]) pending[1]));
        }
    }

    /** Forgets the key: its code, callback, pending answer, and the observers tied to it. */
    public void unregister(String key) {
        launchedKeys.remove(key);
        Integer code = keyToCode.remove(key);
        if (code != null) {
            codeToKey.remove(code);
        }
        keyToCallback.remove(key);
        keyToContract.remove(key);
        pendingResults.remove(key);
        LifecycleContainer container = keyToContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }

    /** Gives a permission answer to the callback of the key that owns the code; false if no key does. */
    public boolean dispatchPermissions(int code, String[] permissions, int[] grantResults) {
        String key = codeToKey.get(code);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        Consumer<Object> callback = keyToCallback.get(key);
        if (callback == null) {
            pendingResults.put(key, new Object[]{permissions, grantResults});
        } else {
            callback.accept(keyToContract.get(key).parseResult(permissions, grantResults));
        }
        return true;
    }
}
