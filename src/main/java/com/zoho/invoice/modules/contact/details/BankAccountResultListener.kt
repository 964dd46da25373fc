/*
 * Applies an activity result to one of two fragments, chosen by `type`. Type 0 merges a returned
 * BankAccount into the contact details held by the ContactOtherDetailsFragment presenter, then
 * redraws. Any other type stores a returned record name on a CmRecordDetailsFragment and reloads
 * its details. The target is cast to the fragment that matches the type, so the type and the
 * fragment passed in must agree.
 */
package com.zoho.invoice.modules.contact.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.dialog.CmRecordDetailsFragment

/**
 * Type determines the fragment
 * 0- contact details fragment
 * any other value- record details fragment
 */
class BankAccountResultListener(private val target: BaseFragment,
                                private val type: Int): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(it: ActivityResult) {
        when (type) {
            0 -> {
                val fragment = target as ContactOtherDetailsFragment
                val intent = it.data
                // The type 0 branch never checks resultCode. Only a null intent skips it, and
                // onDataCleared still runs when no account came back.
                if (intent != null) {
                    val account = intent.getSerializableExtra("bankAccount") as? BankAccount
                    if (account != null) {
                        // A missing flag counts as add mode, so the account is appended.
                        val isAddMode = intent.getBooleanExtra("isAddMode", true)
                        if (isAddMode) {
                            if (fragment.mPresenter.contactDetails?.bank_accounts == null)
                                // This creates the list only when contactDetails exists; with null
                                // details, every safe call here does nothing.
                                fragment.mPresenter.contactDetails?.bank_accounts = ArrayList()
                            fragment.mPresenter.contactDetails?.bank_accounts?.add(account)
                        } else {
                            // In edit mode the view id is the account's list position. Removing
                            // and then adding at the same index replaces it in place, so with four
                            // accounts and view id 2 the third entry changes and the order stays
                            // the same.
                            val viewId = intent.getLongExtra(AppConstants.viewIdKey, -1L)
                            fragment.mPresenter.contactDetails?.bank_accounts?.removeAt(viewId.toInt())
                            fragment.mPresenter.contactDetails?.bank_accounts?.add(viewId.toInt(), account)
                        }
                    }
                    fragment.onDataCleared()
                }
            }
            else -> {
                val fragment = target as CmRecordDetailsFragment
                // This branch acts only on RESULT_OK, and it reloads the details even when no name
                // was returned.
                if (it.resultCode == Activity.RESULT_OK) {
                    val recordName = it.data?.getStringExtra("record_name")
                    if (StringUtils.isNotEmpty(recordName)) {
                        fragment.presenter.recordName = recordName
                        fragment.updateRecordName()
                    }
                    fragment.presenter.loadRecordDetails()
                }
            }
        }
    }
}
