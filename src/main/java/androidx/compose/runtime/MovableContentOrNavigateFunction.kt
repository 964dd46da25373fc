package androidx.compose.runtime

import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.navigation.CustomModuleRoutes

/**
 * kind 0 forwards to h; any other kind navigates to the details screen for one record.
 */
class MovableContentOrNavigateFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (kind) {
      0 -> h(target as Function3<Any?, Composer, Int, Unit>, p1, p2 as Composer, p3 as Int)
      else -> {
        val navController = target as NavHostController
        // p1 must be a non-null String record id, while p2 and p3 may be null.
        val recordId = p1 as String
        navController.navigate(CustomModuleRoutes.Details(recordId, p2 as String?, p3 as String?, false))
        Unit
      }
    }
  }
}
