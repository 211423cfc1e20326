/*
 * One step of a data class hash: adds the value's hash to the running total and multiplies.
 */
package util;

public final class Hashes {
    private Hashes() {
    }

    public static int step(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int step(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
