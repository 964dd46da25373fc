/*
 * Routes a single View click to one of many screen actions, using the integer type fixed at
 * construction to choose both the class target is cast to and what is done with it. onClick is the
 * only entry point: each branch casts target, then calls into that host's own methods, fragment
 * manager or result launchers. No state is kept between clicks beyond the two constructor values,
 * so the builder of the listener must pair each type with the matching host.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.View.OnClickListener
import androidx.core.os.bundleOf
import bankaccount.BankAccountFragment
import ll.CardCreationSheet
import checkout.ui.RetailCheckoutFragment
import com.zoho.accounts.zohoaccounts.CloseAccountDialogFragment
import com.zoho.accounts.zohoaccounts.WebSessionHandler
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.settings.preferences.SignatureActivity
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import taxexemption.ContactPromptHandler
import app.transaction.irn.AssociateIrnBottomSheet
import app.authorize.setup.GatewayConnectFragment
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import app.authorize.setup.PaymentGatewayFragment2
import app.ui.dialogs.ScheduleDemoRequestFragment
import util.InAppPurchasePlans
import util.PlanDetailsFragment

/**
 * type selects both the cast and the action, so a wrong pairing throws ClassCastException on
 * click. Any type above 20 is handled as ContactPromptHandler.
 * Type 2 was Material TextInputLayout's own end-icon click (the library keeps its own); nothing in
 * the app builds this class with it, so it is dropped.
 */
