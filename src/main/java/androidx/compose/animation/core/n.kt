/*
 * Holds a selector and two captured values. For selector 6, it turns a permission request into a
 * bottom sheet: it reads a title, a description and a permission list from the request parameters,
 * then shows a composable menu built from them, the sheet state and the launcher. Every other
 * selector throws NoWhenBranchMatchedException.
 */
package androidx.compose.animation.core

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import attachments.PermissionRequest
import com.zoho.finance.module.custommodule.creation.ui.MenuActionsContent
import components.BottomSheetState2

/** Shared single-argument lambda with two captured values; [a] selects which body runs. */
class n(i: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = first

    @JvmField
    val c: Any? = second

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            6 -> {
                val bottomSheetState2 = b as BottomSheetState2
                val managedActivityResultLauncher = c as ManagedActivityResultLauncher<*, *>
                val bundle = p1 as PermissionRequest
                val map = bundle.params
                // The title and description become null when they are missing or are not strings,
                // and the menu receives them as null.
                val title = map?.get("title") as? String
                val description = map?.get("description") as? String
                @Suppress("UNCHECKED_CAST")
                val permissions = map?.get("permissions") as Array<String>
                // The captured sheet state is both shown and passed into the menu, so the content
                // receives the same sheet it appears in.
                bottomSheetState2.show(
                    false,
                    composableLambdaInstance(
                        -1237330297,
                        true,
                        MenuActionsContent(title, description, bottomSheetState2, managedActivityResultLauncher, permissions)
                    ) as @Composable () -> Unit
                )
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
