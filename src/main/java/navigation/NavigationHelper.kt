package navigation

import androidx.navigation.NavHostController

/** Navigation steps shared by compose screens that hold their own [NavHostController]. */
object NavigationHelper {
    /**
     * Goes back [steps] screens on [controller]'s back stack, stopping early when it runs out of
     * screens to pop.
     */
    @JvmStatic
    fun navigate(controller: NavHostController, steps: Int) {
        repeat(steps) {
            if (!controller.popBackStack()) return
        }
    }
}
