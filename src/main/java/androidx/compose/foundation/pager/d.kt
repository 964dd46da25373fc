package androidx.compose.foundation.pager

import analytics.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * A settings action run once the demo check passes; [kind] picks it.
 * 6: the settings screen's scan settings row opens the scanning preference.
 */
class d(private val target: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            6 -> ModuleNavigator.navigateToModule(null, "scanning_preference", target as SettingsFragment)
            else -> throw IllegalArgumentException("Unhandled action kind $kind")
        }
    }
}
