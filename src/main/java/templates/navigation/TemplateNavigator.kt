/*
 * Opens the template gallery from a module, type list and template name. Template id and type are
 * passed as null, so navigateToTemplate always takes its gallery branch.
 */
package templates.navigation

import androidx.navigation.NavHostController

class TemplateNavigator(private val navController: NavHostController) : (String, String, String) -> Unit {
    override fun invoke(moduleName: String, galleryList: String, templatesName: String) {
        navController.navigateToTemplate(
            null, moduleName, null, galleryList, templatesName
        )
    }
}
