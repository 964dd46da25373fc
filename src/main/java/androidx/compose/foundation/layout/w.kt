/*
 * Bundles eight one-argument callbacks in one Function1 object. The constructor's id selects the
 * branch, and target is cast to the object that branch works on. Id 8 runs a raw Room query on a
 * SQLite connection and maps each row into a CommentDetails list. Ids 9 to 14 forward to a view
 * model, fragments or a Compose state, and 10 and 12 ignore their argument. Any other id handles a
 * printer connection Result on a bottom sheet fragment, as v's default branch does but with the
 * two outcomes in the opposite order. Every branch returns Unit except 8 and 11.
 */
package androidx.compose.foundation.layout

import android.content.DialogInterface
import androidx.room.util.getColumnIndexOrThrow
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.compose.runtime.MutableState
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import customModule.RetailCMFragment
import tax.TaxItem
import transaction.event.TransporterEvent
import ui.bottomsheet.PrinterFailureBottomSheetFragment

public class w(
    public val target: Any?,
    public val id: Int,
) : Function1<Any?, Any?> {

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any id not listed below falls to the else branch, which casts target to
        // PrinterFailureBottomSheetFragment and p1 to Result.
        return when (this.id) {
            8 -> {
                val query = target as RoomRawQuery
                val connection = p1 as SQLiteConnection

                // The statement is prepared from the query's SQL, and the query's own binding
                // function binds its arguments before any row is stepped; the try/finally closes
                // the statement whether mapping succeeds or throws.
                val statement = connection.prepare(query.sql)
                query.getBindingFunction().invoke(statement)
                try {
                    // Each of the 19 column indexes is looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws if the result lacks that column, so a query
                    // missing any of these names fails before any row is read.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "comment_id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(statement, "comments")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(statement, "description")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(statement, "htmlFormatComment")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(statement, "commented_by_id")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statement, "commented_by_zuid")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(statement, "commented_by")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(statement, "date_formatted")
                    val columnIndexOrThrow9 = getColumnIndexOrThrow(statement, "photo_url")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(statement, "entity_id")
                    val columnIndexOrThrow11 = getColumnIndexOrThrow(statement, "type")
                    val columnIndexOrThrow12 = getColumnIndexOrThrow(statement, "line_item_id")
                    val columnIndexOrThrow13 = getColumnIndexOrThrow(statement, "comment_type")
                    val columnIndexOrThrow14 = getColumnIndexOrThrow(statement, "operation_type")
                    val columnIndexOrThrow15 = getColumnIndexOrThrow(statement, "transaction_type")
                    val columnIndexOrThrow16 = getColumnIndexOrThrow(statement, "showRetryOption")
                    val columnIndexOrThrow17 =
                        getColumnIndexOrThrow(statement, "loadingWhileDeleteingComments")
                    val columnIndexOrThrow18 = getColumnIndexOrThrow(statement, "approval_status")
                    val columnIndexOrThrow19 = getColumnIndexOrThrow(statement, "previous_status")
                    val arrayList = ArrayList<CommentDetails>()
                    // step() returns false once the rows run out, so an empty result yields an
                    // empty list, not null.
                    while (statement.step()) {
                        val commentDetails = CommentDetails()
                        // comment_id is read directly as text; each later text column is first
                        // checked with isNull, so SQL NULL becomes a null field instead of a text
                        // read.
                        commentDetails.comment_id = statement.getText(columnIndexOrThrow)
                        if (statement.isNull(columnIndexOrThrow2)) commentDetails.comments = null
                        else commentDetails.comments = statement.getText(columnIndexOrThrow2)
                        if (statement.isNull(columnIndexOrThrow3)) commentDetails.description = null
                        else commentDetails.description = statement.getText(columnIndexOrThrow3)
                        if (statement.isNull(columnIndexOrThrow4)) commentDetails.htmlFormatComment = null
                        else commentDetails.htmlFormatComment = statement.getText(columnIndexOrThrow4)
                        if (statement.isNull(columnIndexOrThrow5)) commentDetails.commented_by_id = null
                        else commentDetails.commented_by_id = statement.getText(columnIndexOrThrow5)
                        if (statement.isNull(columnIndexOrThrow6)) commentDetails.commented_by_zuid = null
                        else commentDetails.commented_by_zuid = statement.getText(columnIndexOrThrow6)
                        if (statement.isNull(columnIndexOrThrow7)) commentDetails.commented_by = null
                        else commentDetails.commented_by = statement.getText(columnIndexOrThrow7)
                        if (statement.isNull(columnIndexOrThrow8)) commentDetails.date_formatted = null
                        else commentDetails.date_formatted = statement.getText(columnIndexOrThrow8)
                        if (statement.isNull(columnIndexOrThrow9)) commentDetails.photo_url = null
                        else commentDetails.photo_url = statement.getText(columnIndexOrThrow9)
                        if (statement.isNull(columnIndexOrThrow10)) commentDetails.entity_id = null
                        else commentDetails.entity_id = statement.getText(columnIndexOrThrow10)
                        if (statement.isNull(columnIndexOrThrow11)) commentDetails.type = null
                        else commentDetails.type = statement.getText(columnIndexOrThrow11)
                        if (statement.isNull(columnIndexOrThrow12)) commentDetails.line_item_id = null
                        else commentDetails.line_item_id = statement.getText(columnIndexOrThrow12)
                        if (statement.isNull(columnIndexOrThrow13)) commentDetails.comment_type = null
                        else commentDetails.comment_type = statement.getText(columnIndexOrThrow13)
                        if (statement.isNull(columnIndexOrThrow14)) commentDetails.operation_type = null
                        else commentDetails.operation_type = statement.getText(columnIndexOrThrow14)
                        if (statement.isNull(columnIndexOrThrow15)) commentDetails.transaction_type = null
                        else commentDetails.transaction_type = statement.getText(columnIndexOrThrow15)
                        // The two flags are stored as integers and truncated to Int: 1 gives true
                        // and 0 gives false.
                        val text = statement.getLong(columnIndexOrThrow16).toInt()
                        commentDetails.showRetryOption = text != 0
                        val text2 = statement.getLong(columnIndexOrThrow17).toInt()
                        commentDetails.loadingWhileDeleteingComments = text2 != 0
                        if (statement.isNull(columnIndexOrThrow18)) commentDetails.approval_status = null
                        else commentDetails.approval_status = statement.getText(columnIndexOrThrow18)
                        if (statement.isNull(columnIndexOrThrow19)) commentDetails.previous_status = null
                        else commentDetails.previous_status = statement.getText(columnIndexOrThrow19)
                        // Rows are appended in the order the query returns them.
                        arrayList.add(commentDetails)
                    }
                    // The list is the branch's result and is returned after the finally block has
                    // closed the statement.
                    arrayList
                } finally {
                    statement.close()
                }
            }

            9 -> {
                val target = target as EWayBillViewModel
                val p1 = p1 as String
                // The event is built with an empty vehicle number and then given the entered text
                // p1, so the view model receives the typed value.
                val event = TransporterEvent.VehicleNumber("")
                event.vehicleNumber = p1
                target.onEvent(event)
                Unit
            }

            10 -> {
                val target = target as OrganizationProfileFragment
                // This branch is the logo image load callback set in v's id 3 branch; its argument
                // is ignored.
                target.updateLogoView(false, false)
                Unit
            }

            11 -> {
                val target = target as AddLineItemFragment
                val tax = p1 as TaxItem
                // Returns a Boolean rather than Unit: true when the tax's id equals the line
                // item's tds_tax_id. With no line item the right side is null, so a tax with a
                // null taxId gives true and any non-null taxId gives false.
                tax.taxId == target.mPresenter.lineItem?.tds_tax_id
            }

            12 -> {
                val target = target as InviteUserFragment
                // The argument is ignored; the fragment's callbackHandler is passed to the
                // activity's exit confirmation dialog.
                target.mActivity.showExitConfirmationDialog(target.callbackHandler)
                Unit
            }

            13 -> {
                val target = target as MutableState<Any?>
                val function = p1 as Function3<*, *, *, *>
                // Writing MutableState.value stores the given three-argument function and makes
                // Compose readers of this state recompose; an argument that is not a Function3
                // fails the cast before anything is stored.
                target.value = function
                Unit
            }

            14 -> {
                val fragment = target as RetailCMFragment
                val p1 = p1 as Exception

                // Loading state is reset through the static resetLoadingState before the toast; an
                // exception with no message shows the text null, because toString on a null
                // String? returns that.
                RetailCMFragment.resetLoadingState(fragment)
                fragment.showToast(p1.message.toString())
                Unit
            }

            else -> {
                val fragment = target as PrinterFailureBottomSheetFragment
                val p1 = p1 as Result<*>
                // The failure block runs first and the success block second; a Result is either a
                // success or a failure, so only one of them acts on a given call.
                p1.exceptionOrNull()?.let {
                    fragment.setLoading(false)
                    val message = fragment.mActivity.getString(R.string.connection_failed)
                    val dialog = p2_2.d(
                        fragment.mActivity,
                        message ?: ""
                    )
                    a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok))
                    try {
                        // A BadTokenException from a dialog whose window is gone is swallowed, and
                        // the sheet is dismissed either way.
                        dialog.show()
                    } catch (_: WindowManager.BadTokenException) {
                    }
                    fragment.dismissWithCallback()
                }
                p1.isSuccess.let {
                    if (it) {
                        fragment.setLoading(false)
                        val result = Bundle().apply { putBoolean("check_connection_status", true) }
                        // On success, check_connection_status = true goes to the parent fragment
                        // manager under failure_bottom_sheet_result before the sheet is dismissed,
                        // so a listener on that key receives the result.
                        fragment.parentFragmentManager.setFragmentResult("failure_bottom_sheet_result", result)
                        fragment.dismissWithCallback()
                        Toast.makeText(
                            fragment.mActivity,
                            fragment.mActivity.getString(R.string.printer_connection_successful),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                Unit
            }
        }
    }
}
