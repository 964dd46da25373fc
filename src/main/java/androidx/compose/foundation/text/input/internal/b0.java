/*
 * Holds a single static method d, which takes no arguments and does nothing.
 */
package androidx.compose.foundation.text.input.internal;

public final class b0 {
    public static void d() {
    }
}
