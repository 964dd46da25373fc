/*
 * Hosts the template screens in a NavHost that opens on "templates_list". The destinations come
 * from a TemplatesNavGraph built from this function's inputs.
 */
package templates.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun TemplatesNavHost(
    module: String,
    templateType: String,
    transactionId: String,
    isEdit: Boolean,
    navController: NavHostController,
    onBackPress: (Intent?) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = "templates_list",
        modifier = Modifier,
        builder = remember(navController, onBackPress, module, templateType, transactionId, isEdit) {
            TemplatesNavGraph(
                onBackPress,
                module,
                templateType,
                transactionId,
                isEdit,
                navController
            )
        }
    )
}
