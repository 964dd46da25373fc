/*
 * Handles view clicks for many unrelated screens: each instance holds a target and a kind, and
 * onClick runs the branch for that kind against the target's members, such as dismissing it,
 * showing dialogs, posting fragment results, sending an API request or navigating. Nothing is kept
 * in this class between clicks; branches write only into their targets, shared preferences or
 * DatePickerHelper's callback. The secondary constructor fixes kind 14 for a plain function
 * target.
 */
package cart.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import app.constants.AppConstants
import app.writeoff.DialogViewBinder
import app.writeoff.WriteOffFragment
import tormeTor.ui.screen.ActionClickListener
import tormeTor.ui.screen.TormeTorFragment
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.common.CustomSearchLayout
import com.zoho.invoice.common.barcodeScan.CameraPermissionFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.launcher.LauncherDialogFragment
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.preferences.ItemsPreferencesActivity
import com.zoho.invoice.util.StringUtils
import item.ui.screen.RetailLineItemFragment
import analytics.ModuleNavigator
import dashboard.BusinessDashboardFragment
import ui.fragment.ThermalBluetoothFragment
import ui.screen.OrgAddressFragment

/**
 * Routes every click by kind, and each branch casts target without checking it. The target must be
 * the type that kind expects, or the cast throws ClassCastException. Any kind above 16 is handled
 * as a CustomSearchLayout. Kind 2 was a click lambda of the card-authentication library's own
 * information zone merged into this class; nothing in the app builds it.
 */
class OnClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The lambda becomes target, and kind 14 makes onClick invoke it with ("batches", false,
     * null).
     */
    constructor(function: (String, Boolean, Any?) -> Unit) : this(function, 14)

    /**
     * Kind 2 has no branch of its own, so it reaches the else branch and casts target to
     * CustomSearchLayout, as does any negative kind.
     */
    override fun onClick(v: View) { when (kind) {
        // from RetailCouponFragment
        0 -> { val fragment = target as RetailCouponFragment
                // Hides the keyboard for the coupon field before dismissing; a null binding or
                // layout passes null to hideKeyboard.
                fragment.mActivity.hideKeyboard(fragment.binding?.layout?.coupon)
                fragment.dismiss()
            }
        // from TormeTorFragment
        1 -> { val fragment = target as TormeTorFragment
                // The confirmation dialog gets an ActionClickListener built on this fragment with
                // kind 0, so confirming is handled by that listener rather than here.
                fragment.mActivity.showExitConfirmationDialog(ActionClickListener(fragment, 0))
            }
        // from CameraPermissionFragment
        3 -> { val fragment = target as CameraPermissionFragment
                val prefs = fragment.requireContext().getSharedPreferences("ServicePrefs",
                    Context.MODE_PRIVATE)
                // The acceptance is stored before showPermissionResult(true) runs, so anything
                // that reads the flag from that call already sees it set.
                putPreferenceValue(prefs, "is_google_ml_terms_accepted", true)
                fragment.showPermissionResult(true)
            }
        // from LauncherDialogFragment
        4 -> (target as LauncherDialogFragment).dismiss()
        // from ContactCreateFragment
        5 -> { val fragment = target as ContactCreateFragment
                fragment.handleClick(v)
            }
        // from ContactOtherDetailsFragment
        6 -> { val fragment = target as ContactOtherDetailsFragment
                TrackingUtils.trackEvent("enable_portal_btn_click", "customer")
                // Posts an empty Bundle under "configurePortalKey" on the parent's fragment
                // manager; only a listener registered there for that key receives it, and it
                // carries no data.
                fragment.parentFragmentManager.setFragmentResult("configurePortalKey", bundleOf())
            }
        // from ItemOtherDetailsFragment
        7 -> { val fragment = target as ItemOtherDetailsFragment
                // One listener serves both description views: clicking salesDescriptionView shows
                // the sales title and description, any other view shows the purchase ones, and a
                // null description shows an empty message.
                com.zoho.invoice.util.DialogUtils.showMessageDialog(fragment.mActivity,
                    if(v == fragment.binding?.salesDescriptionView) fragment.getString(R.string.sales_description) else fragment.getString(R.string.purchase_description),
                    if(v == fragment.binding?.salesDescriptionView) fragment.mPresenter.itemDetails?.description ?: "" else fragment.mPresenter.itemDetails?.purchase_description ?: "",
                    R.string.zohoinvoice_android_common_ok, null, true)
            }
        // from OtherDetailsFragment
        8 -> (target as OtherDetailsFragment).getViewModel().sendEvent("accept_e_invoice", "")
        // from ItemsPreferencesActivity
        9 -> { val activity = target as ItemsPreferencesActivity
                // Picks help text by the clicked view's id; any id other than the two HSN info
                // views shows the mandate text.
                val helpText = when(v.id)
                {
                    R.id.four_digit_hsn_info -> activity.getString(R.string.zohoinvoice_hsn_sac_4digit_preference_help_text)
                    R.id.six_digit_hsn_info -> activity.getString(R.string.zohoinvoice_hsn_sac_6digit_preference_help_text)
                    else -> activity.getString(R.string.zohoinvoice_hsn_sac_mandate_text)
                }
                DialogUtils.createAlertDialog(activity, helpText).show()
            }
        // from OrgAddressFragment
        10 -> { val fragment = target as OrgAddressFragment
                fragment.mActivity.hideKeyboard()
                with(fragment.mPresenter) {
                    with(orgDetails) {
                        // Each click replaces the address with a new object, so only the four
                        // fields read here are set on it; a null edit text gives an empty string.
                        address = Address()
                        address?.streetOne = fragment.addressBinding?.streetOneEdit?.text?.toString().orEmpty()
                        address?.streetTwo = fragment.addressBinding?.streetTwoEdit?.text?.toString().orEmpty()
                        address?.city = fragment.addressBinding?.cityEdit?.text?.toString().orEmpty()
                        address?.zip = fragment.addressBinding?.zipEdit?.text?.toString().orEmpty()
                        // Since every field went through orEmpty, this is an emptiness check: the
                        // request is sent if any field has text or a logo is uploaded, and with
                        // all four empty and no logo the error dialog is shown instead.
                        if (!(address?.streetOne.isNullOrEmpty() && address?.streetTwo.isNullOrEmpty() &&
                                    address?.city.isNullOrEmpty() && address?.zip.isNullOrEmpty()) || isLogoUploaded()) {
                            companyID = DensityUtils.getCompanyId()
                            val params = HashMap<String, String>()
                            params["json"] = constructOrgAddressJsonString()
                            // The address goes as a JSON string under the "json" key, and the
                            // progress bar is shown once sendRequest returns.
                            ApiRequestHelper.sendRequest(mAPIRequestController, 527, companyID!!, dataHash = params)
                            mView?.showProgressBar(true)
                        } else DialogUtils.createAlertDialog(fragment.mActivity, fragment.getString(R.string.zohoinvoice_android_enter_org_address_save_error)).show()
                    }
                }
            }
        // from ItemCreateFragment
        11 -> { val fragment = target as ItemCreateFragment
                val classificationCodes = fragment.presenter.getItemClassificationCodes()
                val spinnerValues = ArrayList<String>()
                classificationCodes?.forEach {
                        // Each entry reads "code - name", for example "1234 - Books".
                        spinnerValues.add("${it.item_classification_code} - ${it.item_class_name}")
                }
                // Stays null when the item has no code or an empty one, so nothing is preselected;
                // otherwise it is built in the same "code - name" form as the list entries, with
                // the name from the first entry whose code matches.
                val selectedItem = fragment.presenter.itemDetails?.item_classification_code?.let {
                    if (StringUtils.isNotEmpty(it)){
                        val selectedCode = classificationCodes?.firstOrNull { code -> code.item_classification_code == fragment.presenter.itemDetails?.item_classification_code }?.item_class_name
                        "$it - $selectedCode"
                    } else null
                }
                with(CommonSpinnerBottomSheet(null)) {
                    arguments = Bundle().apply {
                        putString("title", fragment.getString(R.string.item_classification_code))
                        putStringArrayList(AppConstants.dataKey, spinnerValues)
                        putString("selectedFilter", selectedItem)
                        // Tags the sheet with this list's entity name, the same kind of "entity"
                        // string the result listeners in this package switch on.
                        putString("entity", "item_classification_codes")
                    }
                    show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
                }
            }
        // from RetailLineItemFragment
        12 -> { val fragment = target as RetailLineItemFragment
                // The thunk built on this fragment with kind 17 is handed to runIfNotTracked
                // rather than invoked directly.
                fragment.runIfNotTracked { callbacks.ActionThunk(fragment, 17).invoke() }
            }
        // from WriteOffFragment
        13 -> { val fragment = target as WriteOffFragment
                DatePickerHelper.showDatePicker(v, fragment.mActivity)
                // callback is a field on DatePickerHelper itself, not on one picker, so each click
                // points it at a new DialogViewBinder for this fragment and whichever binder was
                // assigned last stays in place.
                DatePickerHelper.callback = DialogViewBinder(fragment)
            }
        // function callback passed to the secondary constructor
        14 -> { (target as (String, Boolean, Any?) -> Unit)
                    .invoke("batches", false, null)
            }
        // from BusinessDashboardFragment
        15 -> { val fragment = target as BusinessDashboardFragment
                val bundle = Bundle()
                // Opens the "invoices" module with the filter key set to "Status.OverDue".
                bundle.putString(AppConstants.filterByKey, "Status.OverDue")
                ModuleNavigator.navigateToModule(bundle, "invoices", fragment)
            }
        // from ThermalBluetoothFragment
        16 -> (target as ThermalBluetoothFragment).mActivity.onBackPressedDispatcher.onBackPressed()
        // from CustomSearchLayout
        else -> { val searchInput = (target as CustomSearchLayout).binding
                // Nothing happens when the search box is already empty.
                if (!TextUtils.isEmpty(searchInput.searchText.text.toString())) {
                    // skipDebounce is set before the text is cleared so it is already true when
                    // any text-change handling triggered by setText("") runs.
                    target.skipDebounce = true
                    searchInput.searchText.setText("")
                }
            }
    } }
}
