/*
 * Provides a static method with an empty body, so calling it has no effect.
 */
package androidx.compose.foundation.text.selection;

public final class x {
    public static void a() {
    }
}
