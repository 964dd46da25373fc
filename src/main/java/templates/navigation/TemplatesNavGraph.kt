/*
 * Builds the template navigation graph with four destinations: the list start screen, a template
 * editor with and without an id, and a gallery. Their route patterns match the strings
 * navigateToTemplate builds, so each built route lands on the destination with the same query
 * keys. One NavHostController drives every destination. A single PopBackWithRefresh is shared by
 * both editor routes and sets a "refresh" flag in a back stack entry's saved state when it pops.
 */
package templates.navigation

import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator
import com.zoho.finance.module.custommodule.navigation.PopBackStackAction
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ComposeSlotContent
import com.zoho.modules.settings.preference.core.presentation.SettingsItemLambda

class TemplatesNavGraph(
    private val onBackPress: (Intent?) -> Unit,
    private val moduleName: String,
    private val templateType: String,
    private val transactionId: String,
    private val isEditable: Boolean,
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            // Created on each invoke and handed only to the list screen.
            val navigator = CustomModuleNavigator(navController, 1)
            // Lets the list screen open the gallery route.
            val templateNavigator = TemplateNavigator(navController)
            composable(
                route = "templates_list",
                arguments = listOf(
                    navArgument("module") {
                        // The "templates_list" route has no {module} placeholder, so a plain route
                        // navigation supplies none and the entry sees this default.
                        type = NavType.StringType
                        defaultValue = moduleName
                    },
                ),
                content = { entry ->
                    TemplatesListScreenContent(
                        navigator, templateNavigator, onBackPress, isEditable, templateType, transactionId, navController
                    ).invoke(this, entry, currentComposer, 0)
                }
            )
            // Its gallery redirect pops by the route pattern registered below, so the two strings
            // must stay identical or that pop finds no matching entry.
            val onPopBackWithRefresh = PopBackWithRefresh(navController)
            // Reached through navigateToTemplate's type-only branch. It has no template_id.
            composable(
                route = "template?template_module={template_module}&template_type={template_type}",
                arguments = listOf(
                    navArgument("template_type") {
                        type = NavType.StringType
                    },
                    navArgument("template_module") {
                        type = NavType.StringType
                    },
                ),
                content = { entry ->
                    SettingsItemLambda(1, navController, onPopBackWithRefresh).invoke(this, entry, currentComposer, 0)
                }
            )
            // Reached only when both a type and an id are given. Otherwise the route above
            // matches.
            composable(
                route = "template?template_module={template_module}&template_type={template_type}&template_id={template_id}",
                arguments = listOf(
                    navArgument("template_id") {
                        type = NavType.StringType
                    },
                    navArgument("template_type") {
                        type = NavType.StringType
                    },
                    navArgument("template_module") {
                        type = NavType.StringType
                    },
                ),
                content = { entry ->
                    ComposeSlotContent(1, navController, onPopBackWithRefresh).invoke(this, entry, currentComposer, 0)
                }
            )
            // Reached from TemplateNavigator and popped by route pattern in PopBackWithRefresh.
            composable(
                route = "template_gallery?template_module={template_module}&template_type_list={template_type_list}&template_name={template_name}",
                arguments = listOf(
                    navArgument("template_module") {
                        type = NavType.StringType
                    },
                    navArgument("template_type_list") {
                        // This argument is parsed by SerializationArrayListType rather than as a
                        // plain string. The text navigateToTemplate appends must therefore be in a
                        // form that type reads.
                        type = SerializationArrayListType
                    },
                    navArgument("template_name") {
                        type = NavType.StringType
                    },
                ),
                content = { entry ->
                    TemplateGalleryScreenContent(
                        PopBackStackAction(navController, 1),
                        // A picked type opens a new template of it: "customerpayments" is the
                        // "paymentreceipt" module, other modules lose one trailing "s".
                        { type: String, module: String ->
                            navController.navigateToTemplate(
                                moduleName = if (module == "customerpayments") "paymentreceipt" else module.removeSuffix("s"),
                                templateType = type,
                            )
                        },
                    ).invoke(this, entry, currentComposer, 0)
                }
            )
        }
    }
}
