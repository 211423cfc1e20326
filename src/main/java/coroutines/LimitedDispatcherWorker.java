/*
 * Runs one task for LimitedDispatcher, then keeps taking queued tasks until takeRunnable
 * returns null, which means the worker slot has been given back.
 */
package coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class LimitedDispatcherWorker implements Runnable {
    private final LimitedDispatcher dispatcher;
    private Runnable task;

    public LimitedDispatcherWorker(LimitedDispatcher dispatcher, Runnable task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        while (this.task != null) {
            try {
                this.task.run();
            } catch (Throwable e) {
                // A failing task must not stop the worker, or its slot would never be given back.
                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }
            this.task = this.dispatcher.takeRunnable();
        }
    }
}
