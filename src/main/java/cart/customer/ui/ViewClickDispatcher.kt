/*
 * Handles view clicks from many screens through one View.OnClickListener. Each branch casts
 * receiver and calls into it, and the class keeps no state of its own. The clicked view is ignored
 * except in case 7, which needs it to be non-null. Cases 5 and 10 share the DemoModeState cache to
 * choose between a demo signup prompt and the real action.
 */
package cart.customer.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import cart.moreAction.CartActionsFragment
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.preferences.BillPreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.IntentHelper
import com.zoho.util.DemoModeState
import dashboard.BusinessDashboardFragment
import demo.DemoSignupBottomSheet
import app.retail.batch.DialogActionListener
import documents.AttachmentDialogFragment
import item.ui.screen.RetailItemListFragment
import analytics.ModuleNavigator
import app.authorize.setup.PaytabsSetupFragment
import dorneLio.ui.fragment.DorneLioFragment

/**
 * Same scheme for click listeners. Each caseIndex fixes the receiver type, and any index above 15
 * expects a DorneLioFragment. Case 2 was a click lambda of the card-authentication library's own
 * challenge screen merged into this class; nothing in the app builds it.
 */
class ViewClickDispatcher(
    val receiver: Any?,
    val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(p1: View?) {
        when (this.caseIndex) {
            0 -> {
                val sheetView = this.receiver as CustomerCreationBS
                sheetView.dismiss()
            }

            1 -> {
                // Lets a caller pass a plain lambda. Whatever it returns is discarded.
                val onViewClick = this.receiver as Function0<*>
                onViewClick.invoke()
            }

            3 -> {
                val mileageActivity = this.receiver as ZFMileageGPS
                mileageActivity.fetchCurrentLocation()
            }
            4 -> {
                val listFragment = this.receiver as ListFragment
                listFragment.openNotificationSettings()
            }
            5 -> {
                val fragment = this.receiver as ContactOtherDetailsFragment
                val context = fragment.mActivity
                // The demo flag is read from DemoPrefs only while the cached value is null. After
                // the first read, later clicks here or in case 10 reuse the cache without touching
                // preferences. Mode 0 is MODE_PRIVATE.
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode = context.getSharedPreferences("DemoPrefs", 0)
                        .getBoolean("is_demo_mode", false)
                }
                // The !! holds because the block above assigns a non-null value whenever the cache
                // was null.
                val isDemoMode = DemoModeState.isDemoMode!!
                if (isDemoMode) {
                    val childFragmentManager = fragment.childFragmentManager
                    // In demo mode the contact is not emailed. A signup sheet with an empty
                    // arguments bundle is shown instead.
                    DemoSignupBottomSheet().apply {
                        arguments = Bundle()
                    }.show(childFragmentManager, "DemoSignupBottomSheet")
                } else {
                    val activity = fragment.mActivity
                    val contactDetails = fragment.mPresenter.contactDetails
                    // With no contact details, or no primary email, the email intent opens with an
                    // empty recipient.
                    val primaryDetails = contactDetails?.getPrimaryDetails("email") ?: ""
                    IntentHelper.sendEmail(activity, primaryDetails, "", "")
                }
            }

            6 -> {
                val fragment = this.receiver as SettingsFragment
                // Only a confirmation prompt is shown here. The action on confirm belongs to
                // DialogActionListener with index 3.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity, fragment.getString(R.string.zb_refresh_data_title),
                    fragment.getString(R.string.zb_refresh_data_warning),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_cancel,
                    DialogActionListener(fragment, 3), null
                )
            }

            7 -> {
                val fragment = this.receiver as BaseTransactionsFragment
                // showInfoDialog receives the clicked view, so a null view throws
                // NullPointerException.
                fragment.showInfoDialog(p1!!)
            }

            8 -> {
                val fragment = this.receiver as OtherDetailsFragment
                val binding = fragment.binding
                // If binding is null, nulls are passed for both the fields container and the
                // arrow.
                FabAnimationUtil.toggleArrow(
                    binding?.otherDetailsSection?.fieldsContainer,
                    binding?.otherDetailsSection?.sectionArrow,
                    fragment.mActivity
                )
            }

            9 -> {
                val snackbar = this.receiver as Snackbar
                snackbar.dismiss()
            }

            10 -> {
                val activity = this.receiver as GeneralPreferenceActivity
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0)
                        .getBoolean("is_demo_mode", false)
                }
                val isDemoMode = DemoModeState.isDemoMode!!
                if (isDemoMode) {
                    // Demo users get the signup sheet instead of the bill preferences screen.
                    activity.showDemoSignupSheet()
                } else {
                    activity.startActivity(Intent(activity, BillPreferencesActivity::class.java))
                }
            }

            11 -> {
                val attachmentFragment = this.receiver as AttachmentDialogFragment
                attachmentFragment.setVisible(false)
            }

            12 -> {
                val itemCreateFragment = this.receiver as ItemCreateFragment
                itemCreateFragment.openCategorySelection()
            }

            13 -> {
                val fragment = this.receiver as RetailItemListFragment
                // add is used instead of replace, so the item list stays underneath the new
                // fragment.
                val beginTransaction = fragment.parentFragmentManager.beginTransaction()
                val cartActionsFragment = CartActionsFragment()
                cartActionsFragment.arguments = bundleOf(
                    "fragment_result_listener_key" to "item_list_cart_action_result"
                )
                val name = "retail_cart_actions_fragment"
                // The same name serves as the tag and the back stack entry. A back press, or
                // popBackStack with that name, removes the cart actions fragment.
                beginTransaction.add(R.id.container, cartActionsFragment, name).addToBackStack(name).commit()
            }

            14 -> {
                val fragment = this.receiver as BusinessDashboardFragment
                // Opens the bills module with an empty bundle. The fragment is passed along with
                // the number 67.
                ModuleNavigator.launchModuleActivity(
                    fragment,
                    "bills",
                    Bundle(),
                    67
                )
            }

            15 -> {
                val fragment = this.receiver as PaytabsSetupFragment
                fragment.onSetupClicked()
            }

            else -> {
                // Index 2 and every index above 15 land here, so the receiver must be a
                // DorneLioFragment.
                val fragment = this.receiver as DorneLioFragment
                fragment.startDiscovery(true)
            }
        }
    }
}
