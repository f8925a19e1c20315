/*
 * Regex checks for user input. matchesPattern returns false for empty input before matching and
 * compiles the pattern on every call.
 */
package com.altenor.company.util;

import java.util.regex.Pattern;

public class Validator {

    public static boolean isValidUsername(String username) {
        // The whole string must be 2 to 12 ASCII letters, digits or dots: "a.b" passes, while "a"
        // and "a_b" fail.
        final String USERNAME_REGEX = "^[a-zA-Z0-9.]{2,12}$";

        return matchesPattern(USERNAME_REGEX, username);
    }

    public static boolean matchesPattern(String pattern, String input) {
        return StringUtils.isEmpty(input) == false
                && Pattern.matches(pattern, input);
    }

    public static boolean isValidName(String name) {
        // One or more letters, digits, underscores or CJK ideographs in U+4E00 to U+9FA5; a space
        // fails.
        final String NAME_REGEX = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";
        return matchesPattern(NAME_REGEX, name);
    }
}
