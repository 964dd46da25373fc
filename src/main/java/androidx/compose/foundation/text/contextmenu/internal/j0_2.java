/*
 * A final class with no declared members.
 */
package androidx.compose.foundation.text.contextmenu.internal;

public final class j0_2 {
}
