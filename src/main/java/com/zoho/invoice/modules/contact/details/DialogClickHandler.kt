/*
 * A dialog button listener whose type decides what target and data must be. Type 0 runs a custom
 * button for the contact held by a ContactDetailsFragment. Any other value refreshes a
 * BaseTransactionsFragment's transaction using a string tag, and a wrong pairing throws
 * ClassCastException.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import androidx.compose.animation.b_2
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class DialogClickHandler(val type: Int, val target: Any, val data: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                val customButton = target as CustomButton
                val contactDetailsFragment = data as ContactDetailsFragment
                // The contact id is appended only when entityIDs is non-null; executeCustomButton
                // runs in both cases.
                customButton.entityIDs?.add(contactDetailsFragment.mContactDetailsPresenter.contactId)
                contactDetailsFragment.mContactDetailsPresenter.executeCustomButton(customButton)
            }

            else -> {
                val fragment = target as BaseTransactionsFragment
                val tag = data as String
                with (fragment) {
                    val transactionDetails = presenter.transactionDetails
                    // A missing transaction or currency id is passed as an empty string; false is
                    // passed as the third argument.
                    presenter.refreshTransaction(transactionDetails?.currency_id ?: "", b_2.a(fragment, tag), false)
                }
            }
        }

    }
}
