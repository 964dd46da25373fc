/*
 * Dispatches a one-argument call by caseIndex to unrelated lambda bodies. These place a layout
 * child at the origin, forward an attachment menu action, compare a tax with a contact's TDS tax
 * and reset an expense line item. Others refresh a template viewer, post Stripe transaction data
 * to the UI thread, confirm exit and delete a module's draft rows in SQLite. Each branch casts
 * target and p1 to the types it expects. Indexes that are not listed, such as 4, 5 or 15, throw
 * NoWhenBranchMatchedException.
 */
package androidx.compose.foundation.text.input.internal

import androidx.camera.core.j0_2
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.module.custommodule.details.ui.DisposableCleanup
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateSelectionHandler
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionData
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayActivity
import common.ui.BaseItemSelectionFragment
import components.BottomSheetState2
import kotlinx.coroutines.flow.MutableStateFlow
import com.zoho.invoice.modules.taxes.model.Tax

/**
 * Single-argument callback that runs one of several lambda bodies, chosen by [caseIndex], against [target].
 */
public class z1_2(
    public val target: Any,
    public val caseIndex: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? = when(caseIndex) {
        // p1 is the placement scope; placeRelative puts the child at offset (0, 0), mirrored for
        // right-to-left layout.
        3 -> {
            var target: Placeable = target as Placeable
            with(p1 as Placeable.PlacementScope) {
                target.placeRelative(0, 0)
            }
            Unit
        }
        // The Int argument is passed through unchanged, together with a fixed download action
        // name.
        7 -> (target as CustomFieldCreationViewModel).onAttachmentMenuAction(p1 as Int, "menu_download_attachment")
        // p1 is ignored; the result is a new DisposableCleanup around the bottom sheet state.
        8 -> DisposableCleanup(target as BottomSheetState2)
        9 -> {
            var target: ContactCreateFragment = target as ContactCreateFragment
            var tdsTax: Tax = p1 as Tax
            var taxId: String? = tdsTax.tax_id
            var contactDetails: ContactDetails? = target.mPresenter.contactDetails
            // True when the ids match; for example, "t1" against "t1" gives true, and a null tax
            // id with no contact details also gives true, since both sides are null.
            taxId == contactDetails?.tds_tax_id
        }
        10 -> {
            var target: ExpenseLineItemFragment = target as ExpenseLineItemFragment
            var it: Boolean = p1 as Boolean
            // Only true resets the line item to a fresh empty ExpenseLineItemData; false leaves it
            // unchanged.
            if (it == true) {
                ExpenseLineItemFragment.setLineItem(target, ExpenseLineItemData())
            }
            Unit
        }
        11 -> {
            var target: TemplateViewerViewModel = target as TemplateViewerViewModel
            var preselectedTemplateId: Int? = p1 as Int
            var _mutableState: MutableStateFlow<TemplateViewerState> = target.uiState
            // copy keeps every other state field and swaps only the selection handler, which must
            // happen before refresh is called.
            _mutableState.value = _mutableState.value.copy(onSelection = TemplateSelectionHandler(5))
            target.refresh()
        }
        12 -> {
            var callback: Function0<Any?> = target as Function0<Any?>
            // The Boolean is only type-checked; the callback runs whatever its value.
            p1 as Boolean
            callback.invoke()
            Unit
        }
        13 -> {
            var target: StripeTapToPayActivity = target as StripeTapToPayActivity
            var data: StripeTransactionData = p1 as StripeTransactionData
            // A task built from target and data is posted to run on the activity's UI thread.
            target.runOnUiThread(j0_2(3, target, data))
        }
        14 -> (target as BaseItemSelectionFragment).confirmExit()
        16 -> {
            // target is the module API name and p1 is an open connection; every draft row for that
            // module is deleted.
            var moduleName: String = target as String
            var _connection: SQLiteConnection = p1 as SQLiteConnection
            var stmt: SQLiteStatement = _connection.prepare("DELETE FROM cm_creation_draft WHERE moduleApiName = ?")
            try {
                // SQLite parameter indexes start at 1, so 1 binds the single placeholder.
                stmt.bindText(index = 1, value = moduleName)
                stmt.step()
            } finally {
                // finally closes the statement even when binding or stepping throws.
                stmt.close()
            }
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
