/*
 * Routes one View click to a screen-specific action. The constructor pairs an untyped target with
 * an integer kind, and onClick casts the target to the type that kind expects, then runs that
 * branch. Kinds 0 through 15 each name one type, and any other value falls through to the
 * dashboard feedback branch. Branches share no state beyond the target: most forward to a method
 * on it, while a few build dialogs, bottom sheets, intents or POST requests inline. The caller
 * must pass a target whose runtime type matches the kind.
 */
package app.listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.text.z0_2
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.support.SupportBannerFragment
import cart.viewmodel.BalloonViewHelper
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.common.list.TransactionBottomSheet
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.VatBasisBottomSheet
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.progressiveInvoice.ItemInvoicingDetailsBottomSheet
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.IntentHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import dashboard.BusinessDashboardFragment
import org.json.JSONObject
import ui.screen.OrgAddressFragment
import app.writeoff.WriteOffFragment

/** Dispatches the click to one of several handlers, chosen by [kind]. */
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The lint suppression covers the whole method, so it applies to every branch below rather
     * than to one call.
     */
    @SuppressLint("RestrictedApi")
    override fun onClick(view: View) {
        // Each branch casts target with as, so a kind paired with the wrong target type throws
        // ClassCastException when the view is clicked, not when the listener is built.
        when (kind) {
            0 -> (target as TaxSettingsFragment).let {
                val upgradeMessage: String = it.mPresenter.getUpgradeMessage()
                // A blank or whitespace-only upgrade message skips the dialog entirely, so the
                // click then does nothing.
                if (upgradeMessage.isNotBlank()) {
                    val tv = AlertDialog.Builder(it.mActivity).setMessage(upgradeMessage).create()
                    tv.setButton(DialogInterface.BUTTON_POSITIVE, it.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    // show throws BadTokenException when the activity window is no longer valid;
                    // the exception is swallowed, so the click has no visible effect in that case.
                    try {
                        tv.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                }
            }
            1 -> (target as SupportBannerFragment).openWebinar()
            2 -> (target as TransactionListFragment).let {
                // Null presenter values are replaced by empty strings so the sheet always receives
                // non-null arguments; isFromCreatePayment is fixed to true for this entry point.
                val dialogFragment = TransactionBottomSheet.newInstance(
                    bottomSheetState = it.mPresenter.getBottomSheetState(),
                    defaultSheetValues = it.mPresenter.defaultSheetValues ?: "",
                    headerText = it.mPresenter.headerText ?: "",
                    isFromCreatePayment = true,
                    mappingAtLineItemLevel = it.mPresenter.mappingAtLineItemLevel ?: "",
                    module = it.mPresenter.module ?: ""
                )
                // The sheet is added to the fragment's child manager, so its lifetime follows that
                // fragment.
                dialogFragment.show(it.childFragmentManager, "bottomSheetTag")
            }
            3 -> (target as ListFragment).showFilterBottomSheet()
            4 -> (target as ListMoreActionsFragment).selectCompactView()
            5 -> (target as ContactCreateFragment).handleClick(view)
            6 -> (target as ItemDetailsFragment).updateItemDetails(true)
            // An empty list is passed, and the tracking event fires only after openTelriFen has
            // returned, because it is chained with also.
            7 -> (target as ExpenseFragment).openTelriFen(listOf())
                .also { TrackingUtils.trackEvent("associate_tags", "expense_creation") }
            // The work is wrapped in a lambda handed to runOrShowDemoSignup, which decides whether
            // to call it; the lambda invokes what z0_2(target, 10) returns.
            8 -> (target as SettingsFragment).runOrShowDemoSignup { z0_2(target, 10).invoke() }
            9 -> (target as VatBasisBottomSheet).let {
                // The parent listens on the request key tax_basis_type_bottom_sheet; this button
                // always reports accrual, and the sheet dismisses itself right after posting the
                // result.
                it.setFragmentResult(
                    "tax_basis_type_bottom_sheet", bundleOf(
                        "tax_basis_type" to "accrual"
                    )
                )
                it.dismiss()
            }
            10 -> (target as AddLineItemFragment).let {
                // The tag lookup keeps a second click from stacking another sheet while one with
                // the same tag is still attached.
                if (it.childFragmentManager.findFragmentByTag("item_invoice_details") == null) {
                    var invoiceDetails = it.mPresenter.lineItem?.progressInvoiceDetails
                    val invoicedAmountStr = it.binding?.invoicedAmountEdittext?.text?.toString()
                    // When computeInvoiceAmount returns null, the zero constant string is used, so
                    // the sheet always gets a non-null invoiced amount.
                    val invoicedAmount = it.computeInvoiceAmount(
                        invoicedAmountStr, invoiceDetails
                    ) ?: it.mActivity.getString(R.string.constant_zero)
                    // Falls back to the same zero string when there are no progress details or no
                    // original amount.
                    val originalInvoicedAmount =
                        invoiceDetails?.originalInvoicedAmount ?: it.mActivity
                            .getString(R.string.constant_zero)
                    // Arguments are set before show so the sheet can read them once it is created;
                    // invoiceDetails may be null and is stored as null.
                    val updatedBottomSheet = ItemInvoicingDetailsBottomSheet().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "progress_invoice_details", invoiceDetails
                            )
                            putString("invoiced_amount", invoicedAmount)
                            putString("original_invoiced_amount", originalInvoicedAmount)
                        }
                    }
                    // This tag must match the lookup above for the duplicate check to work.
                    updatedBottomSheet.show(it.childFragmentManager, "item_invoice_details")
                }
            }
            11 -> (target as InviteUserFragment).let {
                // The balloon is anchored to the clicked view itself; the arguments to
                // createBalloon are a fixed text resource, a fixed float and two colour resources.
                BalloonViewHelper.showBalloon(
                    view,
                    it.createBalloon(
                        it.getString(R.string.etims_additional_details_reqd_text),
                        1.0f,
                        R.color.primary_background_color,
                        R.color.zb_primary_text,
                        null
                    )
                )
            }
            12 -> (target as OrgAddressFragment).let {
                // Targets the system app-details settings screen for this app's own package,
                // addressed through a package-scheme URI.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", it.mActivity.packageName, null)
                try {
                    // Request code 15 is what the fragment's activity-result handling receives for
                    // this launch; if no activity can handle the intent, a message is shown
                    // instead.
                    it.startActivityForResult(intent, 15)
                } catch (e: ActivityNotFoundException) {
                    it.showMessage(it.getString(R.string.unable_to_open_settings))
                }
            }
            13 -> (target as ItemCreateFragment).let {
                // isValidText receives the unit field's text, which is null when the binding or
                // the field is absent.
                val unit = StringUtils.isValidText(
                    it.getBasicDetailsBinding()?.unit?.text?.toString()
                )
                // If a valid unit is already entered, selectUnit(null, false) runs; otherwise the
                // unit selector opens.
                if (unit) {
                    it.selectUnit(null, false)
                } else {
                    it.openUnitSelector()
                }
            }
            14 -> (target as WriteOffFragment).let {
                // Calling toString on a null text yields the string null, which is not empty, so
                // only a present but empty field fails this check.
                if (it.binding?.writeOffReasonEdittext?.text.toString().isEmpty()) {
                    it.binding?.writeOffReasonEdittext?.requestFocus()
                    it.binding?.writeOffReasonEdittext?.error = it.getString(R.string.zohoinvoice_android_enter_reason)
                } else {
                    val dateDisplayFormat = it.binding?.writeOffDateView?.text.toString()
                    // Without a presenter the format is an empty string, which is passed unchanged
                    // to convertToStandardDate.
                    val dateFormat =
                        it.presenter?.let {
                            PreferenceUtil.getDateFormat(it.mSharedPreference)
                        } ?: ""
                    // Converts the date as displayed, in the user's preferred format, into the
                    // standard form that is posted.
                    val date =
                        DateUtil.convertToStandardDate(dateDisplayFormat, dateFormat)
                    val reason = it.binding?.writeOffReasonEdittext?.text.toString()
                    it.presenter?.let {
                        // Customer and vendor write-offs post a single json field to
                        // openingbalances; every other module posts form_data to writeoff under
                        // the module path from APIUtil.
                        if (it.module == "customers" || it.module == "vendors") {
                            val args = JSONObject()
                            args.put("writeoff_date", date)
                            args.put("reason", reason)
                            val formData = HashMap<String, String>()
                            formData["json"] = args.toString()
                            // Both branches send request id 82 with the same entityId and differ
                            // only in body shape, module and path.
                            it.mAPIRequestController.sendPOSTRequest(
                                82, it.entityId,
                                dataHash = formData, urlPath = "openingbalances"
                            )
                        } else {
                            val formData = hashMapOf(
                                "reason" to reason, "writeoff_date" to date
                            )
                            val params = HashMap<String, Any?>()
                            params["form_data"] = formData
                            it.mAPIRequestController.sendPOSTRequest(
                                82, it.entityId,
                                dataHash = params, module = APIUtil.getModulePath(it.module), urlPath = "writeoff"
                            )
                        }
                        // The progress dialog is shown after the request is issued, and only when
                        // a presenter exists.
                        it.mView?.showHideProgressDialog(true)
                    }
                }
            }
            // Here target must be a three-argument function; it is called with storages, false and
            // null, and its result is discarded.
            15 -> (target as Function3<Any?, Any?, Any?, *>).invoke("storages", false, null)
            else -> (target as BusinessDashboardFragment).let {
                // The stored user id is formatted into the feedback subject string resource.
                val userId = InvoiceUtil.getStoredUserId(it.mActivity)
                IntentHelper.sendFeedbackEmail(
                    it.mActivity,
                    it.getString(R.string.bankbiz_sdk_feedback_subject, userId),
                    it.getString(R.string.zohofinance_android_common_feedback)
                )
            }
        }
    }
}
