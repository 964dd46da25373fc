/*
 * Routes a fragment result Bundle to one of four screens, picked by the kind given at
 * construction. Kind 0 selects a customer in RetailCustomerSelectionBS. Kind 1 stores a W9
 * document in ContactCreateFragment. Kind 2 ends the loading state of DetailsFragment. Any other
 * value switches the user role in SelectRegisterFragment. The fragment is cast to the type that
 * matches kind, so a mismatched pair throws ClassCastException when a result arrives. requestKey
 * is never read, so the key this listener is registered under is set by whoever registers it.
 */
package cart.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import common.data.model.customer.RetailCustomer
import app.constants.AppConstants
import register.selectRegister.screen.SelectRegisterFragment

class FragmentResultRouter(val kind : Int, val fragment: Fragment): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(kind){
            0 -> {
                val targetFragment = fragment as RetailCustomerSelectionBS
                val customerKey = AppConstants.contactDetailsKey
                // API 33+ reads the customer through the typed serializable getter
                val customer = (if (Build.VERSION.SDK_INT >= 33) {
                    result.getSerializable(customerKey, RetailCustomer::class.java)
                } else {
                    // A missing entry, or one of another type, gives null here, and then no
                    // customer is selected.
                    result.getSerializable(customerKey) as? RetailCustomer
                }) as RetailCustomer?
                customer?.let {
                    targetFragment.selectCustomer(it)
                }
            }
            1 -> {
                val targetFragment = fragment as ContactCreateFragment
                // The same typed-or-cast read as the customer branch applies, so a missing or
                // mistyped entry leaves the presenter and layout untouched.
                val details = (if (Build.VERSION.SDK_INT >= 33) {
                    result.getSerializable("w9_doc_details", AttachmentDetails::class.java)
                } else {
                    result.getSerializable("w9_doc_details") as? AttachmentDetails
                }) as AttachmentDetails?
                details?.let { attachment ->
                    targetFragment.mPresenter.w9DocDetails = attachment
                    // Once the attachment is on the presenter, the add-document layout is hidden
                    // and the details layout shown; a null binding skips both view changes.
                    targetFragment.getViewBinding()?.w9DocLayout?.addW9DocLayout?.visibility = View.GONE
                    targetFragment.getViewBinding()?.w9DocLayout?.w9DocDetailsLayout?.visibility = View.VISIBLE
                }
            }
            2 -> {
                val targetFragment = fragment as DetailsFragment
                // This branch ignores the bundle and only clears the loading indicator.
                targetFragment.setLoading(false)
            }
            else ->{
                val targetFragment = fragment as SelectRegisterFragment
                val spinnerProps = (if (Build.VERSION.SDK_INT >= 33) {
                    result.getSerializable("expenseSpinnerProps", SpinnerProps::class.java)
                } else {
                    result.getSerializable("expenseSpinnerProps") as? SpinnerProps
                }) as SpinnerProps?
                if (spinnerProps != null && spinnerProps.entity == "user_roles_spinner") {
                    val selectedEntry = spinnerProps.selectedEntry
                    val selectedRoleId: String? = selectedEntry?.id
                    // A switch is requested only when the picked id differs from the role id held
                    // in switchRoleUI. For example, with the current role "A", picking "A" does
                    // nothing and picking "B" calls switchUserRole("B"). If switchRoleUI has no
                    // value yet, any non-null id counts as different.
                    if (selectedRoleId != null
                        && selectedRoleId != targetFragment.switchRoleViewModel.stateHolder.switchRoleUI.value?.roleId
                    ) {
                        targetFragment.switchRoleViewModel.switchUserRole(selectedRoleId)
                    }
                }
            }
        }
    }
}
