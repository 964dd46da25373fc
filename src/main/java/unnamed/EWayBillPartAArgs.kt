package unnamed

import androidx.navigation.NavHostController

/**
 * What the e-way bill's Part A screen is given besides its view model: the way out of it. Part A
 * leaves with navigateUp (Part B with popBackStack), so invoking this goes up from Part A.
 */
class EWayBillPartAArgs(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
