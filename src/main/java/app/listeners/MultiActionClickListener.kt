/*
 * Gathers many click handlers behind one View.OnClickListener: a target object and an integer type
 * pick a branch in onClick, which casts the target and acts on it. Branches open modules and
 * dialogs, step a quantity field down or up, confirm a pending transaction save, and send an
 * entity-name request. The batch-row constructor always sets type 2, and type 3 wraps a plain
 * lambda that receives the clicked view. Any type without its own branch expects a
 * MileageSpoofBottomSheet.
 */
package app.listeners

import com.zoho.erp.retail.R
import android.widget.CompoundButton
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.retail.batch.BatchAdapter
import bankaccount.BankAccountFragment
import barcodeScan.NativeScanItemSelFragment
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.transactions.common.create.handlers.TextJoiner
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.StringUtils
import mileage.MileageSpoofBottomSheet
import payments.gateway.presentation.dialogs.CancelPaymentDialog
import analytics.ModuleNavigator
import kotlin.math.max

class MultiActionClickListener : View.OnClickListener {

    /**
     * Cast in each branch to the class that type needs; a mismatch throws ClassCastException at
     * click time.
     */
    val target: Any

    val type: Int

    /**
     * Batch-row constructor: it stores the row's view holder as the target and fixes type 2, the
     * increase-quantity branch.
     */
    constructor(adapter: BatchAdapter, lineViewHolder: BatchAdapter.LineViewHolder) {
        this.target = lineViewHolder
        this.type = 2
    }

    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val taxPreferencesFragment2 = target as TaxPreferencesFragment2
                val bundle = Bundle()
                bundle.putString("entity", "pms_tax_preference")
                // The same key pms_tax_preference is used both as the bundle's entity value and as
                // the module to navigate to.
                ModuleNavigator.navigateToModule(bundle, "pms_tax_preference", taxPreferencesFragment2)
            }
            1 -> {
                val nativeScanItemSelFragment = target as NativeScanItemSelFragment
                nativeScanItemSelFragment.binding?.let {
                    val quantityEditText = it.itemDetails.quantityLayout.tvQty
                    // Subtracts one and clamps at zero: "3" becomes 2.0 and "0.5" becomes 0.0
                    // before formatting.
                    quantityEditText.setText(StringUtils.formatDecimal(max(StringUtils.parseDouble(quantityEditText.text.toString()) - 1.0, 0.0).toString()))
                    // Moves the cursor after the new text. If the binding is gone, the whole step
                    // is skipped.
                    quantityEditText.setSelection(quantityEditText.text?.length ?: 0)
                }
            }
            2 -> {
                val lineViewHolder = target as BatchAdapter.LineViewHolder
                val binding = lineViewHolder.binding
                val text = binding.quantityLayout.quantityInput.text
                val quantity = StringUtils.parseDouble(text?.toString())
                // The increase button of a batch row (the decrease button is
                // CrashTrackingCheckListener): adds one, e.g. 1.5 becomes 2.5.
                val number: Number = quantity + 1
                binding.quantityLayout.quantityInput.setText(StringUtils.formatDecimal(number))
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (View) -> Unit
                // The lambda receives the clicked view; a null view skips it.
                v?.let(onClick)
            }
            4 -> {
                val view = target as AppticsWidget
                // Passes the clicked view, which may be null, to the widget's row toggle.
                view.toggleRowSwitch(v)
            }
            5 -> {
                val mainNavigationActivity = target as MainNavigationActivity
                // Types 5 and 10 both go through checkForDemoOrgAndProceed with true and a block,
                // on different activities.
                mainNavigationActivity.checkForDemoOrgAndProceed(true) { androidx.compose.foundation.gestures.z(7).invoke() }
            }
            6 -> {
                val alertDialog = target as AlertDialog
                TextJoiner.sharedFragment?.let {
                    // isConfirmed is set before saveTransaction so the save sees the confirmation.
                    // With no shared fragment nothing is saved, but the dialog still closes.
                    it.dataHelper.isConfirmed = true
                    it.saveTransaction()
                }
                alertDialog.dismiss()
            }
            7 -> {
                val detailsFragment = target as DetailsFragment
                val presenter = detailsFragment.mPresenter
                val detailsVendorName = presenter.getAvalaraEntityName()
                // With no entity name, no request is sent; instead a warning event records the
                // module, or an empty string when the module is null.
                if (detailsVendorName.isBlank()) {
                    val properties = HashMap<String, String>(1)
                    properties["module"] = presenter.module ?: ""
                    TrackingUtils.trackEventWithProperties("avalara_entity_name_not_available", "warning", properties)
                } else {
                    // The name is appended as an &entity= query part, so a name Vendor1 gives
                    // &entity=Vendor1. The loading state is set only after the request is sent.
                    ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 196, presenter.entityId, "&entity=".plus(detailsVendorName), null, null, null, null, null, 504)
                    presenter.mView?.updateLoadingState(true, false)
                }
            }
            8 -> {
                val payViaICICIActivity = target as PayViaICICIActivity
                // Uses the spinner's selected position, or 0 when there is no binding. getOrNull
                // means the click does nothing when the position falls outside the account list or
                // the page data is missing.
                payViaICICIActivity.mPstr.editpageData?.debitBankAccounts?.getOrNull(payViaICICIActivity.binding?.fromAccountSpinner?.selectedItemPosition ?: 0)?.let {
                    val bundle = Bundle()
                    // The chosen account is passed as a Serializable under bankAccount.
                    bundle.putSerializable("bankAccount", it)
                    BankAccountFragment().apply {
                        arguments = bundle
                    }.show(payViaICICIActivity.supportFragmentManager, "createBankAccountFragment")
                }
            }
            9 -> {
                val cancelPaymentDialog = target as CancelPaymentDialog
                cancelPaymentDialog.dismiss()
            }
            10 -> {
                val detailsActivity = target as DetailsActivity
                detailsActivity.checkForDemoOrgAndProceed(true) { androidx.compose.foundation.gestures.z(11).invoke() }
            }
            else -> {
                (target as MileageSpoofBottomSheet).run {
                    // The result is posted under mileage_spoof_bottom_sheet through the parent
                    // fragment manager before the sheet is dismissed.
                    parentFragmentManager.setFragmentResult("mileage_spoof_bottom_sheet", androidx.compose.foundation.contextmenu.t.a("action", "ACTION_START_AGAIN"))
                    dismiss()
                }
            }
        }
    }
}
