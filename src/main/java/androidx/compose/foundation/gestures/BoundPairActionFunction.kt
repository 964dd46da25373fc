package androidx.compose.foundation.gestures

import androidx.compose.material3.DateRangeInputKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.sqlite.SQLiteConnection

import com.stripe.offlinemode.storage.OfflineConnectionDao_Impl
import com.stripe.offlinemode.storage.OfflineConnectionEntity
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel

import response.ResponseActions

/** Shared one-argument function bound to two values; [classId] selects which body [invoke] runs. */
class BoundPairActionFunction(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Both bound values are cast per branch. A mismatch between classId and what was bound
     * surfaces as ClassCastException only on invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            // obj is cast to a nullable Throwable here and in branch 2, so a null argument passes
            // the cast.
            0 -> BringIntoViewRequestPriorityQueue.a(
                first as BringIntoViewRequestPriorityQueue,
                second as ContentInViewNode.Request,
                obj as Throwable?
            )
            1 -> DateRangeInputKt.a(first as Function2<Any?, Any?, Any?>, second as Long?, obj as Long?)
            2 -> ModalBottomSheetKt.k(first as SheetState, second as Function0<*>, obj as Throwable?)
            3 -> OfflineConnectionDao_Impl.a(first as OfflineConnectionDao_Impl, second as OfflineConnectionEntity, obj as SQLiteConnection)
            else -> {
                val viewModel = first as CustomModuleDetailsViewModel
                val id = second as String
                val updatedItems = obj as List<*>
                // The id bound at construction is paired with every incoming list, so one instance
                // always reports updates for the same id.
                viewModel.onAction(ResponseActions.UpdatedItemsEvent(id, updatedItems))
                Unit
            }
        }
    }
}
