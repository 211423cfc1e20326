/*
 * Caps how many tasks from this dispatcher run at once on the underlying dispatcher. Blocks go
 * into a shared queue. At most parallelism workers are counted in runningWorkers, and each is
 * started with a d4.c_2 wrapper. Delay requests go to the underlying dispatcher when it implements
 * c0_2, and to b0_2.a otherwise.
 */
package coroutines;

import jobs.b0_2;
import jobs.c0_2;

import coroutines.j_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends c4.t_2 implements c0_2 {
   public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
   private volatile int runningWorkers$volatile;
   public final c4.t_2 dispatcher;
   public final int parallelism;
   public final c0_2 delegate;
   public final j_2 queue;
   public final Object lock;

   public LimitedDispatcher(i4.l_2 dispatcher, int parallelism) {
      this.dispatcher = dispatcher;
      this.parallelism = parallelism;
      c0_2 delay;
      if ((Object)dispatcher instanceof c0_2) {
         delay = (c0_2)(Object)dispatcher;
      } else {
         delay = null;
      }

      this.delegate = delay == null ? b0_2.a : delay;
      this.queue = new j_2();
      this.lock = new Object();
   }

   @Override
   public final void c(long time, c4.g_2 continuation) {
      this.delegate.c(time, continuation);
   }

   @Override
   public final void e(m3.j_2 context, Runnable block) {
      this.queue.a(block);
      // The unlocked read is a quick filter; the slot is actually taken under the lock. With
      // parallelism 2 and two workers running, a third block is only enqueued.
      if (runningWorkersUpdater.get(this) < this.parallelism && this.tryAcquireWorker()) {
         Runnable task = this.takeRunnable();
         // A null task means the queue was drained between enqueue and take, and takeRunnable has
         // already given the slot back.
         if (task != null) {
            this.dispatcher.e(this, new d4.c_2(this, task));
         }
      }

   }

   // Returns the next queued task, or releases the worker slot when the queue is empty.
   public final Runnable takeRunnable() {
      while(true) {
         Runnable task = (Runnable)this.queue.d();
         if (task != null) {
            return task;
         }

         // The counter is decremented first and the queue rechecked under the lock. A block
         // enqueued by e() just after the poll may have seen a full count and started no worker;
         // the recheck makes this worker keep the slot and take that block.
         synchronized(this.lock) {
            AtomicIntegerFieldUpdater updater = runningWorkersUpdater;
            updater.decrementAndGet(this);
            if (this.queue.c() == 0) {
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
