/*
 * Serves as a three-argument callback that either runs a composable body, which can be skipped
 * when its argument is unchanged, or navigates to one record's details route.
 */
package androidx.compose.runtime

import androidx.navigation.NavHostController
import com.zoho.finance.module.custommodule.navigation.CustomModuleRoutes

/**
 * kind 0 runs the movable content body; any other kind navigates to the details screen for one record.
 */
class MovableContentOrNavigateFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (kind) {
      0 -> {
        val composer = p2 as Composer
        var dirty = p3 as Int
        // When the caller left the argument's flag bits unset, they are filled from
        // composer.changed, with 4 if p1 changed and 2 if not.
        if (dirty and 6 == 0) dirty = dirty or (if (composer.changed(p1)) 4 else 2)
        // The body runs unless the masked flags equal 18, and it receives only the flags kept by
        // masking with 14.
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) (target as Function3<Any?, Composer, Int, Unit>)(p1, composer, 14 and dirty) else composer.skipToGroupEnd()
        Unit
      }
      else -> {
        val navController = target as NavHostController
        val recordId = p1 as String
        // The two later arguments may be null, and the route is always built with false as its
        // last value.
        navController.navigate(CustomModuleRoutes.Details(recordId, p2 as String?, p3 as String?, false))
        Unit
      }
    }
  }
}
