/*
 * Turns template arguments into a route string and navigates to it. Branches are checked in order,
 * so a non-null templateType always wins over the gallery arguments.
 */
package templates.navigation

import androidx.navigation.NavController

fun NavController.navigateToTemplate(
    templateId: String? = null,
    moduleName: String,
    templateType: String? = null,
    templateTypeList: String? = null,
    templateName: String? = null,
) {
    navigate(
        route = when {
            // For example, module "invoice", type "a" and id "7" give
            // "template?template_module=invoice&template_type=a&template_id=7". Values are
            // appended as given, not encoded.
            templateType != null && templateId != null -> buildString {
                append("template?template_module=")
                append(moduleName)
                append("&template_type=")
                append(templateType)
                append("&template_id=")
                append(templateId)
            }

            // A templateId without a templateType is ignored here and in the branches below.
            templateType != null -> buildString {
                append("template?template_module=")
                append(moduleName)
                append("&template_type=")
                append(templateType)
            }

            // Needs both list and name. If either is null, the route falls back to
            // "templates_list".
            templateTypeList != null && templateName != null -> {
                buildString {
                    append("template_gallery?template_module=")
                    append(moduleName)
                    append("&template_type_list=")
                    append(templateTypeList)
                    append("&template_name=")
                    append(templateName)
                }
            }

            else -> "templates_list"
        }
    )
}
