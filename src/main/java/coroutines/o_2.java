/*
 * An operation that is applied to an affected object and returns its result.
 */
package coroutines;

public abstract class o_2 {
    public abstract Object a(Object affected);
}
