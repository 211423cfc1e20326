// Stand-in for Jetpack Compose: LaunchedEffect.
package runtime;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Effects {
    private Effects() {
    }

    /**
     * Launches the suspend block (invoked as Function2(scope, continuation)) on the main
     * dispatcher once per key and call site; it is cancelled when it leaves the composition or the
     * key changes.
     */
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object previous = composerImpl.rememberedValue();
        if (previous instanceof Launched && Objects.equals(((Launched) previous).key, key)) {
            return;
        }
        Job job = BuildersKt.launch(composerImpl.getCoroutineScope(), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
        composerImpl.updateRememberedValue(new Launched(key, job));
    }

    private static final class Launched implements Forgettable {
        final Object key;
        final Job job;

        Launched(Object key, Job job) {
            this.key = key;
            this.job = job;
        }

        @Override
        public void forget() {
            job.cancel((CancellationException) null);
        }
    }
}
