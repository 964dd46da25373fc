package androidx.compose.runtime

import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.navigation.CustomModuleRoutes
import lambdas.AnimatedContentLambda

/**
 * The parameter names fit only the navigation branch. Kind 0 passes the same three values as a
 * Pair, a Composer and an Int.
 */
class NavigationCallback(
    val host: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(id: Any?, apiName: Any?, module: Any?): Any? {
        when (kind) {
            0 -> return k(
                host as AnimatedContentLambda,
                id as Pair<*, *>?,
                apiName as Composer,
                module as Int?
            )
            else -> (host as NavHostController).navigate(
                CustomModuleRoutes.RecordDetailsRoute(
                    id as String,
                    apiName as String,
                    module as String
                )
            )
        }
        return Unit
    }
}
