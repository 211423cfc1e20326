/*
 * Builds the static values list once, at class initialisation, from the iterator that
 * ServiceLoader returns for CoroutineExceptionHandler.
 */
package coroutines;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class IteratorSequences {
   public static final List values;

   static {
      Iterator iterator = ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();
      Sequence sequence = SequencesKt.asSequence(iterator);
      // The iterator's sequence is wrapped in ConstrainedOnceSequence unless it already is one, and then passed to
      // SequencesKt.toList.
      values = SequencesKt.toList(!(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(sequence) : sequence);
   }
}
