/*
 * An operation that is applied to an affected object and returns its result.
 */
package coroutines;

public abstract class OpDescriptor {
    public abstract Object perform(Object affected);
}
