/*
 * Holds a single decided value that starts as NO_DECISION. The first call to perform() that finds it
 * unset computes and publishes it with a CAS. onResolved fires with the winning value on every path.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazyConsensus extends OpDescriptor {
   public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(LazyConsensus.class, Object.class, "_consensus$volatile");
   private volatile Object _consensus$volatile = Symbols.NO_DECISION;

   public abstract void onResolved(Object affected, Object consensus);

   public abstract Object compute(Object affected);

   // Settles the consensus once; later callers see the value chosen by the first successful CAS.
   @Override
   public final Object perform(Object affected) {
      AtomicReferenceFieldUpdater updater = consensusUpdater;
      Object consensus = updater.get(this);
      Object notResolved = Symbols.NO_DECISION;
      if (consensus == notResolved) {
         // compute runs without any lock, so concurrent callers may each compute a value. Only one
         // is stored, and the losers drop theirs and adopt the winner's.
         Object computed = this.compute(affected);
         consensus = updater.get(this);
         if (consensus == notResolved) {
            do {
               if (updater.compareAndSet(this, notResolved, computed)) {
                  consensus = computed;
                  this.onResolved(affected, consensus);
                  return consensus;
               }
            } while (updater.get(this) == notResolved);
            // Another thread's CAS won, so that thread's value becomes this caller's result too.
            consensus = updater.get(this);
         }
      }

      this.onResolved(affected, consensus);
      return consensus;
   }
}
