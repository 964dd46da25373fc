package ewaybill.navigation

import androidx.compose.foundation.text.TaggedBinaryLambda
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * The e-way bill form's two pages: Part A ("part_a_screen", shown first) and Part B
 * ("part_b_screen"); the graph is built by the shared lambda's e-way bill branch.
 */
@Composable
fun NavigationComponent(navController: NavHostController, viewModel: EWayBillViewModel) {
    val graph = TaggedBinaryLambda(8, viewModel, navController)
    NavHost(navController = navController, startDestination = "part_a_screen") {
        graph.invoke(this as NavGraphBuilder)
    }
}
