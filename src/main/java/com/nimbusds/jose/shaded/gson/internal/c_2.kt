/*
 * Handles two toolbar menu actions and one preference click, each by casting the held target to
 * the fragment it works on. With kind 2, menu item 0 of the settings fragment opens a
 * close-register, exit-demo or logout dialog, depending on the registers feature flag, the stored
 * register state, demo mode and the passcode status. With any other kind, menu item 1 of the bank
 * account fragment checks the form fields in a fixed order. It then fills a new BankAccount on the
 * fragment's mPstr.bankDetailsEditpage and passes the account number and IFSC through
 * updateBankField. A preference click opens AddDataTypeCustomField to add or edit a custom field.
 */
package com.nimbusds.jose.shaded.gson.internal

import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import app.databinding.IfscFieldBinding
import app.databinding.VendorBankAccountBinding
import app.listeners3.MultiActionClickListener as ActivityDialogAction
import app.listeners3.PaymentActionClickListener as ActivityDialogListener
import com.zoho.invoice.model.common.BankAccount
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.invoice.ui.CustomFieldsPreferenceFragment as TransactionCustomFieldsFragment
import com.zoho.invoice.util.DialogClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.DismissDialogListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LogoutDialogHelper
import com.zoho.util.DemoModeState
import bankaccount.BankAccountEditFragment
import kc.PreferenceReader
import kotlin.reflect.KClass
import util.InvoiceFeatureAccess

/**
 * The target is cast to a fragment type picked by the callback and by kind, so a target that does
 * not match that type throws ClassCastException at the cast; onPreferenceClick ignores kind.
 */
