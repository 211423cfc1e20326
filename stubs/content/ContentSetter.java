// Stand-in for Jetpack Compose: setContent for an activity.
package content;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

import composition.ComposableBlock;
import runtime.ComposerImpl;

/**
 * Each call disposes the earlier composition and installs a new FrameLayout, whereas Compose's
 * setContent reuses a ComposeView already in the activity's content view and sets the new content
 * on it.
 */
public final class ContentSetter {
    private static final Map<Activity, ComposerImpl> ROOTS = new WeakHashMap<>();

    private ContentSetter() {
    }

    /**
     * Makes a FrameLayout the activity's content view and composes the content into it at once.
     * It recomposes when state it read changes, and is disposed when the activity is destroyed.
     */
    public static void setContent(Activity activity, ComposableBlock content) {
        ComposerImpl old = ROOTS.remove(activity);
        if (old != null) {
            old.dispose();
        } else {
            activity.registerActivityLifecycleCallbacks(new DisposeOnDestroy(activity));
        }
        FrameLayout root = new FrameLayout(activity);
        ComposerImpl composer = new ComposerImpl(activity, root, content);
        ROOTS.put(activity, composer);
        activity.setContentView(root);
        composer.compose();
    }

    private static final class DisposeOnDestroy implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;

        DisposeOnDestroy(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed != activity) {
                return;
            }
            ComposerImpl composer = ROOTS.remove(activity);
            if (composer != null) {
                composer.dispose();
            }
            activity.unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityCreated(Activity a, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }
    }
}
