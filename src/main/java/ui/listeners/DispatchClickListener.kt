/*
 * Holds one click handler whose behaviour is chosen by the integer passed with its target. Each
 * case casts the target to one specific fragment, dialog or function type and runs that screen's
 * action, such as expanding a search, closing a dialog, opening a browser, posting a fragment
 * result, showing an info balloon or opening a date picker. Whoever creates the listener fixes the
 * pairing of type and target, and a mismatched pair fails with ClassCastException on the click.
 * Any type outside 0 to 16 falls through to the dashboard case.
 */
package ui.listeners

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import app.constants.AppConstants
import app.entity.mapping.EntityConfig
import app.support.SupportBannerFragment
import app.writeoff.DialogViewBinder
import app.writeoff.WriteOffFragment
import analytics.ModuleNavigator
import cart.viewmodel.BalloonViewHelper
import tormeTor.ui.screen.TormeTorFragment
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.barcodeScan.CameraPermissionFragment
import com.zoho.invoice.handler.dialog.AbiFailureInfoDialogFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.launcher.LauncherDialogFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.ui.PrimaryEmailDialog
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import dashboard.BusinessDashboardFragment
import item.ui.screen.RetailLineItemFragment
import ui.screen.OrgAddressFragment

/**
 * Routes button clicks to the intended handler.
 */
class DispatchClickListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * Cases 7 and 15 force-unwrap v, so a null view throws there; the other cases ignore it.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as SearchFragment
                fragment.expandAdvanceSearch()
                // The event is logged against the entity held by the fragment's presenter and
                // tagged as coming from search history.
                EntityConfig.logSearchEvent(fragment.presenter.entity, "search_history")
            }
            1 -> {
                (target as TormeTorFragment).showKeyboard()
            }
            2 -> {
                val frag = target as SupportBannerFragment
                val mActivity = frag.mActivity
                PreferenceUtil.update(PreferenceUtil.getPreferences(frag.mActivity))
                InvoiceUtil.dialPhoneNumber(mActivity, "")
                TrackingUtils.trackEvent("call_support", "help_and_support")
            }
            3 -> {
                (target as CameraPermissionFragment).dismiss()
            }
            4 -> {
                val frag = target as AbiFailureInfoDialogFragment
                TrackingUtils.trackEvent("contact_support", "aab_failure")
                InvoiceUtil.sendFeedbackIntent(
                    frag.requireActivity(), "",
                    frag.getString(R.string.zb_unsupported_apk_feedback_subject, frag.getString(R.string.app_name)),
                    ""
                )
            }
            5 -> {
                val frag = target as LauncherDialogFragment
                TrackingUtils.trackEvent("explore_further", "signup_bottomsheet")
                // Domain depends on the application id
                val domain = if ("com.example.erp.retail" == "com.example.seller") "seller.example" else "vendor.example"
                // The link is formatted from a string resource with the domain substituted, and
                // the dialog is dismissed only after the browser is asked to open it.
                InvoiceUtil.openUrlInBrowser(frag.mContext, frag.getString(R.string.zb_web_app_link, domain))
                frag.dismiss()
            }
            6 -> {
                val frag = target as ListMoreActionsFragment
                // The chosen action is published through the parent fragment manager, so only a
                // listener registered there under this key receives the bundle; the sheet is
                // closed afterwards.
                frag.parentFragmentManager.setFragmentResult(
                    "list_more_options_result",
                    bundleOf("action" to "open_list_column_customization")
                )
                frag.dismiss()
            }
            7 -> {
                (target as ContactCreateFragment).onInfoIconClick(v!!)
            }
            8 -> {
                (target as ContactOtherDetailsFragment).openBankAccountEditor(null, null)
            }
            9 -> {
                (target as BaseTransactionsFragment).onActionButtonClick()
            }
            10 -> {
                val frag = target as InviteUserFragment
                // Asks the hosting activity for the exit confirmation and hands it the fragment's
                // callback handler to report the answer.
                frag.mActivity.showExitConfirmationDialog(frag.callbackHandler)
            }
            // Throws a NullPointerException if the dialog has no cached activity when clicked.
            11 -> {
                (target as PrimaryEmailDialog).cachedActivity!!.cancelClick()
            }
            12 -> {
                (target as OrgAddressFragment).dismiss()
            }
            13 -> {
                // Shows the eTIMS info balloon
                val frag = target as ItemCreateFragment
                // Builds a full-width, content-height balloon whose arrow aligns to the anchor
                // view; most sizes come from dimension resources, and the text size is fixed at
                // 15.
                val builder = Balloon.Builder(frag.mActivity)
                builder.setWidthRatio(1.0f)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setText(frag.getString(R.string.etims_heading_info))
                builder.setPaddingResource(R.dimen.zf_size_4dp)
                builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
                builder.setTextSize(15.0f)
                builder.setArrowSizeResource(R.dimen.zf_size_4dp)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setBackgroundColorResource(R.color.primary_background_color)
                builder.setTextColorResource(R.color.zb_primary_text)
                builder.setTextGravity(Gravity.START)
                builder.setMarginHorizontalResource(R.dimen.zf_size_5dp)
                val balloon = builder.build()
                // The balloon is shown only while the fragment still has its view binding;
                // otherwise it is built and dropped.
                frag.binding?.let {
                    BalloonViewHelper.showBalloon(it.paymentBinding.etimsHeading, balloon)
                }
            }
            14 -> {
                (target as RetailLineItemFragment).dismiss()
            }
            15 -> {
                val frag = target as WriteOffFragment
                // The picker is opened from the clicked view, then DatePickerHelper.callback is
                // overwritten with a binder for this fragment, replacing any callback an earlier
                // click left there.
                DatePickerHelper.showDatePicker(v!!, frag.mActivity)
                DatePickerHelper.callback = DialogViewBinder(frag)
            }
            16 -> {
                // The target is treated as a three-argument function and called with "storages",
                // false and null; its return value is discarded.
                @Suppress("UNCHECKED_CAST")
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(
                    "storages", false, null
                )
            }
            else -> {
                // Reached for every type not matched above, including negatives: opens the bills
                // module with an unpaid status filter, navigating from the dashboard fragment.
                val frag = target as BusinessDashboardFragment
                ModuleNavigator.navigateToModule(
                    Bundle().apply { putString(AppConstants.filterByKey, "Status.Unpaid") },
                    "bills",
                    frag
                )
            }
        }
    }
}
