/*
 * Caps how many tasks from this dispatcher run at once on the underlying dispatcher. Blocks go
 * into a shared queue. At most parallelism workers are counted in runningWorkers, and each is
 * started with a LimitedDispatcherWorker wrapper. Delay requests go to the underlying dispatcher
 * when it implements Delay, and to the default delay otherwise.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.LockFreeTaskQueue;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
   public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
   private volatile int runningWorkers$volatile;
   public final CoroutineDispatcher dispatcher;
   public final int parallelism;
   public final Delay delegate;
   public final LockFreeTaskQueue<Runnable> queue;
   public final Object lock;

   public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
      this.dispatcher = dispatcher;
      this.parallelism = parallelism;
      Delay delay;
      if (dispatcher instanceof Delay) {
         delay = (Delay)dispatcher;
      } else {
         delay = null;
      }

      this.delegate = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
      this.queue = new LockFreeTaskQueue<>(false);
      this.lock = new Object();
   }

   @Override
   public final void scheduleResumeAfterDelay(long time, CancellableContinuation continuation) {
      this.delegate.scheduleResumeAfterDelay(time, continuation);
   }

   @Override
   public final Object delay(long time, Continuation continuation) {
      return this.delegate.delay(time, continuation);
   }

   @Override
   public final DisposableHandle invokeOnTimeout(long time, Runnable block, CoroutineContext context) {
      return this.delegate.invokeOnTimeout(time, block, context);
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      this.queue.addLast(block);
      // The unlocked read is a quick filter; the slot is actually taken under the lock. With
      // parallelism 2 and two workers running, a third block is only enqueued.
      if (runningWorkersUpdater.get(this) < this.parallelism && this.tryAcquireWorker()) {
         Runnable task = this.takeRunnable();
         // A null task means the queue was drained between enqueue and take, and takeRunnable has
         // already given the slot back.
         if (task != null) {
            this.dispatcher.dispatch(this, new LimitedDispatcherWorker(this, task));
         }
      }

   }

   // Returns the next queued task, or releases the worker slot when the queue is empty.
   public final Runnable takeRunnable() {
      while(true) {
         Runnable task = this.queue.removeFirstOrNull();
         if (task != null) {
            return task;
         }

         // The counter is decremented first and the queue rechecked under the lock. A block
         // enqueued by dispatch() just after the poll may have seen a full count and started no worker;
         // the recheck makes this worker keep the slot and take that block.
         synchronized(this.lock) {
            AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
            updater.decrementAndGet(this);
            if (this.queue.getSize() == 0) {
               return null;
            }

            updater.incrementAndGet(this);
         }
      }
   }

   public final boolean tryAcquireWorker() {
      synchronized(this.lock) {
         AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
         if (updater.get(this) < this.parallelism) {
            updater.incrementAndGet(this);
            return true;
         }
      }

      return false;
   }
}
