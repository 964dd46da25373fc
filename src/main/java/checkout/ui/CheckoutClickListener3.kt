/*
 * Handles a click by running one of nineteen actions, chosen by actionId, and casts target to the
 * type each action expects. Most branches forward to one method on the target. The inline branches
 * open a manufacturer-specific help page in a Custom Tab, copy signature inputs into a template
 * before saving, open a promotion link chosen by module, toggle a footer, and build an attachment
 * delete-confirmation dialog. Any id above 17 falls to the attachments branch, and a target of the
 * wrong type throws ClassCastException on click.
 */
package checkout.ui

import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.constants.AppConstants
import analytics.ModuleNavigator
import app.authorize.setup.ChooserFragment
import app.documents.AttachmentsFragment
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.EmptyOnClickListener
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.ContactPickerClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.ErrorDisplayBottomSheetFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import dashboard.BusinessDashboardFragment
import promotion.PromotionBottomSheetFragment
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import ui.progress.RevenueRecognitionFragment

class CheckoutClickListener3(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                (target as RetailCheckoutFragment).showPaymentConfirmation("Loyalty")
            }
            // Only three manufacturer names are matched, by a lowercase contains test, so any
            // manufacturer string that includes one of them matches. Every other device gets an
            // empty URL and nothing opens.
            1 -> (target as ZFMileageGPS).run {
                val mAndroidVersion = Build.VERSION.SDK_INT
                // Each manufacturer has two pages, and SDK_INT 31 or higher picks the variant with
                // the section anchor. Example: a device whose manufacturer contains the second
                // name and runs SDK 30 gets the plain page.
                val helpURL = when {
                    Build.MANUFACTURER?.lowercase()?.contains("vivo") == true -> {
                        if (mAndroidVersion >= 31) "https://www.help.example/expense/kb/android/vivo/?hide_navigation_bands=true#vivo-devices-running-android-version---12-and-above"
                        else "https://www.help.example/expense/kb/android/vivo/?hide_navigation_bands=true"
                    }
                    Build.MANUFACTURER?.lowercase()?.contains("oneplus") == true -> {
                        if (mAndroidVersion >= 31) "https://www.help.example/expense/kb/android/oneplus/?hide_navigation_bands=true#oneplus-devices-running-android-version---12-and-above"
                        else "https://www.help.example/expense/kb/android/oneplus/?hide_navigation_bands=true"
                    }
                    Build.MANUFACTURER?.lowercase()?.contains("samsung") == true -> {
                        if (mAndroidVersion >= 31) "https://www.help.example/expense/kb/android/samsung/?hide_navigation_bands=true#samsung-devices-running-android-version---12-and-above"
                        else "https://www.help.example/expense/kb/android/samsung/?hide_navigation_bands=true"
                    }
                    else -> ""
                }
                if (!TextUtils.isEmpty(helpURL)) {
                    val tabsBuilder = CustomTabsIntent.Builder()
                    // The toolbar colour is resolved against applicationContext, while launchUrl
                    // uses the activity itself to start the tab.
                    tabsBuilder.setToolbarColor(ContextCompat.getColor(applicationContext, R.color.white))
                    val customTabsIntent = tabsBuilder.build()
                    customTabsIntent.launchUrl(this@run, Uri.parse(helpURL))
                }
            }
            2 -> {
                (target as WhatsappBusinessShareBottomSheet).run {
                    // A null or empty contactPersons list sends the user to add a contact person
                    // instead of opening the picker sheet.
                    if (!(contactPersons.isNullOrEmpty())) showSpinnerSheet(AppConstants.contactPersonKey) else showAddContactPersonSheet()
                }
            }
            3 -> {
                (target as ContactOtherDetailsFragment).run {
                    // If binding is null, null views are passed to the toggle.
                    FabAnimationUtil.toggleArrow(binding?.otherDetailsLayout, binding?.otherDetailsArrow, mActivity)
                }
            }
            4 -> {
                (target as RequestRejectContactBottomSheet).dismiss()
            }
            5 -> {
                (target as ItemDetailsFragment).onActionButtonClick()
            }
            6 -> {
                (target as ExpenseFragment).onActionButtonClick()
            }
            7 -> {
                val fragment = target as SettingsFragment
                // The settings "call" row: outside the demo it dials support.
                fragment.runOrShowDemoSignup {
                    InvoiceUtil.dialPhoneNumber(fragment.mActivity, "")
                    // The event is logged only when the block runs, after the dial request.
                    TrackingUtils.trackEvent("call_support", "settings")
                }
            }
            8 -> {
                (target as BaseTransactionsFragment).run {
                    // Confirming goes to ContactPickerClickListener with id 0 on this fragment,
                    // and no listener is passed for the cancel button.
                    DialogUtils.showAlertDialogWithResIds(mActivity, getString(R.string.zb_form_w9_upload_form_w9), getString(R.string.zb_form_w9_warning_dialog_text), R.string.zohoinvoice_android_edit_vendor, R.string.zohoinvoice_android_common_cancel, ContactPickerClickListener(this@run, 0), null)
                }
            }
            9 -> {
                (target as AddLineItemFragment).run {
                    // The clicked view is passed along, so the warning is tied to the tapped
                    // control.
                    showPriceRangeWarning(view)
                }
            }
            10 -> {
                (target as ErrorDisplayBottomSheetFragment).dismiss()
            }
            11 -> {
                (target as SignatureBottomSheet).run {
                    // Without a template nothing is copied, yet updateSignature below still runs.
                    viewModel.template?.run {
                        // Only non-empty inputs overwrite the template, so clearing a field leaves
                        // the earlier label or text in place.
                        binding?.let { if (it.signatureLabelInput.text?.isNotEmpty() == true) this.setSignatureLabel(binding?.signatureLabelInput?.text?.toString()) }
                        binding?.let { if (it.signatureTextInput.text?.isNotEmpty() == true) this.setSignatureText(binding?.signatureTextInput?.text.toString()) }
                    }
                    // The save runs whether or not any input was copied.
                    viewModel.updateSignature()
                }
            }
            12 -> {
                (target as PromotionBottomSheetFragment).run {
                    // Two module names map to their own tracking event and link, and any other
                    // value, including null, falls to the users link.
                    when (module) {
                        "projects" -> {
                            TrackingUtils.trackEvent("explore_projects_feature", "billing_promotion_banner")
                            openUrl("https://go.example/billing_invprojects")
                        }
                        "usage_stats" -> {
                            TrackingUtils.trackEvent("explore_usage_stats_feature", "billing_promotion_banner")
                            openUrl("https://go.example/billing_invstats")
                        }
                        else -> {
                            TrackingUtils.trackEvent("explore_users_feature", "billing_promotion_banner")
                            openUrl("https://go.example/billing_invlists")
                        }
                    }
                    // The sheet is dismissed after the link is opened in every branch.
                    dismiss()
                }
            }
            13 -> {
                (target as RevenueRecognitionFragment).dismiss()
            }
            14 -> (target as VendorFundTransferActivity).run {
                // The footer's visibility is the only state kept. VISIBLE becomes GONE with the
                // "show" label, and anything else becomes VISIBLE with the "hide" label. With a
                // null binding every call here does nothing.
                if (binding?.footerLayout?.visibility == View.VISIBLE) {
                    binding?.totalText?.text = getString(R.string.bankbiz_payments_show)
                    binding?.footerLayout?.visibility = View.GONE
                } else {
                    binding?.totalText?.text = getString(R.string.bankbiz_payments_hide)
                    binding?.footerLayout?.visibility = View.VISIBLE
                }
            }
            15 -> {
                // The dashboard module is opened with a null first argument and this fragment as
                // the host.
                ModuleNavigator.navigateToModule(null, "dashboard", target as BusinessDashboardFragment)
            }
            16 -> {
                (target as ChooserFragment).onActionClick()
            }
            17 -> {
                (target as PrinterConfigurationBottomSheetFragment).dismiss()
            }
            else -> {
                (target as AttachmentsFragment).run {
                    // The message and the button labels come from the host context's resources.
                    val context = getHostContext()
                    val message = getHostContext().getString(R.string.zf_attach_deleteconfirm)
                    val negativeText = getHostContext().getString(R.string.zohoinvoice_android_common_cancel)
                    // The fragment's deleteConfirmListener handles the delete button, so the
                    // removal itself happens there.
                    val deleteListener = deleteConfirmListener
                    val dialog = AlertDialog.Builder(context).setMessage(message).create()
                    if (!TextUtils.isEmpty("")) {
                        dialog.setTitle("")
                    }
                    dialog.setButton(-1, context.getString(R.string.zohoinvoice_android_common_delete), deleteListener)
                    // The cancel button is added only when its label is non-empty, and its
                    // listener does nothing beyond the dialog's default dismissal.
                    if (!TextUtils.isEmpty(negativeText)) {
                        dialog.setButton(-2, negativeText, EmptyOnClickListener())
                    }
                    dialog.show()
                }
            }
        }
    }
}
