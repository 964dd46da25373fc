/*
 * Runs one of six bodies picked by the integer selector, casting the stored target and the
 * incoming value as each body requires. Selector 5 looks up a single comment_details row by the
 * target string over the given SQLite connection and maps that row into a CommentDetails.
 * Selectors 6 to 9 refresh expense line items, pass a String to a stored function, finish an
 * activity or hide an item form. The catch-all branch handles a printer device-check Result by
 * toggling the printer info and the loader and, on failure, showing a failure bottom sheet.
 * Selector 5 returns the mapped row or null, and every other branch returns Unit.
 */
package androidx.compose.foundation.layout

import androidx.room.util.getColumnIndexOrThrow
import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import customModule.RetailCMFragment
import repo.bluetooth.DeviceCheckResult
import ui.bottomsheet.PrinterDetailsBottomSheetFragment
import ui.bottomsheet.PrinterFailureBottomSheetFragment
import dorneLio.repo.failures.DorneLioFailure

/**
 * Single-argument callback that runs one of several bodies, picked by [selector], against [target].
 */
class q1_2(val target: Any, val selector: Int) : (Any?) -> Any? {
    /**
     * Any selector outside 5 to 9 reaches the else branch, which treats the target as the printer
     * details sheet.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            5 -> {
                val commentId = target as String
                val _connection = value as SQLiteConnection
                // The statement is prepared before the try, so the finally block closes it on
                // every path, including when a column lookup throws.
                val _stmt = _connection.prepare("SELECT * FROM comment_details WHERE comment_id = ?")
                try {
                    // SQLite bind positions start at 1; the comment id fills the single
                    // placeholder.
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, commentId)
                    // Each column index is resolved by name before any row is read and throws if
                    // the result lacks that column.
                    val _cursorIndexOfCommentId = getColumnIndexOrThrow(_stmt, "comment_id")
                    val _cursorIndexOfComments = getColumnIndexOrThrow(_stmt, "comments")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _cursorIndexOfHtmlFormatComment = getColumnIndexOrThrow(_stmt, "htmlFormatComment")
                    val _cursorIndexOfCommentedById = getColumnIndexOrThrow(_stmt, "commented_by_id")
                    val _cursorIndexOfCommentedByZuid = getColumnIndexOrThrow(_stmt, "commented_by_zuid")
                    val _cursorIndexOfCommentedBy = getColumnIndexOrThrow(_stmt, "commented_by")
                    val _cursorIndexOfDateFormatted = getColumnIndexOrThrow(_stmt, "date_formatted")
                    val _cursorIndexOfPhotoUrl = getColumnIndexOrThrow(_stmt, "photo_url")
                    val _cursorIndexOfEntityId = getColumnIndexOrThrow(_stmt, "entity_id")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _cursorIndexOfLineItemId = getColumnIndexOrThrow(_stmt, "line_item_id")
                    val _cursorIndexOfCommentType = getColumnIndexOrThrow(_stmt, "comment_type")
                    val _cursorIndexOfOperationType = getColumnIndexOrThrow(_stmt, "operation_type")
                    val _cursorIndexOfTransactionType = getColumnIndexOrThrow(_stmt, "transaction_type")
                    val _cursorIndexOfShowRetryOption = getColumnIndexOrThrow(_stmt, "showRetryOption")
                    val _cursorIndexOfLoadingWhileDeleteingComments = getColumnIndexOrThrow(_stmt, "loadingWhileDeleteingComments")
                    val _cursorIndexOfApprovalStatus = getColumnIndexOrThrow(_stmt, "approval_status")
                    val _cursorIndexOfPreviousStatus = getColumnIndexOrThrow(_stmt, "previous_status")
                    val _result: CommentDetails?
                    if (_stmt.step()) {
                        val _tmp = CommentDetails()
                        // comment_id is read without a null check, while each nullable text column
                        // after it turns SQL NULL into null.
                        _tmp.comment_id = _stmt.getText(_cursorIndexOfCommentId)
                        _tmp.comments = if (_stmt.isNull(_cursorIndexOfComments)) null else _stmt.getText(_cursorIndexOfComments)
                        _tmp.description = if (_stmt.isNull(_cursorIndexOfDescription)) null else _stmt.getText(_cursorIndexOfDescription)
                        _tmp.htmlFormatComment = if (_stmt.isNull(_cursorIndexOfHtmlFormatComment)) null else _stmt.getText(_cursorIndexOfHtmlFormatComment)
                        _tmp.commented_by_id = if (_stmt.isNull(_cursorIndexOfCommentedById)) null else _stmt.getText(_cursorIndexOfCommentedById)
                        _tmp.commented_by_zuid = if (_stmt.isNull(_cursorIndexOfCommentedByZuid)) null else _stmt.getText(_cursorIndexOfCommentedByZuid)
                        _tmp.commented_by = if (_stmt.isNull(_cursorIndexOfCommentedBy)) null else _stmt.getText(_cursorIndexOfCommentedBy)
                        _tmp.date_formatted = if (_stmt.isNull(_cursorIndexOfDateFormatted)) null else _stmt.getText(_cursorIndexOfDateFormatted)
                        _tmp.photo_url = if (_stmt.isNull(_cursorIndexOfPhotoUrl)) null else _stmt.getText(_cursorIndexOfPhotoUrl)
                        _tmp.entity_id = if (_stmt.isNull(_cursorIndexOfEntityId)) null else _stmt.getText(_cursorIndexOfEntityId)
                        _tmp.type = if (_stmt.isNull(_cursorIndexOfType)) null else _stmt.getText(_cursorIndexOfType)
                        _tmp.line_item_id = if (_stmt.isNull(_cursorIndexOfLineItemId)) null else _stmt.getText(_cursorIndexOfLineItemId)
                        _tmp.comment_type = if (_stmt.isNull(_cursorIndexOfCommentType)) null else _stmt.getText(_cursorIndexOfCommentType)
                        _tmp.operation_type = if (_stmt.isNull(_cursorIndexOfOperationType)) null else _stmt.getText(_cursorIndexOfOperationType)
                        _tmp.transaction_type = if (_stmt.isNull(_cursorIndexOfTransactionType)) null else _stmt.getText(_cursorIndexOfTransactionType)
                        val _tmp_1: Int
                        // The integer flags become Booleans: any non-zero value, such as 1, is
                        // true and 0 is false.
                        _tmp_1 = _stmt.getLong(_cursorIndexOfShowRetryOption).toInt()
                        _tmp.showRetryOption = _tmp_1 != 0
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_cursorIndexOfLoadingWhileDeleteingComments).toInt()
                        _tmp.loadingWhileDeleteingComments = _tmp_2 != 0
                        _tmp.approval_status = if (_stmt.isNull(_cursorIndexOfApprovalStatus)) null else _stmt.getText(_cursorIndexOfApprovalStatus)
                        _tmp.previous_status = if (_stmt.isNull(_cursorIndexOfPreviousStatus)) null else _stmt.getText(_cursorIndexOfPreviousStatus)
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Only the prepared statement is released here; the connection stays with the
                    // caller.
                    _stmt.close()
                }
            }

            6 -> {
                (target as ExpenseLineItemFragment).refreshLineItems()
                return kotlin.Unit
            }

            7 -> {
                // The target must be a function taking a String, and a null or non-String value
                // throws before that function is called.
                @Suppress("UNCHECKED_CAST")
                (target as Function1<String, kotlin.Unit>).invoke(value as String)
                return kotlin.Unit
            }

            8 -> {
                (target as RetailCMFragment).mActivity.finish()
                return kotlin.Unit
            }

            9 -> {
                (target as ItemCreateFragment).setVisible(false)
                return kotlin.Unit
            }

            else -> {
                val fragment = target as PrinterDetailsBottomSheetFragment
                // The value is a Kotlin Result from the device check; exactly one of the success
                // and failure blocks below runs.
                val deviceCheckResult = value as Result<*>
                // On success the printer info is hidden and the status loader is shown.
                if (deviceCheckResult.isSuccess) {
                    deviceCheckResult.getOrNull() as DeviceCheckResult
                    fragment.setPrinterInfoVisible(false)
                    PrinterDetailsBottomSheetFragment.setStatusLoaderVisible(fragment, true)
                }
                val exceptionOrNull = deviceCheckResult.exceptionOrNull()
                if (exceptionOrNull != null) {
                    fragment.setPrinterInfoVisible(false)
                    // The checks short-circuit, so requireActivity is reached only after isAdded
                    // is true.
                    if (fragment.isAdded && !fragment.isRemoving && !fragment.requireActivity().isFinishing) {
                        val dorneLioFailure = exceptionOrNull as? DorneLioFailure
                        // A failure that is not a DorneLioFailure, or that has no messageRes,
                        // falls back to the unknown-error string.
                        val mRes = dorneLioFailure?.messageRes
                        val string2 = fragment.getString(
                            mRes ?: R.string.unknown_error
                        )
                        // The arguments carry the message, the call-to-action label and the
                        // exception itself under the key permission_type.
                        val bundle = Bundle()
                        bundle.putString("default_error_message", string2)
                        bundle.putString(
                            "default_cta", fragment.getString(
                                R.string.check_device_available
                            )
                        )
                        bundle.putSerializable("permission_type", exceptionOrNull)
                        val printerFailureBottomSheetFragment =
                            PrinterFailureBottomSheetFragment()
                        printerFailureBottomSheetFragment.setArguments(bundle)
                        // The sheet is added to the parent fragment manager under the tag
                        // printer_failure_bs.
                        printerFailureBottomSheetFragment.show(
                            fragment.parentFragmentManager,
                            "printer_failure_bs"
                        )
                    }
                    // The loader is hidden on every failure, whether or not the sheet was shown.
                    PrinterDetailsBottomSheetFragment.setStatusLoaderVisible(fragment, false)
                }
                return kotlin.Unit
            }
        }
    }
}
