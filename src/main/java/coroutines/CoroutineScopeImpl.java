/*
 * Wraps one fixed context object: i() returns it, and toString shows it as
 * CoroutineScope(coroutineContext=...).
 */
package coroutines;

public final class CoroutineScopeImpl implements c4.x {
   public final m3.j_2 context;

   public CoroutineScopeImpl(m3.j_2 context) {
      this.context = context;
   }

   @Override
   public final m3.j_2 i() {
      return this.context;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CoroutineScope(coroutineContext=");
      builder.append(this.context);
      builder.append(')');
      return builder.toString();
   }
}
