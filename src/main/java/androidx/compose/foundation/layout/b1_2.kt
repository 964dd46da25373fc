/*
 * Runs one of several unrelated callbacks picked by dispatchKind, using the owner and argument
 * fixed at construction plus the value passed to invoke. Kind 2 and the fallback branch write an
 * expense list through ExpenseDaoImpl adapters on a given SQLiteConnection. Kind 6 reads at most
 * one DefaultAutoCompleteObj by id and entity. Kinds 3, 5 and 7 pass a selection or checkbox
 * change on to screen state, preferences, tracking or a form callback. Each branch casts its
 * captured values and p1 to fixed types, so pairing a kind with the wrong objects throws
 * ClassCastException only when invoke runs.
 */
package androidx.compose.foundation.layout

import androidx.room.util.getColumnIndexOrThrow
import android.content.Context

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.billing.dao.ExpenseDaoImpl

import com.zoho.finance.model.comments.CommentDetails
import com.zoho.erp.retail.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.settings.common.SettingsFragment

import state.CommentsAndHistoryState

import app.form.events.FormFieldChange


/**
 * Shared single-argument callback; [dispatchKind] selects which callback body runs.
 */
class b1_2(
    val dispatchKind: Int,
    val dispatchOwner: Any?,
    val dispatchArg: Any?
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit except kind 6, which returns the row it read or null, so a caller
     * that uses the result must know which kind it built. Kinds other than 2, 3, 5, 6 and 7,
     * including 0, 1 and 4, fall through to the insert branch rather than throwing.
     */
    override fun invoke(p1: Any?): Any? {
        return when (dispatchKind) {
            2 -> {
                // Kind 2 goes through the upsert adapter, so rows whose keys already exist are
                // updated instead of conflicting. p1 must be the open connection the caller hands
                // in.
                val dao = dispatchOwner as ExpenseDaoImpl
                @Suppress("UNCHECKED_CAST")
                val expenses = dispatchArg as ArrayList<Nothing>
                val connection = p1 as SQLiteConnection
                dao.__expenseAccountUpsertAdapter.upsert(connection, expenses)
                Unit
            }
            3 -> {
                val state = dispatchOwner as CommentsAndHistoryState
                val items = dispatchArg as CommentDetails?
                val value = p1 as String
                // When no onTransactionTypeSelected handler is set, the branch returns at once and
                // the picked value is dropped.
                val selectedItem =
                    state.onTransactionTypeSelected ?: return Unit
                // The handler gets the picked value first and the comment's transaction_type
                // second. A null CommentDetails or a null transaction_type both become the
                // empty-string default.
                selectedItem.invoke(value, items?.transaction_type ?: "")
                Unit
            }
            5 -> {
                val obj = dispatchOwner as SettingsFragment
                @Suppress("UNCHECKED_CAST")
                val prefsHashmap = dispatchArg as LinkedHashMap<String, String>
                val key = p1 as String
                // The chosen key itself, not its display label, is stored under custom_open_screen
                // in the private UserPrefs file.
                val sp = obj.mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                putPreferenceValue(sp, "custom_open_screen", key)
                val binding = obj.binding
                // The label shows the dialog title, a dash and the map's display text for the key.
                // For example, a key mapped to Home gives the title followed by " - Home". With no
                // binding, the label update is skipped while the preference write and tracking
                // still run.
                binding?.customOpenScreenText?.text =
                    obj.getString(R.string.zohoinvoice_android_custom_startup_dialog_title) +
                            " - " + prefsHashmap[key]

                // The tracking event carries only the selected key under selected_screen, not its
                // display text.
                val analyticsEvent: LinkedHashMap<String, String> = LinkedHashMap()
                analyticsEvent.put("selected_screen", key)
                TrackingUtils.trackEventWithProperties(
                    "custom_selected_screen_click",
                    "settings",
                    analyticsEvent
                )
                Unit
            }
            6 -> {
                val id = dispatchOwner as String?
                val entity = dispatchArg as String?
                val connection = p1 as SQLiteConnection

                // Kind 6 looks up one autocomplete entry whose id and entity both match. A null
                // for either is bound as SQL NULL, and since = NULL is never true in SQL, such a
                // lookup finds no row and returns null.
                val _sql: String =
                    "SELECT * FROM default_autocomplete_object WHERE id  =? and entity =?"
                // The statement is opened here and closed in the finally block, so it is released
                // on the normal return and also when a bind, column lookup or read throws.
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    if (id == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, id)
                    }
                    _argIndex = 2
                    if (entity == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, entity)
                    }
                    // Column positions are resolved by name once, before stepping.
                    // getColumnIndexOrThrow throws if the result set lacks any of these seventeen
                    // columns, so the SELECT * must still yield all of them.
                    val _columnIndexOfId: Int =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfText: Int =
                        getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfEntity: Int =
                        getColumnIndexOrThrow(_stmt, "entity")
                    val _columnIndexOfCountry: Int =
                        getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfDisplayName: Int =
                        getColumnIndexOrThrow(_stmt, "display_name")
                    val _columnIndexOfTripName: Int =
                        getColumnIndexOrThrow(_stmt, "trip_name")
                    val _columnIndexOfDestination: Int =
                        getColumnIndexOrThrow(_stmt, "destination")
                    val _columnIndexOfPlaceholder: Int =
                        getColumnIndexOrThrow(_stmt, "placeholder")
                    val _columnIndexOfStartDate: Int =
                        getColumnIndexOrThrow(_stmt, "startDate")
                    val _columnIndexOfEndDate: Int =
                        getColumnIndexOrThrow(_stmt, "endDate")
                    val _columnIndexOfPurchaseRequestNumber: Int = getColumnIndexOrThrow(_stmt, "purchase_request_number")
                    val _columnIndexOfAmount: Int =
                        getColumnIndexOrThrow(_stmt, "amount")
                    val _columnIndexOfAccountName: Int =
                        getColumnIndexOrThrow(_stmt, "account_name")
                    val _columnIndexOfDescription: Int =
                        getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfPurchaseRequestId: Int =
                        getColumnIndexOrThrow(_stmt, "purchase_request_id")
                    val _columnIndexOfProjectCode: Int =
                        getColumnIndexOrThrow(_stmt, "project_code")
                    val _columnIndexOfCustomerName: Int =
                        getColumnIndexOrThrow(_stmt, "customer_name")
                    val _result: DefaultAutoCompleteObj?
                    if (_stmt.step()) {
                        _result = DefaultAutoCompleteObj()
                        // Every column is read as text, and a SQL NULL maps to a null field rather
                        // than an empty string, so callers can tell missing values from blank
                        // ones.
                        _result.id =
                            if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(
                                _columnIndexOfId
                            )
                        if (_stmt.isNull(_columnIndexOfText)) {
                            _result.text = null
                        } else {
                            _result.text = _stmt.getText(_columnIndexOfText)
                        }
                        _result.entity =
                            if (_stmt.isNull(_columnIndexOfEntity)) null else _stmt.getText(
                                _columnIndexOfEntity
                            )
                        _result.country =
                            if (_stmt.isNull(_columnIndexOfCountry)) null else _stmt.getText(
                                _columnIndexOfCountry
                            )
                        _result.display_name =
                            if (_stmt.isNull(_columnIndexOfDisplayName)) null else _stmt.getText(
                                _columnIndexOfDisplayName
                            )
                        _result.trip_name =
                            if (_stmt.isNull(_columnIndexOfTripName)) null else _stmt.getText(
                                _columnIndexOfTripName
                            )
                        _result.destination =
                            if (_stmt.isNull(_columnIndexOfDestination)) null else _stmt.getText(
                                _columnIndexOfDestination
                            )
                        _result.placeholder =
                            if (_stmt.isNull(_columnIndexOfPlaceholder)) null else _stmt.getText(
                                _columnIndexOfPlaceholder
                            )
                        _result.startDate =
                            if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(
                                _columnIndexOfStartDate
                            )
                        _result.endDate =
                            if (_stmt.isNull(_columnIndexOfEndDate)) null else _stmt.getText(
                                _columnIndexOfEndDate
                            )
                        _result.purchase_request_number =
                            if (_stmt.isNull(_columnIndexOfPurchaseRequestNumber)) null
                            else _stmt.getText(_columnIndexOfPurchaseRequestNumber)
                        _result.amount =
                            if (_stmt.isNull(_columnIndexOfAmount)) null else _stmt.getText(
                                _columnIndexOfAmount
                            )
                        _result.account_name =
                            if (_stmt.isNull(_columnIndexOfAccountName)) null else _stmt.getText(
                                _columnIndexOfAccountName
                            )
                        _result.description =
                            if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(
                                _columnIndexOfDescription
                            )
                        _result.purchase_request_id =
                            if (_stmt.isNull(_columnIndexOfPurchaseRequestId)) null else _stmt.getText(
                                _columnIndexOfPurchaseRequestId
                            )
                        _result.project_code =
                            if (_stmt.isNull(_columnIndexOfProjectCode)) null else _stmt.getText(
                                _columnIndexOfProjectCode
                            )
                        _result.customer_name =
                            if (_stmt.isNull(_columnIndexOfCustomerName)) null else _stmt.getText(
                                _columnIndexOfCustomerName
                            )
                    } else {
                        // No matching row yields null rather than an empty object.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val block = dispatchOwner as Function2<Any?, Any?, Any?>
                val value = dispatchArg as String
                val isChecked = p1 as Boolean
                // Kind 7 turns a checkbox toggle into an OnCheckboxChanged event for the captured
                // field value. It always tags the event with FieldContext.TABLE before passing
                // both to the stored two-argument block.
                block.invoke(FormFieldChange.OnCheckboxChanged(value, isChecked), FieldContext.TABLE)
                Unit
            }
            else -> {
                val dao = dispatchOwner as ExpenseDaoImpl
                @Suppress("UNCHECKED_CAST")
                val expenses = dispatchArg as ArrayList<Nothing>
                val connection = p1 as SQLiteConnection
                // The fallback branch uses the insert adapter, not the upsert one, so its conflict
                // behaviour is whatever that adapter defines, unlike kind 2.
                dao.__expenseAccountInsertAdapter.insert(connection, expenses)
                Unit
            }
        }
    }
}
