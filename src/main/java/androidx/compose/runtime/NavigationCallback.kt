/*
 * Kind 0 runs a two-value composable behind the composer's skip check, and any other kind
 * navigates to a custom-module details route. The parameter names fit only the navigation branch.
 */
package androidx.compose.runtime

import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.navigation.CustomModuleRoutes

class NavigationCallback(
    val host: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(id: Any?, apiName: Any?, module: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = apiName as Composer
                val pair = id as Pair<*, *>
                var dirty = module as Int
                // In kind 0, id holds a Pair, apiName the Composer and module the flags. When bits
                // 2 and 4 are clear, the composer sets 4 if the pair changed and 2 if not.
                // Example: 16 with an unchanged pair gives 18, and 18 and 19 = 18, so the group
                // may be skipped.
                if (dirty and 6 == 0) dirty = dirty or (if (composer.changed(pair)) 4 else 2)
                if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    @Suppress("UNCHECKED_CAST")
                    (host as Function4<Any?, Any?, Composer, Int, Any?>)(pair.first, pair.second, composer, 0)
                } else composer.skipToGroupEnd()
            }
            else -> (host as NavHostController).navigate(
                CustomModuleRoutes.Details(
                    id as String,
                    apiName as String,
                    module as String
                )
            )
        }
        return Unit
    }
}
