/*
 * One listener object serves two callbacks, and each callback casts target to the type it needs:
 * the subscription view model for billing results, and the record-creation fragment for toolbar
 * clicks. A target of the other type throws ClassCastException. On a save click, the code first
 * validates the custom fields. A regular record is then sent to the server as JSON. A table line
 * item is instead written to the local database, and the activity finishes with the row index.
 */
package androidx.credentials.playservices

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.DataType
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.StringUtils

import kotlinx.coroutines.flow.update

import org.json.JSONArray
import org.json.JSONObject


import app.exit.CreateCmRecordFragment

class d(val target: Any) : PurchasesUpdatedListener, Toolbar.OnMenuItemClickListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val viewModel = target as InAppSubscribeViewModel
        // Only a success code of 0 with a non-null list hands a purchase to the view model, and
        // only the first purchase is passed on.
        if (billingResult.responseCode == 0 && purchases != null) {
            viewModel.handlePurchase(purchases[0])
            return
        }
        // Any other outcome, including code 0 with a null list, calls copy(false) on the UI state,
        // which sets its first constructor value to false. It then publishes a failure status that
        // carries the billing response code.
        viewModel.uiState.update { it.copy(false) }
        viewModel.purchaseStatus.value = InAppSubscribeViewModel.PurchaseStatus(
            status = "failure",
            responseCode = billingResult.responseCode
        )
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = target as CreateCmRecordFragment
        val itemId = item!!.itemId
        var canSave = false
        // Menu item 0 saves the record.
        if (itemId == 0) {
            fragment.mActivity.hideKeyboard()
            val customFieldsView = fragment.customFieldsView
            // With no custom fields view, validation is skipped. If mandatory validation fails,
            // canSave stays false, but the click is still reported as handled.
            if (customFieldsView == null || customFieldsView.validateMandatoryFields()) {
                if (fragment.presenter.isTableLineItem) {
                    val fieldsView = fragment.customFieldsView
                    if (fieldsView != null) {
                        // A table line item needs at least one filled field. The loop stops at the
                        // first filled one, so the flag ends up reflecting only the last field
                        // examined. For example, [text "", multiselect []] gives false, false, and
                        // the dialog is shown. [text "", text "abc"] breaks at the second field
                        // with true.
                        var hasValidCustomFieldValues = false
                        for (field in fieldsView.collectFieldValues()) {
                            val value = InventoryRequestJson.getCustomFieldValue(field)
                            if (field.data_type == DataType.multiselect.toString()) {
                                val jsonArray = value as? JSONArray
                                // A multiselect value counts as empty only when it is a JSONArray
                                // of length zero, so a value that is not an array counts as
                                // filled.
                                hasValidCustomFieldValues = !(jsonArray != null && jsonArray.length() == 0)
                            } else {
                                hasValidCustomFieldValues = StringUtils.isNotEmpty(value as? String)
                            }
                            if (hasValidCustomFieldValues) {
                                break
                            }
                        }
                        if (!hasValidCustomFieldValues) {
                            val activity = fragment.mActivity
                            // The message is built from string resources and canSave stays false,
                            // so nothing is saved.
                            val dialog = p2_2.d(activity, activity.getString(R.string.zb_cm_minimum_data_message))
                            a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok))
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                // The activity's window is no longer available.
                            }
                        } else {
                            canSave = true
                        }
                    } else {
                        canSave = true
                    }
                } else {
                    canSave = true
                }
            }
            // Even with canSave true, a null custom fields view means nothing is sent or stored.
            if (canSave) {
                val fieldsView = fragment.customFieldsView
                if (fieldsView != null) {
                    val customFieldsList = fieldsView.collectFieldValues()
                    val presenter = fragment.presenter
                    if (!presenter.isTableLineItem) {
                        val params = HashMap<String, Any?>()
                        val jsonObject = JSONObject()
                        // Keys are each field's api_name, with an empty string when it is null, so
                        // fields without a name overwrite one another under "". A table field
                        // becomes {"table_values": [rows]}. A null row still adds an empty object,
                        // which keeps row positions aligned.
                        for (field in customFieldsList) {
                            if (field.data_type == DataType.table.toString()) {
                                val tableValuesJson = JSONArray()
                                val tableValues = field.table_values
                                if (tableValues != null) {
                                    for (row in tableValues) {
                                        val rowJson = JSONObject()
                                        if (row != null) {
                                            for (customField in row) {
                                                rowJson.put(customField.api_name ?: "", InventoryRequestJson.getCustomFieldValue(customField))
                                            }
                                        }
                                        tableValuesJson.put(rowJson)
                                    }
                                }
                                val tableJson = JSONObject()
                                tableJson.put("table_values", tableValuesJson)
                                jsonObject.put(field.api_name ?: "", tableJson)
                                continue
                            }
                            jsonObject.put(field.api_name ?: "", InventoryRequestJson.getCustomFieldValue(field))
                        }
                        params["json"] = jsonObject.toString()
                        params["isEdit"] = presenter.isEdit
                        params["entity"] = presenter.subModule
                        // The entity id falls back to an empty string. The screen stays open and
                        // shows progress until a response arrives.
                        ApiRequestHelper.sendRequest(
                            presenter.mAPIRequestController,
                            126,
                            presenter.entityId ?: "",
                            "&formatneeded=true",
                            null,
                            null,
                            null,
                            params,
                            presenter.subModule,
                            312
                        )
                        presenter.mView?.showProgressBar(true)
                        return true
                    }
                    // Table line items are stored locally and handed back to the calling screen.
                    val params = HashMap<String, Any?>()
                    params["isEdit"] = presenter.isEdit
                    params["entity"] = presenter.subModule
                    params["row_index"] = presenter.rowIndex
                    // The stored values are tagged with edit flag, entity and row index. The
                    // result intent repeats entity and row_index so the caller can locate the
                    // updated row.
                    presenter.mDataBaseAccessor.updateObjectArrayInDB("cm_table_values", customFieldsList, params = params)
                    val dataIntent = Intent()
                    dataIntent.putExtra("entity", fragment.presenter.subModule)
                    dataIntent.putExtra("row_index", fragment.presenter.rowIndex)
                    fragment.mActivity.setResult(Activity.RESULT_OK, dataIntent)
                    fragment.mActivity.finish()
                }
            }
            return true
        }
        // Other menu items return false, leaving them to other handlers.
        return false
    }
}
