/*
 * Wraps one fixed context object: getCoroutineContext() returns it, and toString shows it as
 * CoroutineScope(coroutineContext=...).
 */
package coroutines;

public final class CoroutineScopeImpl implements kotlinx.coroutines.CoroutineScope {
   public final kotlin.coroutines.CoroutineContext context;

   public CoroutineScopeImpl(kotlin.coroutines.CoroutineContext context) {
      this.context = context;
   }

   @Override
   public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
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
