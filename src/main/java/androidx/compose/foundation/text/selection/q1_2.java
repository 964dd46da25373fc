/*
 * Provides a static method whose empty body does nothing when called.
 */
package androidx.compose.foundation.text.selection;

public final class q1_2 {
    public static void c() {
    }
}
