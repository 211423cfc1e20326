/*
 * Builds the static values list once, at class initialisation, from the iterator that
 * androidx.lifecycle.v_2.o returns.
 */
package coroutines;

import java.util.Iterator;
import java.util.List;

public abstract class IteratorSequences {
   public static final List values;

   static {
      Iterator iterator = androidx.lifecycle.v_2.o();
      j3.p_2 sequence = new j3.p_2(2, iterator);
      a4.i_2 source = sequence;
      // The j3.p_2 sequence is wrapped in a4.a_2 unless it already is one, and then passed to
      // a4.l_2.C0.
      values = a4.l_2.C0(!(source instanceof a4.a_2) ? new a4.a_2(sequence) : source);
   }
}
