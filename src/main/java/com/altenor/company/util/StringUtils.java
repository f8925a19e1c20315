/*
 * Tests for emptiness after trimming, so "  " counts as empty while "a " does not.
 */
package com.altenor.company.util;

public class StringUtils {

    /**
     * Null, "" and text of only whitespace count as empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}
