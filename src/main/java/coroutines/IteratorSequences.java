/*
 * Builds the static values list once, at class initialisation, from the iterator that
 * ServiceLoader returns for CoroutineExceptionHandler.
 */
package coroutines;

import java.util.Iterator;
import java.util.List;

public abstract class IteratorSequences {
   public static final List values;

   static {
      Iterator iterator = java.util.ServiceLoader.load(kotlinx.coroutines.CoroutineExceptionHandler.class, kotlinx.coroutines.CoroutineExceptionHandler.class.getClassLoader()).iterator();
      kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.asSequence(iterator);
      kotlin.sequences.Sequence source = sequence;
      // The iterator's sequence is wrapped in kotlin.sequences.ConstrainedOnceSequence unless it already is one, and then passed to
      // kotlin.sequences.SequencesKt.toList.
      values = kotlin.sequences.SequencesKt.toList(!(source instanceof kotlin.sequences.ConstrainedOnceSequence) ? new kotlin.sequences.ConstrainedOnceSequence(sequence) : source);
   }
}
