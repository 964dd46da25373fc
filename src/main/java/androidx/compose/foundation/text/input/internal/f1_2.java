/*
 * Holds one static method c, which takes nothing and does nothing.
 */
package androidx.compose.foundation.text.input.internal;

public final class f1_2 {
    public static void c() {
    }
}