class ClickDispatcher2(
    val target: Any,
    val type: Int
) : OnClickListener {
    /**
     * The view argument is passed on only by the branches for types 6 and 9; every other branch
     * ignores it.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Calls a member reached through the TaxSettingsFragment type name, handing it the
                // cast host as its argument.
                TaxSettingsFragment.onRegisteredDateClick(target as TaxSettingsFragment)
            }
            1 -> {
                (target as RetailCheckoutFragment).showPaymentConfirmation("zb_credit")
            }
            3 -> {
                (target as CloseAccountDialogFragment).let {
                    // Closes the account through the shared WebSessionHandler instance; user is
                    // force-unwrapped, so a click while the dialog's user is null throws
                    // NullPointerException.
                    WebSessionHandler.getInstance().closeAccount(
                        it.requireContext(),
                        it.user!!,
                        it.dismissListener
                    )
                }
            }
            4 -> {
                val activity = target as ZFMileageGPS
                // Branches are tried in order: on Android 11 (R) and later the app settings screen
                // opens unconditionally; below that it opens only if the stored denial flag is
                // set, otherwise a permission request is made.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        activity.startActivityForResult(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The package: URI points the system details screen at this app so
                                // its permissions can be changed there; the result comes back
                                // under request code 111.
                                data = Uri.parse("package:${activity.packageName}")
                            },
                            111
                        )
                        // Sets tracking state 4 right after launching settings; the second branch
                        // makes the same call.
                        activity.setTrackingState(4)
                    }

                    // Reads the denial flag from the private UserPrefs file, defaulting to false
                    // when it was never written, which sends that case to the request branch.
                    activity.getSharedPreferences(
                        "UserPrefs",
                        Context.MODE_PRIVATE
                    )
                        .getBoolean(
                            "is_location_permission_denied",
                            false
                        ) -> {
                        activity.startActivityForResult(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.parse("package:${activity.packageName}")
                            },
                            111
                        )
                        activity.setTrackingState(4)
                    }

                    else -> {
                        // Requests permissions through PermissionHelper with request code 2,
                        // reached when neither the API level nor the stored flag leads to
                        // settings.
                        PermissionHelper.requestPermissions(
                            2,
                            activity
                        )
                    }
                }
            }
            5 -> {
                val fragment = target as GSFragmentActivity
                // The sheet gets supportRequestType 2 as its only argument and is shown on the
                // activity's fragment manager.
                ScheduleDemoRequestFragment().apply {
                    arguments = bundleOf(
                        "supportRequestType" to 2
                    )
                }.show(fragment.supportFragmentManager, "")
            }
            6 -> {
                EmailTransactionActivity.attachItem(target as EmailTransactionActivity, view)
            }
            7 -> {
                val contactCreateFragment = target as ContactCreateFragment

                // The action extra puts LineItemActivity into bank-account mode, and its result
                // returns through the fragment's bankAccountLauncher.
                val intent = Intent(
                    contactCreateFragment.mActivity,
                    LineItemActivity::class.java
                )
                intent.putExtra(
                    "action",
                    "add_edit_bank_account"
                )
                contactCreateFragment.bankAccountLauncher.launch(intent)
            }
            8 -> {
                val fragment = target as ContactOtherDetailsFragment
                // Flips the flag before reloading so loadCommentsPreview renders the new state;
                // two clicks restore the original view.
                fragment.isCommentsExpanded = !fragment.isCommentsExpanded
                // Refresh comments display
                fragment.loadCommentsPreview()
            }
            9 -> {
                (target as BaseTransactionsFragment).showInfoDialog(view)
            }
            10 -> {
                // Shown on AddLineItemFragment's child fragment manager, so the sheet is tied to
                // that fragment's lifecycle.
                ListFilterBottomSheet().show(
                    (target as AddLineItemFragment).childFragmentManager,
                    "common_spinner_bottomsheet"
                )
            }
            11 -> {
                (target as SignatureBottomSheet).apply {
                    // Clears the selection before the signature screen opens; if signatureLauncher
                    // is null nothing launches, but the tracking event is still sent.
                    viewModel.selectedSignature = null
                    val intent = Intent(mActivity, SignatureActivity::class.java)
                    signatureLauncher?.launch(intent)
                    TrackingUtils.trackEvent("launch_signature_activity", "template_customisation")
                }
            }
            12 -> {
                val activity = target as CreateManualJournalsActivity
                // Only hides the attachment overlay; no other state changes here.
                activity.setAttachmentOverlayVisible(false)
            }
            13 -> {
                val activity = target as MileageOptionsActivity
                // Tracking starts only through runIfNotDemo, which decides whether the block runs.
                activity.runIfNotDemo { activity.startGPSTracking() }
            }
            14 -> {
                (target as AssociateIrnBottomSheet).dismiss()
            }
            15 -> {
                val fragment = target as SerialNumberSelectionFragment
                // Persist currently selected serial numbers, then continue barcode scanning
                if (fragment.validateMaxSelection()) {
                    fragment.presenter?.setSelectedSerialNumbers(fragment.serialNumbers)
                    fragment.presenter?.barcodeScanner?.startScan()
                }
            }
            16 -> {
                val fragment = target as ItemCreateFragment
                fragment.mActivity.hideKeyboard()
                fragment.setSaveEnabled(true)
            }
            17 -> {
                val fragment = target as CardCreationSheet
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // Shares the link field's current text; if binding or the field is null the
                    // extra is null.
                    putExtra(Intent.EXTRA_TEXT, fragment.binding?.linkEditText?.text?.toString())
                    type = "text/plain"
                }

                // createChooser always shows the system picker, titled from share_link_using,
                // rather than a default app.
                val shareIntent = Intent.createChooser(sendIntent, fragment.getString(R.string.share_link_using))
                fragment.startActivity(shareIntent)
            }
            18 -> {
                val activity = target as VendorFundTransferActivity
                val editData =
                    activity.mPstr.editpageData ?: return
                // Uses the spinner's selected position, or 0 when binding or spinner is null;
                // getOrNull turns an out-of-range index into null, which returns early. Example:
                // position 2 with two accounts shows nothing.
                val debitBankAccount = editData.debitBankAccounts?.getOrNull(
                    activity.binding?.typeSpinner?.selectedItemPosition ?: 0
                ) ?: return
                // The account is passed as a Serializable under bankAccount for
                // BankAccountFragment to read.
                val args = Bundle().apply {
                    putSerializable(
                        "bankAccount",
                        debitBankAccount
                    )
                }
                BankAccountFragment().let {
                    it.arguments = args
                    it.show(
                        activity.supportFragmentManager,
                        "createBankAccountFragment"
                    )
                }
            }
            19 -> {
                val fragment = target as GatewayConnectFragment
                // Shows the delete confirmation through PaymentGatewayFragment2's helper with the
                // connect fragment and the localized message.
                PaymentGatewayFragment2.showDeleteConfirmation(
                    fragment,
                    fragment.getString(R.string.zb_delete_pg_confirmation_text)
                )
            }
            20 -> {
                val fragment = target as PlanDetailsFragment
                (fragment.purchaseUpdateListener as InAppPurchasePlans?)?.view?.refreshPlans()
            }
            else -> {
                // Besides types above 20, negative values and 2 also land here, so each is cast to
                // ContactPromptHandler.
                val handler = target as ContactPromptHandler
                // Shows the exit dialog on the handler's activity in the mode the handler stores.
                handler.mActivity.showExitConfirmationDialog(handler.exitDialogMode)
            }
        }
    }
}
