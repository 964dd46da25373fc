/*
 * Forwards a list of updated items to a custom-module details view model as an UpdatedItemsEvent
 * tagged with the bound id string. Every classId takes the same single branch, so first must be
 * the view model and second the String id.
 */
package androidx.compose.foundation.gestures


import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel

import response.ResponseActions

/** Shared one-argument function bound to two values; [classId] selects which body [invoke] runs. */
class BoundPairActionFunction(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            else -> {
                val viewModel = first as CustomModuleDetailsViewModel
                val id = second as String
                val updatedItems = obj as List<*>
                viewModel.onAction(ResponseActions.UpdatedItemsEvent(id, updatedItems))
                Unit
            }
        }
    }
}
