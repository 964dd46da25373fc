/*
 * Uses the same mode-switch pattern as the address handler, serving six hosts by casting the host
 * fragment and the raw result to what each mode expects. Mode 0 merges a returned contact person
 * into the presenter's list, either appending it or replacing one by position, then refreshes the
 * list. Mode 1 turns a newly created chart-of-accounts entry into an expense account on the
 * spinner's view model. Mode 2 reacts to a single permission grant, mode 3 restores serial numbers
 * on the item screen, mode 4 starts a payment download, and the default passes both code and
 * intent to the CreateCmRecordFragment presenter.
 */
package com.zoho.invoice.modules.contact.create.contact

import app.billing.model.ExpenseAccountEntity
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.exit.CreateCmRecordFragment
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import app.constants.AppConstants
import ui.intent.DocumentsFragment
import payments.ui.PaymentSuccessFragment
import java.io.Serializable

class ContactPersonResultHandler(
    private val mode: Int,
    private val fragment: Fragment
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(activityResult: Any?) {
        // Only mode 1 assigns this variable; modes 0 and 3 declare their own local named data that
        // shadows it.
        var data: Intent? = null
        when (mode) {
            0 -> {
                val contactFragment = fragment as ContactCreateFragment
                val result = activityResult as ActivityResult
                val data = result.data
                if (data != null) {
                    // The flag defaults to true, so an intent without it is treated as adding a
                    // new person.
                    val isAddContactPerson = data.getBooleanExtra("is_add_contact_person", true)
                    val contactPersonKey = AppConstants.contactPersonKey
                    // API 33+ reads the extra through the typed lookup
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        androidx.dynamicanimation.animation.a_2.b(data, contactPersonKey)
                    } else {
                        data.getSerializableExtra(contactPersonKey) as? ContactPerson
                    }
                    val mContactPerson = serializable as? ContactPerson
                    // A missing or mistyped extra leaves the list untouched and skips the refresh.
                    if (mContactPerson != null) {
                        if (isAddContactPerson) {
                            // The list is created on demand so the first person is not lost in the
                            // safe-call chain; if contactDetails itself is null, both the creation
                            // and the add do nothing.
                            if (contactFragment.mPresenter.contactDetails?.contact_persons == null) {
                                contactFragment.mPresenter.contactDetails?.contact_persons = ArrayList()
                            }
                            contactFragment.mPresenter.contactDetails?.contact_persons?.add(
                                mContactPerson
                            )
                        } else {
                            // On the edit path the intent must carry the edited row's position
                            // under viewIdKey. Removing and then inserting at that index replaces
                            // the entry in place: [A, B, C] with index 1 and B2 becomes [A, C],
                            // then [A, B2, C].
                            val viewIndex: Int = data.getIntExtra(AppConstants.viewIdKey, -1)
                            contactFragment.mPresenter.contactDetails?.contact_persons?.removeAt(
                                viewIndex
                            )
                            contactFragment.mPresenter.contactDetails?.contact_persons?.add(
                                viewIndex,
                                mContactPerson
                            )
                        }
                        // The refresh runs for both add and edit, but only once a person has been
                        // decoded.
                        contactFragment.refreshContactPersons()
                    }
                }
                return
            }

            1 -> {
                val expenseSpinnerFragment = fragment as ExpenseSpinnerFragment
                val result = activityResult as ActivityResult
                // Unlike mode 0, this mode acts only on RESULT_OK.
                if (result.resultCode == Activity.RESULT_OK) {
                    data = result.data
                    if (data != null) {
                        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                            // On API 33 and above the class-typed getSerializableExtra is used,
                            // and older versions read the extra untyped and cast it.
                            data.getSerializableExtra("create_account_selection_result", ChartOfAccountData::class.java)
                        } else {
                            data.getSerializableExtra("create_account_selection_result") as? ChartOfAccountData
                        }
                        (serializable as ChartOfAccountData?)?.let { accountData ->
                            val spinnerViewModel = expenseSpinnerFragment.viewModel as ExpenseSpinnerViewModel
                            // A null organization id, account id or account name becomes an empty
                            // string. Type, formatted type, tax flag and mileage flag pass through
                            // unchanged.
                            val organizationId = BaseAppDelegate.instance?.organizationId
                            spinnerViewModel.addExpenseAccount(
                                ExpenseAccountEntity(
                                    organizationId ?: "",
                                    accountData.accountID ?: "",
                                    accountData.accountName ?: "",
                                    accountData.accountType,
                                    accountData.accountTypeFormatted,
                                    accountData.disableTax,
                                    accountData.isMileage
                                )
                            )
                        }
                    }
                }
                return
            }

            2 -> {
                val documentsFragment = fragment as DocumentsFragment
                // In this mode the result is a single Boolean grant. Granted opens the file
                // chooser; denied shows a toast and does nothing else.
                val isGranted = activityResult as Boolean
                if (isGranted) {
                    documentsFragment.openFileChooser()
                } else {
                    Toast.makeText(
                        documentsFragment.requireContext(),
                        R.string.storage_permission_not_granted,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            3 -> {
                val itemCreateFragment = fragment as ItemCreateFragment
                val result2 = activityResult as ActivityResult
                val data = result2.data
                // The result code is not checked, null extras are passed when there is no intent,
                // and the key is "serial_numbers" where the address handler uses "batches".
                itemCreateFragment.restoreLocationData(data?.extras, "serial_numbers")
                return
            }

            4 -> {
                val paymentSuccessFragment = fragment as PaymentSuccessFragment
                // The result code is not checked; the download starts through the fragment's
                // listener if one is set.
                val result2 = activityResult as ActivityResult
                val paymentSuccessListener =
                    paymentSuccessFragment.listener
                paymentSuccessListener?.startDownload()
                return
            }

            else -> {
                // Unlike the address handler's default branch, which forwards only the code, this
                // one passes both the code and the intent to handleActivityResult.
                val createCmRecordFragment = fragment as CreateCmRecordFragment
                val result2 = activityResult as ActivityResult
                val cmMobilePresenter = createCmRecordFragment.presenter
                if (cmMobilePresenter != null) {
                    cmMobilePresenter.handleActivityResult(result2.resultCode, result2.data)
                }
                return
            }
        }
    }
}
