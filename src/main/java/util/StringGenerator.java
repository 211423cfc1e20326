/*
 * Cuts a string down to its first characters; CallManager takes the first 8 characters of a random
 * UUID for the part of a call id after "C_".
 */
package util;

import kotlin.text.StringsKt;

public final class StringGenerator {
    private StringGenerator() {
    }

    /**
     * The first n characters of s, or all of s when it is shorter.
     */
    public static String randomString(int n, String s) {
        return StringsKt.take(s, n);
    }
}