public class c_2(val target: Any, val kind: Int) :
    Toolbar.OnMenuItemClickListener, Preference.OnPreferenceClickListener {

    // kind 2: logout item of the settings menu; otherwise: save item of the vendor bank account screen
    public override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            2 -> {
                val fragment = target as SettingsFragment
                // Stays false unless the item id is 0, so the toolbar can handle every other item
                // itself.
                var handled = false
                if (item.itemId == 0) {
                    val activity = fragment.requireActivity()
                    if (InvoiceFeatureAccess.isFeatureEnabled("registers")) {
                        val sharedPreferences = activity.getSharedPreferences("ServicePrefs", 0)
                        val preferenceType: KClass<*> = Boolean::class
                        // With the type fixed to Boolean, the register state is read with
                        // getBoolean, and a missing key counts as a closed register (false).
                        val isRegisterOpen: Boolean = when (preferenceType) {
                            String::class -> (sharedPreferences.getString("is_register_open", "")
                                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")) as Boolean
                            Int::class -> sharedPreferences.getInt("is_register_open", -1) as Boolean
                            Boolean::class -> sharedPreferences.getBoolean("is_register_open", false)
                            Float::class -> sharedPreferences.getFloat("is_register_open", -1.0f) as Boolean
                            Long::class -> sharedPreferences.getLong("is_register_open", -1L) as Boolean
                            Set::class -> (sharedPreferences.getStringSet("is_register_open", emptySet())
                                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")) as Boolean
                            else -> throw UnsupportedOperationException("Not yet implemented")
                        }
                        // An open register shows a close-register prompt with action 3 instead of
                        // logging out; a closed one shows the logout prompt with an empty title
                        // and action 2.
                        if (isRegisterOpen) {
                            DialogUtils.showAlertDialogWithResIds(
                                activity,
                                activity.getString(R.string.zb_close_register_title),
                                activity.getString(R.string.zb_close_register_message),
                                R.string.zb_close_register,
                                R.string.zohoinvoice_android_common_cancel,
                                ActivityDialogAction(activity, 3),
                                DismissDialogListener(),
                                true
                            )
                        } else {
                            DialogUtils.showAlertDialogWithResIds(
                                activity,
                                "",
                                activity.getString(R.string.logout_prompt),
                                R.string.zohoinvoice_android_log_out,
                                R.string.zohoinvoice_android_common_cancel,
                                ActivityDialogListener(activity, 2),
                                DialogClickListener(0),
                                true
                            )
                        }
                    } else {
                        // The demo flag is read from DemoPrefs only while the cached value is
                        // null, so later clicks reuse the cached flag even if the stored
                        // preference changes.
                        if (DemoModeState.isDemoMode == null) {
                            DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0)
                                .getBoolean("is_demo_mode", false)
                        }
                        val isDemoMode = DemoModeState.isDemoMode
                        if (isDemoMode!!) {
                            // In demo mode the item leaves demo mode instead of showing a logout
                            // dialog.
                            InvoiceUtil.exitDemoMode(activity, true)
                        } else {
                            val appDelegate = BaseAppDelegate.instance
                            if (appDelegate != null) {
                                // initAppLock is called before PASSCODE_STATUS is read; only a
                                // status of exactly 1 picks the app-lock description with false,
                                // while any other value, including the default -1, picks the
                                // no-app-lock prompt with true.
                                appDelegate.initAppLock()
                                if (PreferenceReader.getInt("PASSCODE_STATUS", -1) == 1) {
                                    LogoutDialogHelper.showLogoutDialog(
                                        activity,
                                        activity.getString(R.string.zohoinvoice_android_logout_desc),
                                        false
                                    )
                                } else {
                                    LogoutDialogHelper.showLogoutDialog(
                                        activity,
                                        activity.getString(R.string.zohoinvoice_android_logout_without_applock_prompt),
                                        true
                                    )
                                }
                            } else {
                                // With no app delegate, the passcode status is never read and the
                                // no-app-lock prompt is shown.
                                LogoutDialogHelper.showLogoutDialog(
                                    activity,
                                    activity.getString(R.string.zohoinvoice_android_logout_without_applock_prompt),
                                    true
                                )
                            }
                        }
                    }
                    // Item 0 counts as handled whichever dialog was shown or whether demo mode was
                    // exited.
                    handled = true
                }
                return handled
            }
            else -> {
                val fragment = target as BankAccountEditFragment
                // Starts true, so item 1 is consumed even when validation fails and nothing is
                // saved.
                var handled = true
                if (item.itemId == 1) {
                    val binding: VendorBankAccountBinding? = fragment.binding
                    // The checks run in order, and only the first failing field gets focus and an
                    // error; nameEdit holds the account number that supplies lastFourDigits below,
                    // and emailEdit holds the repeated number compared against it.
                    if (TextUtils.isEmpty(fragment.binding?.nameEdit?.getText().toString())) {
                        fragment.binding?.nameEdit?.requestFocus()
                        fragment.binding?.nameEdit?.setError(fragment.getString(R.string.zohoinvoice_bank_account_number_error_message))
                    } else if (TextUtils.isEmpty(fragment.binding?.emailEdit?.getText().toString())) {
                        fragment.binding?.emailEdit?.requestFocus()
                        fragment.binding?.emailEdit?.setError(fragment.getString(R.string.zohoinvoice_bank_account_number_error_message))
                    } else if (TextUtils.isEmpty(binding?.footerBinding?.nameEdit?.getText().toString())) {
                        fragment.binding?.footerBinding?.nameEdit?.requestFocus()
                        val footerBinding: IfscFieldBinding? = fragment.binding?.footerBinding
                        footerBinding?.nameEdit?.setError(fragment.getString(R.string.zohoinvoice_android_ifsc_empty_error_message))
                    } else if (fragment.binding?.nameEdit?.getText().toString() != fragment.binding?.emailEdit?.getText().toString()) {
                        fragment.binding?.emailEdit?.requestFocus()
                        fragment.binding?.emailEdit?.setError(fragment.getString(R.string.zohoinvoice_bank_account_mismatch_error_message))
                    } else {
                        // The progress dialog appears only when the screen was not opened from a
                        // contact, and any exception from show is caught so the save steps below
                        // still run.
                        try {
                            if (!fragment.mPstr.isFromContact) {
                                fragment.progressDialog.show()
                            }
                        } catch (e: Exception) {
                        }

                        // A fresh BankAccount replaces any earlier one, so only the fields set
                        // below are kept; every assignment goes through safe calls and is skipped
                        // when bankDetailsEditpage is null.
                        fragment.mPstr.bankDetailsEditpage?.bank_account = BankAccount()
                        fragment.mPstr.bankDetailsEditpage?.bank_account?.gateway = "any_ach_gateway"
                        fragment.mPstr.bankDetailsEditpage?.bank_account
                            ?.bankName = fragment.binding?.amountEdit?.getText().toString()
                        fragment.mPstr.bankDetailsEditpage?.bank_account
                            ?.beneficiaryName = fragment.binding?.beneficiaryNameEdit?.getText().toString()
                        fragment.mPstr.bankDetailsEditpage?.bank_account?.accountType = "checking"
                        // A null binding or text gives an empty string here instead of "null".
                        val accountNumber = fragment.binding?.nameEdit?.getText()?.toString() ?: ""
                        val length = accountNumber.length
                        // For "123456789" (length 9), substring(5, 9) gives "6789"; for "1234" the
                        // length is not above 4, so the whole number is stored.
                        if (length > 4) {
                            fragment.mPstr.bankDetailsEditpage?.bank_account
                                ?.lastFourDigits = accountNumber.substring(length - 4, length)
                        } else {
                            fragment.mPstr.bankDetailsEditpage?.bank_account?.lastFourDigits = accountNumber
                        }
                        // The confirmed account number goes in under "account_number" and the IFSC
                        // under "ifsc_number", in that order.
                        fragment.updateBankField(fragment.binding?.emailEdit?.getText().toString(), "account_number")
                        fragment.updateBankField(fragment.binding?.footerBinding?.nameEdit?.getText().toString(), "ifsc_number")
                    }
                } else {
                    handled = false
                }
                return handled
            }
        }
    }

    /**
     * Always returns true, so the click counts as consumed once the editor has been launched.
     */
    public override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as TransactionCustomFieldsFragment
        val launcher = fragment.activityLauncher
        // The preference key holds the custom field index; a negative index means a new field
        val index = Integer.parseInt(preference.key)
        val intent = Intent(fragment.activity, AddDataTypeCustomField::class.java)
        var customFieldId: String? = null
        // Only a non-negative index looks up an existing field id; for a new field, the "id" extra
        // is put as null.
        if (index >= 0) {
            customFieldId = fragment.transactionSettings?.custom_field?.get(index)?.customfield_id
        }
        intent.putExtra("id", customFieldId)
        // Records "add_custom_field" or "edit_custom_field" with -1 as the first argument, based
        // on the sign of the index.
        fragment.trackCustomFieldError(-1, if (index < 0) "add_custom_field" else "edit_custom_field")
        intent.putExtra("entity", fragment.getEntityName())
        intent.putExtra("entity_constant", fragment.entityType)
        // The intent carries the id, entity name and entity constant to AddDataTypeCustomField
        // through the fragment's activity launcher.
        launcher.launch(intent)
        return true
    }

}
