/*
 * Checks text for letters or digits, and checks identity card numbers.
 */
package com.utils;

/**
 * 文本校验
 */
public class RegexUtil {

    /**
     * 是否含有字母或数字
     */
    public static boolean isChar(String text) {
        // matches needs the whole string, so .* wraps the character class, and (?s) lets . cross
        // line breaks, so "\nA" counts.
        return text != null && text.matches("(?s).*[A-Za-z0-9].*");
    }

    /**
     * 身份证号校验：18 位（含末位校验码）或 15 位旧号
     */
    public static boolean isRealIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Fifteen digits pass without any checksum test.
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // The weighted sum of the first 17 digits, mod 11, picks the expected last character; a
        // remainder of 2 requires X, and toUpperCase lets a lowercase x pass.
        return Character.toUpperCase(idCard.charAt(17)) == checks[sum % 11];
    }
}
