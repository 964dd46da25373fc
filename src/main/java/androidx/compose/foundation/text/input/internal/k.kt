package androidx.compose.foundation.text.input.internal

import analytics.ModuleNavigator
import androidx.core.os.bundleOf
import app.navigation.ExceptionListNavigator
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * A screen action run once the demo check passes; [kind] picks it.
 * 10: the tax exception banner of a list opens the exception list (records whose tax details are
 * missing) for the list's entity.
 * 13: the settings screen's currencies row opens the currency list.
 */
class k(private val target: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            10 -> {
                val fragment = target as ListFragment
                val entity = fragment.arguments?.getString("entity") ?: ""
                ExceptionListNavigator.openExceptionList(bundleOf("entity" to entity, "exception_list" to true), fragment)
            }
            13 -> ModuleNavigator.navigateToModule(bundleOf("entity" to "currency"), "currency", target as SettingsFragment)
            else -> throw IllegalArgumentException("Unhandled action kind $kind")
        }
    }
}
