package app.listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.databinding.LineItemRowBinding
import cart.ui.RetailCouponFragment
import tormeTor.ui.screen.ActionClickListener
import tormeTor.ui.screen.TormeTorFragment
import com.google.android.material.search.SearchView
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.common.CustomSearchLayout
import com.zoho.invoice.common.barcodeScan.CameraPermissionFragment
import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.SuspendBannerFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.util.FabAnimationUtil
import item.ui.screen.RetailLineItemFragment
import ui.fragment.ThermalBluetoothFragment
import app.address.AddressFragment
import ui.screen.OrgAddressFragment
import app.writeoff.WriteOffFragment
import app.entity.mapping.EntityConfig
import dashboard.BusinessDashboardFragment
import callbacks.ActionThunk

/**
 * One listener serves many screens: type selects the branch, and target must be the class that
 * branch casts to. A mismatched pair throws ClassCastException on click.
 * Kind 4 was the 3DS2 SDK's own InformationZoneView click (the library keeps its own); nothing in
 * the app builds this class with it, so it is dropped.
 */
class ClickDispatcher3(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The branch is chosen by type on every click, and target is cast only inside that branch,
        // so a wrong pairing fails at click time and not at construction. Type values 0 to 3 and 5
        // to 19 have their own branches. Any other value, including 4 and negative numbers,
        // reaches the final else branch, which casts target to CustomSearchLayout and invokes its
        // barcodeClickListener.
        when (type) {
            // Hands the click straight to the fragment's openNextScreen. The clicked view is not
            // used.
            0 -> {
                (target as TaxSettingsFragment).openNextScreen()
            }
            // Coupon entry. A blank entry removes the coupon and closes the sheet. Any other entry
            // is sent off for lookup, and the sheet stays open.
            1 -> {
                with(target as RetailCouponFragment) {
                    // The keyboard is hidden before the field is read, so it does not stay over
                    // the screen that follows.
                    mActivity.hideKeyboard(binding?.layout?.coupon)
                    // couponCode is stored on the fragment. It becomes null when the binding or
                    // the layout is gone, and the next check treats that the same as an empty
                    // entry.
                    couponCode = binding?.layout?.coupon?.text?.toString()
                    // Null, empty and whitespace-only input all clear the coupon. For example, an
                    // entry of "   " calls applyCoupon(null) and does not make a lookup.
                    if (couponCode.isNullOrBlank()) {
                        invoiceViewModel.applyCoupon(null)
                        // An empty Bundle is posted under "transaction_coupon_result", so a
                        // listener for that key is told about the change even though no coupon
                        // data comes with it.
                        parentFragmentManager.setFragmentResult("transaction_coupon_result", bundleOf())
                        dismiss()
                    } else {
                        // The lookup runs only when transactionDetails is not null. Otherwise the
                        // click does nothing visible and the sheet stays open.
                        invoiceViewModel.transactionDetails?.let { transaction ->
                            cartViewModel.getCouponDetail(transaction, couponCode)
                        }
                    }
                }
            }
            // Saves a cash transaction from the form, but only after a reason has been chosen.
            2 -> {
                with(target as TormeTorFragment) {
                    // Clicks are ignored while the save button is disabled or after the binding
                    // has been released. This keeps the form from being read when its views are
                    // gone.
                    if (binding != null && binding!!.save.isEnabled) {
                        // A reason id that is null or blank blocks saving and turns on the reason
                        // error state, and none of the form fields are copied.
                        if (viewModel.cashTransactionData.reasonId?.isNotBlank() == true) {
                            mActivity.hideKeyboard()
                            viewModel.cashTransactionData.apply {
                                // Only a checked cashIn control gives "cash_in". An unchecked
                                // control or a missing binding both give "cash_out".
                                cashTransactionType = if (binding?.cashIn?.isChecked == true) "cash_in" else "cash_out"
                                // The amount and notes are copied as raw text, with no trimming or
                                // parsing. They are null if the binding is gone.
                                amount = binding?.amount?.text?.toString()
                                notes = binding?.notesValue?.text?.toString()
                                // nextAction is set to "submit" only for a new record in submit
                                // mode. In edit mode, or outside submit mode, it keeps whatever
                                // value it already had.
                                if (viewModel.repo.isSubmitMode && !isEditMode) {
                                    nextAction = "submit"
                                }
                            }
                            // Called only after every field above is filled in, so the view model
                            // sends the updated cashTransactionData.
                            viewModel.createOrEditCashTransactions()
                        } else {
                            setReasonErrorState(true)
                        }
                    }
                }
            }
            // Clears the search text and then puts the cursor back in the field with the keyboard
            // open, ready for new input.
            3 -> {
                (target as SearchView).clearText()
                // target can be used without another cast here because the cast on the line above
                // smart-casts it.
                target.requestFocusAndShowKeyboard()
            }
            // Asks for the camera permission alone. The answer goes to the callback the fragment
            // registered with permissionLauncher, not back to this listener.
            5 -> {
                (target as CameraPermissionFragment).permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
            // This is the only branch that uses the clicked view, and it throws
            // NullPointerException if onClick gets a null view.
            6 -> {
                (target as ContactCreateFragment).handleClick(v!!)
            }
            // On the first click, builds a menu of payment choices. If the menu has rows, it is
            // shown; otherwise the fragment's own module type is selected directly.
            7 -> {
                with(target as ContactDetailsFragment) {
                    // The rows are built only while fabMenuLayout is empty. Later clicks reuse the
                    // rows already there and skip straight to showing them.
                    if ((binding?.fabMenuLayout?.childCount ?: 0) == 0) {
                        binding?.apply { fabMenuLayout?.removeAllViews() }
                        // This local string hides the fragment's moduleType only inside this
                        // block. The call near the end of the method reads the fragment's own
                        // property again.
                        val moduleType = "${moduleType}"
                        // Inside this apply, this refers to the activity. That is the context
                        // given to canAccessEntity and used to resolve the strings below.
                        mActivity.apply {
                            val iconList = arrayListOf<Int>(
                                R.drawable.ic_zb_payment,
                                R.drawable.ic_zb_advance
                            )
                            // Each Triple holds an entity key, a display label and an icon
                            // resource. The key is handed on with the row's click.
                            val moduleSelectList: ArrayList<Triple<String, String, Int>> = ArrayList()
                            when (moduleType) {
                                "payments_received" -> {
                                    // The advance option is added only when that entity can be
                                    // accessed.
                                    if (EntityConfig.canAccessEntity("customer_advance", this, null)) {
                                        moduleSelectList.add(Triple("customer_advance", getString(R.string.customer_advance), iconList[1]))
                                    }
                                    // The plain payment row is added only after an advance row, so
                                    // the list is either empty or exactly [advance, payment]. For
                                    // example, "payments_received" with access gives
                                    // customer_advance at index 0 and payments_received at index
                                    // 1. Without access it gives an empty list, and the fragment's
                                    // module type is then selected directly.
                                    if (moduleSelectList.isNotEmpty()) {
                                        moduleSelectList.add(
                                            Triple("payments_received", getString(R.string.zohoinvoice_payments_received_invoice_payment), iconList.get(0))
                                        )
                                    }
                                }
                                "payments_made" -> {
                                    // Same rule as the received side, using the vendor advance
                                    // entity.
                                    if (EntityConfig.canAccessEntity("vendor_advance", this, null)) {
                                        moduleSelectList.add(Triple("vendor_advance", getString(R.string.vendor_advance), iconList[1]))
                                    }
                                    // Makes the made side follow the same layout: the advance row
                                    // at index 0 and the bill payment row at index 1, or no rows
                                    // at all.
                                    if (moduleSelectList.isNotEmpty()) {
                                        moduleSelectList.add(
                                            Triple("payments_made", getString(R.string.bill_payment), iconList.get(0))
                                        )
                                    }
                                }
                            }
                            // Any module type other than the two above leaves the list empty, so
                            // no rows are inflated.
                            if (moduleSelectList.isNotEmpty()) {
                                // The index i sets the row's colour, its view id and where it is
                                // inserted in the menu.
                                moduleSelectList.forEachIndexed { i, triple ->
                                    val viewBinding = LineItemRowBinding.inflate(LayoutInflater.from(context))
                                    viewBinding.apply {
                                        label.text = triple.second
                                        fab.setImageResource(triple.third)
                                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                        // Adds a top margin of 30 to both the button and the
                                        // label. The value goes straight to setMargins, so it is
                                        // in pixels.
                                        layoutParams.setMargins(0, 30, 0, 0)
                                        fab.layoutParams = layoutParams
                                        // The same LayoutParams object is given to both views, so
                                        // a change to one changes the other.
                                        label.layoutParams = layoutParams
                                        // Red is the default, so index 0 and any index without a
                                        // case here (4, or 6 and above) are red.
                                        var colorId = R.color.fab_bg_red_color
                                        // With the two-row list built above, the advance row at
                                        // index 0 is red and the payment row at index 1 is green.
                                        // Indexes 2, 3 and 5 are reached only by longer lists.
                                        when (i) {
                                            1 -> {
                                                colorId = R.color.fab_bg_green_color
                                            }
                                            2 -> {
                                                colorId = R.color.fab_bg_blue_color
                                            }
                                            3 -> {
                                                colorId = R.color.fab_bg_yellow_color
                                            }
                                            5 -> {
                                                colorId = R.color.fab_bg_purple_color
                                            }
                                        }
                                        fab.backgroundTintList = ContextCompat.getColorStateList(
                                            mActivity,
                                            colorId
                                        )
                                        // The root's id is set to its index, so the lookup below
                                        // can find and replace an earlier row at the same index.
                                        root.id = i
                                        // A click on a row is passed to ListActionClickListener
                                        // with kind 1, the target fragment and that row's triple.
                                        root.setOnClickListener(ListActionClickListener(1, target, triple))
                                    }
                                    // Any earlier row with this id is removed before the new one
                                    // is added at index i.
                                    try {
                                        binding?.fabMenuLayout?.removeView(binding?.fabMenuLayout?.findViewById(i))
                                        // addView throws IndexOutOfBoundsException when i is
                                        // greater than the current child count.
                                        binding?.fabMenuLayout?.addView(viewBinding.root, i)
                                    } catch (e: Exception) {
                                        // Exceptions from the remove and add are caught, so one
                                        // bad row does not stop the loop. They are recorded as
                                        // non-fatal only when the delegate instance exists and
                                        // isDebugBuild is true.
                                        BaseAppDelegate.instance?.apply {
                                            if (BaseAppDelegate.isDebugBuild()) {
                                                AppticsNonFatals.recordNonFatalException(e,null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This check also runs on later clicks, when the rows already exist: they are
                    // shown and the menu animation plays on coordinatorLayout.
                    if ((binding?.fabMenuLayout?.childCount ?: 0) > 0) {
                        binding?.fabMenuLayout?.visibility = View.VISIBLE
                        FabAnimationUtil.showFabMenu(mActivity, binding?.coordinatorLayout)
                    } else {
                        // With no rows, the fragment's own moduleType, as a string, is selected
                        // directly and no menu opens.
                        setSelectedValue("${moduleType}")
                    }
                }
            }
            // Sends the event "push_to_irp" with an empty payload through viewModel.value.
            8 -> {
                (target as ItemOtherDetailsFragment).viewModel.value.sendEvent("push_to_irp","")
            }
            // Sends the event "open_template_picker" with an empty payload through
            // viewModelDelegate.value.
            9 -> {
                (target as PaymentSubDetailsFragment).viewModelDelegate.value.sendEvent("open_template_picker", "")
            }
            // Turns tax automation on unless it is suspended.
            10 -> {
                with(target as BaseTransactionsFragment) {
                    // When automation is suspended, a banner is shown in childFragmentManager
                    // under the tag "tax_suspended", and the setting is left unchanged.
                    if (presenter.isTaxAutomationSuspended()) {
                        SuspendBannerFragment().show(childFragmentManager, "tax_suspended")
                    } else {
                        setTaxAutomation("automated")
                    }
                }
            }
            // Checks the tax form for the current edition. Only when every check passes does it
            // publish the result and close the sheet.
            11 -> {
                with(target as TaxUpdateBottomSheet) {
                    mActivity.hideKeyboard()
                    // isUnused is true only when the permanent-changes checkbox is visible and
                    // checked. A hidden checkbox counts as false even if it is checked.
                    isUnused = binding?.permanentChangesCheckbox?.visibility == View.VISIBLE && binding?.permanentChangesCheckbox?.isChecked == true
                    // Each failed check below leaves through return@with, so the result block at
                    // the end is never reached. Most failed checks also set isValid to false.
                    var isValid = true
                    // Validation runs only when tax automation is not supported. When it is
                    // supported, the result is published straight away with the fields as they
                    // already are.
                    if (!isTaxAutomationSupported) {
                        // Branches follow the edition version
                        when (version) {
                            // These editions read the tax treatment from the main binding's
                            // spinner, and some of them also read a registration number.
                            Version.uk, Version.eu, Version.mx, Version.uae, Version.saudiarabia, Version.bahrain, Version.oman, Version.germany ->{
                                // Position 0 is the spinner's prompt entry, and real treatments
                                // start at position 1. For example, position 3 maps to list index
                                // 2.
                                val selectedTaxTreatmentPosition = binding?.taxTreatmentSpinner?.selectedItemPosition ?: 0
                                if(selectedTaxTreatmentPosition == 0){
                                    // UK, EU and Germany name the missing choice as a VAT
                                    // treatment. UAE, Saudi Arabia, Bahrain and Oman name it as a
                                    // tax treatment.
                                    val message = if(version == Version.uk || version == Version.eu || version == Version.germany){
                                        getString(R.string.select_a_choice, getString(R.string.zb_vat_treatment))
                                    }else{
                                        getString(R.string.select_a_choice, getString(R.string.tax_treatment))
                                    }
                                    val alertDialog = AlertDialog.Builder(mActivity).setMessage(message).create()
                                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                                    // If the window can no longer show the dialog, show() throws
                                    // BadTokenException, which is ignored here. In that case
                                    // isValid stays true, but the return below still skips the
                                    // result.
                                    try {
                                        alertDialog.show()
                                        isValid = false
                                    } catch (e: WindowManager.BadTokenException) {
                                    }
                                    return@with
                                }else {
                                    // UK, EU, Mexico and Germany look up the position in
                                    // taxTreatments. The other editions in this branch use
                                    // filteredTaxTreatments, so the spinner's entries have to be
                                    // in the same order as whichever list is used.
                                    val selectedTaxTreatmentList = if(version == Version.uk || version == Version.eu || version == Version.mx|| version == Version.germany){
                                        taxTreatments
                                    }else{
                                        filteredTaxTreatments
                                    }
                                    // getOrNull gives null instead of throwing when the position
                                    // is beyond the list. The code and its formatted text are
                                    // taken from the same entry.
                                    selectedTaxTreatment = selectedTaxTreatmentList?.getOrNull(selectedTaxTreatmentPosition - 1)?.value
                                    unusedText = selectedTaxTreatmentList?.getOrNull(selectedTaxTreatmentPosition - 1)?.value_formatted
                                }
                                // The registration number is checked only while its layout is
                                // visible. When the layout is hidden, taxRegistrationNo keeps its
                                // earlier value.
                                if(binding?.taxRegNumberLayout?.visibility == View.VISIBLE){
                                    // An empty number puts the error on the field itself, not in a
                                    // dialog, and focuses the field.
                                    if(binding?.taxRegNumberValue?.text?.isEmpty() == true){
                                        binding?.taxRegNumberValue?.apply {
                                            requestFocus()
                                            setError(getString(R.string.zb_enter_valid_value, getString(R.string.tax_registration_number)))
                                        }
                                        return@with
                                    }else {
                                        // For Oman, the number must be 10 to 15 letters or digits.
                                        // For example, 12 characters pass and 9 fail.
                                        val taxRegNoPattern = if(version == Version.oman){
                                            "^[a-zA-Z0-9]{10,15}$".toRegex()
                                        }else{
                                            "".toRegex()
                                        }
                                        // The pattern check applies only to Oman. The other
                                        // editions in this branch just need a non-empty number.
                                        if(!(binding?.taxRegNumberValue?.text?.toString()?: "").matches(taxRegNoPattern) && version == Version.oman){
                                            binding?.taxRegNumberValue?.apply {
                                                requestFocus()
                                                setError(getString(R.string.trn_invalid_message))
                                            }
                                            return@with
                                        }
                                    }
                                    // The value is stored trimmed, but the Oman check above used
                                    // the text before trimming.
                                    taxRegistrationNo = binding?.taxRegNumberValue?.text?.toString()?.trim()
                                }
                            }
                            // These editions read from gstInfoBinding, and its spinner uses the
                            // same rule of position minus one.
                            Version.kenya, Version.southafrica, Version.india -> {
                                val selectedTaxTreatmentPosition = gstInfoBinding?.treatmentSpinner?.selectedItemPosition ?: 0
                                if (selectedTaxTreatmentPosition == 0) {
                                    // India names the missing choice as a GST treatment. Kenya and
                                    // South Africa name it as a VAT treatment.
                                    val message = if (version == Version.india) {
                                        getString(R.string.select_a_choice, getString(R.string.gst_treatment))
                                    } else {
                                        getString(R.string.select_a_choice, getString(R.string.zb_vat_treatment))
                                    }
                                    val alertDialog = AlertDialog.Builder(mActivity).setMessage(message).create()
                                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                                    try {
                                        alertDialog.show()
                                        isValid = false
                                    } catch (e: WindowManager.BadTokenException) {
                                    }
                                    return@with
                                } else {
                                    selectedTaxTreatment = taxTreatments?.getOrNull(selectedTaxTreatmentPosition - 1)?.value
                                    unusedText = taxTreatments?.getOrNull(selectedTaxTreatmentPosition - 1)?.value_formatted
                                }
                                if (gstInfoBinding?.taxRegNumberLayout?.visibility == View.VISIBLE) {
                                    // Surrounding spaces are removed before the checks below, so
                                    // the value they test is the value that gets stored.
                                    val gstin = (gstInfoBinding?.taxRegNumberInput?.text?.trim()).toString()
                                    when (version) {
                                        Version.kenya -> {
                                            // Kenya needs A or P in either case, then nine digits,
                                            // then one letter, 11 characters in all. For example,
                                            // "P123456789X" passes.
                                            if (gstin.matches("[APap]{1}[0-9]{9}[a-zA-Z]{1}".toRegex()) &&
                                                gstin.length == 11
                                            ) {
                                                taxRegistrationNo = gstin
                                            } else {
                                                gstInfoBinding?.taxRegNumberInput?.requestFocus()
                                                gstInfoBinding?.taxRegNumberInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                                                isValid = false
                                                return@with
                                            }
                                        }
                                        Version.southafrica -> {
                                            // South Africa needs a 4 followed by nine digits, 10
                                            // characters in all. For example, "4123456789" passes
                                            // and "5123456789" fails.
                                            if (gstin.matches("^4\\d{9}+$".toRegex()) &&
                                                gstin.length == 10
                                            ) {
                                                taxRegistrationNo = gstin
                                            } else {
                                                gstInfoBinding?.taxRegNumberInput?.requestFocus()
                                                gstInfoBinding?.taxRegNumberInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                                                isValid = false
                                                return@with
                                            }
                                        }
                                        else -> {
                                            // India only needs a non-empty number, with no format
                                            // check.
                                            if (TextUtils.isEmpty(gstin)) {
                                                gstInfoBinding?.taxRegNumberInput?.requestFocus()
                                                gstInfoBinding?.taxRegNumberInput?.error = getString(R.string.gstin_mandatory_message)
                                                isValid = false
                                                return@with
                                            }
                                            else taxRegistrationNo = gstin
                                        }
                                    }
                                } else {
                                    // Unlike the first group, a hidden layout here sets the number
                                    // to an empty string instead of keeping the old value.
                                    taxRegistrationNo = ""
                                }
                            }

                            // This edition has no checks. The checkbox alone chooses
                            // "eu_vat_not_registered" over "none".
                            Version.global_moss -> {
                                selectedTaxTreatment = if (binding?.trackDigitalServiceLayout?.checkbox?.isChecked == true) {
                                    "eu_vat_not_registered"
                                } else {
                                    "none"
                                }
                            }

                            // These editions either take Avalara codes or check whether the
                            // contact is taxable or exempt.
                            Version.us, Version.canada, Version.australia ->{
                                // With Avalara on, the use code and exemption number are copied as
                                // raw text and nothing else is checked. isTaxable, taxId and
                                // taxExempt keep their earlier values.
                                if (isAvalaraEnabled) {
                                    avalaraUseCodeId = binding?.avalaraUseCodeLayout?.useCodeInput?.text?.toString()
                                    avalaraExemptionNumber = binding?.avalaraUseCodeLayout?.exemptionNumberInput?.text?.toString()
                                } else {
                                    if (taxPreferenceBinding?.taxable?.isChecked == true) {
                                        isTaxable = true
                                        val selectedTaxPosition = taxRateBinding?.taxRateSpinner?.selectedItemPosition ?: 0
                                        // Position 0 is the prompt entry, so a taxable contact
                                        // must pick a real rate. Otherwise a dialog shows the
                                        // mandatory-tax message.
                                        if (selectedTaxPosition == 0) {
                                            val alertDialog = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.tax_mandatory_message)).create()
                                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                                            try {
                                                alertDialog.show()
                                                isValid = false
                                            } catch (e: WindowManager.BadTokenException) {
                                            }
                                            return@with
                                        } else {
                                            // Both the id and the name are taken from entry
                                            // position minus one of taxes. taxExempt is cleared so
                                            // that no exemption from an earlier choice is sent
                                            // with a tax.
                                            taxId = taxes?.getOrNull(selectedTaxPosition - 1)?.tax_id
                                            taxExemptionCode = taxes?.getOrNull(selectedTaxPosition - 1)?.tax_name
                                            taxExempt = null
                                        }
                                    } else {
                                        isTaxable = false
                                        // A non-taxable contact must give an exemption reason.
                                        val exemptionReason = taxRegNumberBinding?.reasonInput?.text?.toString()
                                        if (TextUtils.isEmpty(exemptionReason)) {
                                            taxRegNumberBinding?.reasonInput?.apply {
                                                requestFocus()
                                                error = getString(R.string.tax_exemption_mandatory_message_for_customer)
                                            }
                                            isValid = false
                                            return@with
                                        } else if (version == Version.australia &&
                                            !taxExemptionCodes.contains(exemptionReason)
                                        ) {
                                            taxRegNumberBinding?.reasonInput?.apply {
                                                requestFocus()
                                                error = getString(R.string.zb_valid_tax_exemption_error_message)
                                            }
                                            isValid = false
                                            return@with
                                        } else {
                                            taxExempt = exemptionReason
                                            // A tax authority is needed only while cylaRelLayout
                                            // is visible. When it is hidden, cylaRel keeps its
                                            // earlier value.
                                            cylaRelBinding?.apply {
                                                if (cylaRelLayout?.visibility == View.VISIBLE) {
                                                    val authority = cylaRelBinding?.cylaRelInput?.text?.toString()
                                                    if (TextUtils.isEmpty(authority)) {
                                                        cylaRelBinding?.cylaRelInput?.apply {
                                                            requestFocus()
                                                            error = getString(R.string.tax_authority_mandatory_message)
                                                        }
                                                        isValid = false
                                                        return@with
                                                    } else {
                                                        cylaRel = authority
                                                    }
                                                }
                                            }
                                            // taxId is cleared so that an exempt contact is not
                                            // also sent with a tax id.
                                            taxId = null
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    // Every field goes into the Bundle, including fields this click did not set,
                    // which carry their earlier values.
                    if (isValid) {
                        val data = Bundle().apply {
                            // The this@with qualifier makes it clear that the sheet's isTaxable is
                            // read, not a member of the Bundle being built.
                            putBoolean("is_taxable", this@with.isTaxable)
                            putString("tax_id", taxId)
                            putString("tax_exempt", taxExempt)
                            putString("tax_name", taxExemptionCode)
                            putString("tax_authority", cylaRel)
                            // The isUnused flag from the start of this branch is sent under the
                            // key "settings_made_permanent".
                            putBoolean("settings_made_permanent", isUnused)
                            putString("tax_treatment", selectedTaxTreatment)
                            putString(
                                "tax_treatment_formatted",
                                unusedText
                            )
                            putString("tax_registration_no", taxRegistrationNo)
                            putString("avalara_exemption_number", avalaraExemptionNumber)
                            putString("avalara_use_code_id", avalaraUseCodeId)
                        }
                        // The result goes to whatever listener the parent fragment manager holds
                        // for "contact_tax_details", and the sheet then closes.
                        parentFragmentManager.setFragmentResult("contact_tax_details", data)
                        dismiss()
                    }
                }
            }
            // Opens the bill reconciliation details set to ViolationType.PR_MISMATCH.
            12 -> {
                (target as DetailsFragment).showBillReconciledDetails(
                    ViolationType.PR_MISMATCH
                )
            }
            // Sends the event "reject_e_invoice" with an empty payload through getViewModel().
            13 -> {
                (target as OtherDetailsFragment).getViewModel().sendEvent("reject_e_invoice","")
            }
            14 -> {
                with(target as AddressFragment) {
                    // The confirmation's action is handled by ActionClickListener with this
                    // fragment and kind 3.
                    mActivity.showExitConfirmationDialog(ActionClickListener(this, 3))
                }
            }
            15 -> {
                with(target as OrgAddressFragment) {

                    // When storage permission is already held, the fragment goes straight on.
                    // Otherwise the permission dialog is shown, with 0 and this fragment passed to
                    // it.
                    if (PermissionHelper.hasStoragePermission(mActivity)) {
                        onStorageAccessGranted()
                    } else {
                        PermissionHelper.showPermissionDialogForFragment(
                            0,
                            this
                        )
                    }
                }
            }
            16 -> {
                with(target as RetailLineItemFragment) {
                    // The 17 here is a kind passed to ActionThunk, separate from this class's type
                    // 17. The thunk runs only if runIfNotTracked calls the block.
                    runIfNotTracked { ActionThunk(this, 17).invoke() }
                }
            }
            17 -> {
                with(target as WriteOffFragment) {
                    binding?.closeButton?.apply {
                        // The sheet closes only while its close button is visible. A hidden button
                        // or a missing binding leaves the click with no effect.
                        if (visibility == View.VISIBLE) {
                            dismiss()
                        }
                    }
                }
            }
            18 -> {
                (target as BusinessDashboardFragment).startActivity(Intent(target.requireContext(), VendorFundTransferActivity::class.java))
            }
            // Asks the fragment to load printers again. The clicked view is not used.
            19 -> {
                (target as ThermalBluetoothFragment).loadPrinters()
            }
            else -> {
                (target as CustomSearchLayout).barcodeClickListener.invoke()
            }
        }
    }
}
