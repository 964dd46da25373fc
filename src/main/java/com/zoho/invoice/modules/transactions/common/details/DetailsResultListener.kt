/*
 * Routes fragment results into presenter state according to type. For type 0, a contact person
 * returned by the contact-person bottom sheet is appended to the presenter's details, and every
 * other request key is ignored. For any other type, a debit bank account is added or swapped into
 * the presenter's edit-page data, and the account spinner is rebuilt. The target is cast without a
 * check, so its class must match the type.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import app.constants.AppConstants
import com.zoho.invoice.model.common.BankAccount
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.model.contact.ContactPerson

/**
 * Fragment result listener shared by [DetailsFragment] (type 0) and
 * [VendorFundTransferActivity] (any other type).
 */
class DetailsResultListener(private val target: Any, private val type: Int) : FragmentResultListener {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                val fragment = target as DetailsFragment
                when (requestKey) {
                    "contact_person_bottomsheet_frag_key" -> {
                        // A missing value, or one that is not a ContactPerson, ends the call with
                        // nothing changed.
                        val contactPerson =
                            result.getSerializable(AppConstants.contactPersonKey) as? ContactPerson ?: return
                        val details = fragment.mPresenter.details
                        // When the details have no list yet, a new empty list is created and
                        // written back below, so the first added person starts the list.
                        val contactPersons =
                            if (details?.contact_persons_details != null) fragment.mPresenter.details?.contact_persons_details
                            else arrayListOf()
                        contactPersons?.add(contactPerson)
                        fragment.mPresenter.details?.contact_persons_details = contactPersons
                    }
                }
            }
            else -> {
                val activity = target as VendorFundTransferActivity
                val isAddMode = result.getBoolean("isAddMode", false)
                // The bankAccount entry must hold a BankAccount, because the cast is unchecked. An
                // absent isAddMode is read as false, which means edit mode.
                val bankAccount = result.getSerializable("bankAccount") as BankAccount

                when (isAddMode) {
                    true -> {
                        activity.mPstr.editpageData?.debitBankAccounts!!.add(bankAccount)
                    }
                    false -> {
                        if (activity.mPstr.editpageData != null) {
                            if ((activity.mPstr.editpageData!!.debitBankAccounts) != null) {
                                // Replace the edited account: drop the old entry, then append the new one
                                var pos = 0
                                // pos counts the entries before the match. The first entry with a
                                // matching accountID is removed, and the labelled return stops the
                                // loop at once, so the list is not walked after it changes. For
                                // example, with A, B, C and B edited, pos is 1, B is removed, and
                                // the new B is appended, giving A, C, B. If nothing matches, the
                                // account is only appended.
                                run breaking@{
                                    activity.mPstr.editpageData!!.debitBankAccounts?.forEach {
                                        if (it.accountID == bankAccount.accountID) {
                                            activity.mPstr.editpageData!!.debitBankAccounts?.removeAt(pos)
                                            return@breaking
                                        }
                                        pos++
                                    }
                                }

                                activity.mPstr.editpageData!!.debitBankAccounts?.add(bankAccount)
                            }
                        }
                    }
                }

                // The adapter is rebuilt over the whole updated list.
                activity.binding?.typeSpinner?.adapter = activity.BankAccountAdapter(activity, activity.mPstr.editpageData?.debitBankAccounts!!, true)

                // Selects the last position, which is where the added or replaced account now
                // sits; in the A, C, B example that is index 2.
                activity.binding?.typeSpinner?.setSelection(activity.mPstr.editpageData?.debitBankAccounts?.let { it.size - 1 } ?: 0)
                activity.binding?.buttonRow?.visibility = View.VISIBLE
            }
        }
    }
}
