/*
 * Runs one of three behaviours picked by the code a, using b and c as captured values and the two
 * call arguments as runtime input. Code 1 builds a delete-confidence action from c and both
 * arguments and hands it to a details view model. The other codes treat the arguments as a
 * Composer and changed flags and run a composable body. Code 2 shows a comments-and-history bottom
 * sheet whose state is saved through m1_2 with code 2, and any other code shows a bulk error
 * summary list. Every branch returns Unit, so callers use it only for its effects.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.v
import androidx.compose.foundation.l1_2
import androidx.compose.foundation.lazy.grid.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import model.AttachmentsInput
import com.finance.commentsandhistory.ui.CommentsAndHistoryBottomSheet
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel
import com.zoho.modules.invoice.BulkErrorSummaryList
import com.zoho.modules.invoice.BulkUpdateErrorSummaryBottomSheet
import state.CommentsAndHistoryState
import components.BottomSheetState2
import response.ResponseActions

// Two-argument callback; [a] selects which of the bundled behaviours runs.
class f0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * What first and second hold depends on a: two date strings for code 1, or a Composer and an
     * Int for the rest. An argument of the wrong type throws ClassCastException at its cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Only 1 and 2 are matched, so every other code, including 0 or a negative, falls into the
        // error-summary branch.
        return when (a) {
            1 -> {
                val viewModel = b as CustomModuleDetailsViewModel
                val fieldKey = c as String
                // The two arguments go into the action in call order, after the field key taken
                // from c.
                val apiDate = first as String
                val displayDate = second as String
                // Nothing comes back from onAction here, so any result of the delete must show up
                // through the view model's own state.
                viewModel.onAction(ResponseActions.DeleteConfidence(fieldKey, apiDate, displayDate))
                // Unit is returned explicitly because invoke is declared to return Any?.
                Unit
            }
            2 -> {
                // This is a different view model type from code 1. It only supplies the entity
                // path and id for the sheet state.
                val model = b as CustomModuleDetailViewModel
                val sheetState = c as BottomSheetState2
                // The comments sheet; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    val list: List<Any?> = emptyList()
                    val attachments = AttachmentsInput(list)
                    val entityPath = model.entityPath()
                    val rawEntityId = model.entityId()
                    val entityId = rawEntityId ?: ""
                    val logo: Int? = R.drawable.ic_app_logo
                    val defaultFlag = false
                    val saver = Saver(
                        m1_2(2, list, entityId) as SaverScope.(CommentsAndHistoryState) -> Any?,
                        b_2(12) as (Any) -> CommentsAndHistoryState?,
                    )
                    // The factory is rebuilt when entity path, entity id or logo changes.
                    // Otherwise the remembered one is reused.
                    val factory = remember(entityPath, entityId, logo, true) {
                        { CommentsAndHistoryState(attachments, "", entityId, logo, defaultFlag, entityPath) }
                    }
                    val state = rememberSaveable(
                        attachments, "", entityPath, entityId, logo, "url", defaultFlag,
                        saver = saver, init = factory as () -> CommentsAndHistoryState,
                    )
                    val function = remember { a0_2(4) } as Function2<Any?, Any?, Any?>
                    val onDismiss = remember(sheetState) { l1_2(sheetState, 13) }
                    CommentsAndHistoryBottomSheet(state, function as (String, String) -> Unit, true, onDismiss as () -> Unit)
                }
                (body as (Composer, Int) -> Unit)(first as Composer, second as Int)
                // Inside the body, a null entity id becomes "" before it keys the remembered
                // factory and the saveable state. The Saver's save half is m1_2(2, list,
                // entityId), which writes seven strings. Casting the lambda to (Composer, Int)
                // lets it run directly with the composer and flags passed in.
                Unit
            }
            else -> {
                // The list goes unchanged to BulkErrorSummaryList. The bottom sheet in c only
                // feeds the remembered dismiss callback.
                val list = b as List<Any?>
                val bottomSheet = c as BulkUpdateErrorSummaryBottomSheet
                // The error summary list; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    // The dismiss callback is rebuilt when the bottom sheet changes.
                    val onDismiss = remember(bottomSheet) { v(bottomSheet, 11) }
                    BulkErrorSummaryList(list, onDismiss as () -> Any?)
                }
                (body as (Composer, Int) -> Unit)(first as Composer, second as Int)
                // As in code 2, the composable is run inline with the caller's composer, so it
                // must be invoked during composition.
                Unit
            }
        }
    }
}
