/*
 * Handles clicks for two unrelated actions, chosen by the constructor's action value, with owner,
 * argument and payload cast to different types for each. Action 0 turns a list of matching
 * contacts into spinner rows and opens a bottom sheet that lists them. Any other action validates
 * a name and email form, builds a SalesPerson, posts it through the transaction screen's presenter
 * and closes the sheet. The casts are unchecked, so a caller that passes the wrong types for its
 * action gets a ClassCastException at click time.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.list.BaseContactsList
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.modules.transactions.common.create.TransactionView
import com.zoho.invoice.modules.transactions.common.create.handlers.FragmentRefHolder
import com.zoho.invoice.util.AppUtils
import app.constants.AppConstants
import app.databinding.AutoCompleteBinding

/**
 * For action 0, owner must be a ContactCreateFragment, argument a String id and payload an
 * ArrayList of BaseContactsList. For any other value they must be an AutoCompleteBinding, a
 * FragmentRefHolder and a BottomSheetDialog.
 */
class ContactActionClickListener2(
    val owner: Any,
    val argument: Any,
    val action: Int,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = owner as ContactCreateFragment
                val duplicateId = argument as String
                val records = payload as ArrayList<BaseContactsList>

                val spinnerItems = ArrayList(records.map { contact ->
                    CommonSpinnerObj().apply {
                        id = contact.contact_id.orEmpty()
                        primaryText = contact.contact_name.orEmpty()
                        // Null or blank parts are dropped before joining, so a contact with only a
                        // mobile gets just that line, and one with neither gets an empty string.
                        secondaryText = listOf(contact.email, contact.mobile_formatted)
                            .filter { !it.isNullOrBlank() }
                            .joinToString(System.lineSeparator())
                    }
                })

                // Only an exact "customers" entity type picks the customer label; every other
                // value falls back to the vendor title.
                val title = if (fragment.mPresenter.entityType == "customers") R.string.customer else R.string.vendor_title
                val bundle = Bundle().apply {
                    putString("title", fragment.getString(R.string.zb_matching_contact_records, fragment.getString(title)))
                    putString("entity", "duplicate_contacts_$duplicateId")
                    putSerializable(AppConstants.dataKey, spinnerItems)
                    putBoolean("selection_by_id", true)
                    putBoolean("is_multi_line_allowed", true)
                }

                CommonSpinnerBottomSheet(null).apply { arguments = bundle }
                    .show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
            }
            else -> {
                val binding = owner as AutoCompleteBinding
                val ref = argument as FragmentRefHolder
                val context = ref.activity
                val sheet = payload as BottomSheetDialog

                val emailField = binding.emailInput
                val nameField = binding.nameInput
                val email = emailField.text?.toString()

                // The checks run in order and stop at the first failure, which gets focus and an
                // inline error; nothing is sent until all of them pass.
                if (nameField.text.isNullOrBlank()) {
                    nameField.requestFocus()
                    nameField.error = context.getString(R.string.zb_name_mandatory_message)
                    return
                }

                if (AppUtils.getVersion(context) == Version.india && email.isNullOrBlank()) {
                    emailField.requestFocus()
                    emailField.error = context.getString(R.string.zohoinvoice_android_enter_email_address)
                    return
                }

                // Outside India a blank email skips the format check, so "  " passes and is stored
                // as an empty string after trimming.
                if (!email.isNullOrBlank() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailField.requestFocus()
                    emailField.error = context.getString(R.string.zohoinvoice_android_customer_errormsg_email)
                    return
                }

                val salesPerson = SalesPerson().apply {
                    salesperson_name = nameField.text?.toString()?.trim()
                    salesperson_email = email?.trim()
                }
                // Sends the new salesperson to the server and shows progress on the transaction screen.
                val fragmentRef = ref.fragmentRef
                // Without a fragment reference no request is sent, but the sheet is still
                // dismissed below.
                if (fragmentRef != null) {
                    val presenter = fragmentRef.fragment.presenter
                    presenter.mAPIRequestController.sendPOSTRequest(329, dataHash = hashMapOf("json" to salesPerson.constructJsonString()))
                    (presenter.mView as TransactionView?)?.showProgressBar(true, true)
                }
                sheet.dismiss()
            }
        }
    }
}
