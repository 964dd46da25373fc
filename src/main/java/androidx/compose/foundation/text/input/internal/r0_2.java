/*
 * Holds one static method, d, whose body is empty.
 */
package androidx.compose.foundation.text.input.internal;

public final class r0_2 {
    public static void d() {
    }
}
