package templates.navigation

import androidx.navigation.NavHostController

class PopBackWithRefresh(
    private val navController: NavHostController,
) : ((Boolean, Boolean) -> Unit) {
    override fun invoke(shouldRefresh: Boolean, redirectToGallery: Boolean) {
        // redirectToGallery is only read when shouldRefresh is true. Otherwise this is a plain
        // pop.
        if (shouldRefresh) {
            // Without a redirect, set before popping, while the caller is still the previous entry.
            // With no previous entry, nothing is set.
            if (redirectToGallery) {
                // inclusive removes the gallery entry as well, so the flag goes on the entry shown after it.
                navController.popBackStack(
                    "template_gallery?template_module={template_module}&template_type_list={template_type_list}&template_name={template_name}",
                    inclusive = true,
                )
                navController.currentBackStackEntry?.savedStateHandle?.set("refresh", true)
            } else {
                navController.previousBackStackEntry?.savedStateHandle?.set("refresh", true)
                navController.popBackStack()
            }
        } else {
            navController.popBackStack()
        }
    }
}
