// Stand-in for the lifecycle observer of AndroidX ActivityResultRegistry.register: ties a key's callback to the owner's lifecycle.
package result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import callbacks.ResultCallback;

import contracts.PermissionsContract;

/**
 * Sets the callback on start, forgets the key on destroy; unlike AndroidX, stopping leaves the
 * callback set.
 */
public final class LauncherObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final PermissionsContract contract;

    public LauncherObserver(ResultRegistry registry, String key, ResultCallback callback, PermissionsContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.register(key, callback, contract);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
