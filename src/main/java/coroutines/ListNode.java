/*
 * Node of a lock-free doubly linked list whose links are changed only through atomic field
 * updaters. A next value of Symbols.CLOSED marks a node with no successor, and remove() skips that node.
 * Subclasses decide what isRemoved() means.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {
   public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next$volatile");
   public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev$volatile");
   private volatile Object _next$volatile;
   private volatile Object _prev$volatile;

   public ListNode(ListNode prev) {
      this._prev$volatile = prev;
   }

   public final void clearPrev() {
      prevUpdater.set(this, null);
   }

   public abstract boolean isRemoved();

   public final ListNode nextNode() {
      Object next = nextUpdater.get(this);
      if (next == Symbols.CLOSED) {
         return null;
      }

      return (ListNode)next;
   }

   // Links the nearest live predecessor to the nearest live successor, retrying while neighbours get removed.
   public final void remove() {
      if (this.nextNode() == null) {
         return;
      }

      retry:
      while(true) {
         AtomicReferenceFieldUpdater updater = prevUpdater;
         ListNode prev;
         // Walks back past removed predecessors to the nearest live one, or null if the chain
         // ends.
         for (prev = (ListNode)updater.get(this); prev != null && prev.isRemoved(); prev = (ListNode)updater.get(prev)) {
         }

         ListNode next = this.nextNode();
         ListNode nextNext;
         // Walks forward past removed successors, but stops at a removed node that has no
         // successor of its own.
         for (; next.isRemoved(); next = nextNext) {
            nextNext = next.nextNode();
            if (nextNext == null) {
               break;
            }
         }

         while(true) {
            Object oldPrev = updater.get(next);
            // If next's prev is already null, it stays null; otherwise it is pointed at the live
            // predecessor.
            ListNode newPrev = oldPrev == null ? null : prev;
            do {
               if (updater.compareAndSet(next, oldPrev, newPrev)) {
                  if (prev != null) {
                     nextUpdater.set(prev, next);
                  }

                  // A neighbour may have been removed during the splice. The whole search then
                  // restarts, so that the links settle on live nodes, except when next is the last
                  // node.
                  if (next.isRemoved() && next.nextNode() != null || prev != null && prev.isRemoved()) {
                     continue retry;
                  }

                  return;
               }
            } while(updater.get(next) == oldPrev);
         }
      }
   }
}
