package androidx.compose.foundation.text.input.internal

import analytics.ModuleNavigator
import androidx.core.os.bundleOf
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * A screen action run once the demo check passes; [kind] picks it.
 * 13: the settings screen's currencies row opens the currency list.
 */
class k(private val target: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            13 -> ModuleNavigator.navigateToModule(bundleOf("entity" to "currency"), "currency", target as SettingsFragment)
            else -> throw IllegalArgumentException("Unhandled action kind $kind")
        }
    }
}
