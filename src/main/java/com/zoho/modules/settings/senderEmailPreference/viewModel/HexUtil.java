/*
 * Static helpers that turn one hex character into its value and merge two strings character by
 * character.
 */
package com.zoho.modules.settings.senderEmailPreference.viewModel;

public final class HexUtil {
    public static final int RADIX_DEFAULT = 0;
    public static final int MASK_DEFAULT = 0;

    /**
     * 'b' gives 11, 'F' gives 15 and '7' gives 7; any other character throws
     * IllegalArgumentException.
     */
    public static final int parseHexDigit(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        if ('A' <= c && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    // Alternates the characters of both strings; the first must be as long as the second or one longer.
    public static String interleave(String str, String str2) {
        if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        // The capacity is the combined length, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        // Tracing "abc" and "xy": passes 0 and 1 append a,x and b,y, and pass 2 appends only c,
        // giving "axbyc".
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            // The second string runs out on the last pass when the first is one character longer.
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }
}
