/*
 * Semantics block that marks a node as disabled for accessibility only when the enabled flag is
 * false, and otherwise leaves it untouched.
 */
package compose.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled

internal class DisabledSemanticsApplier(
    private val enabled: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        if (!enabled) semanticsPropertyReceiver.disabled()
    }
}
