/*
 * Routes a view click to one of 21 handlers picked by an integer action code, so one
 * View.OnClickListener class can serve many screens. The target is stored as Any, and each branch
 * casts it to the type that branch expects. A target of the wrong type for its code therefore
 * fails with ClassCastException only when the click happens, not when the listener is built. The
 * listener keeps no state beyond the two constructor values.
 */
package ui.listeners

import app.address.AddressFragment
import analytics.ModuleNavigator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import cart.ui.RetailCustomerSelectionBS
import com.google.android.material.search.SearchView
import com.zoho.apptics.common.AppticsUser
import com.zoho.books.sdk.settings.ExitClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import com.zoho.invoice.util.StringUtils
import common.ui.RetailHomeFragment
import app.communication.ContactPersonsSelectorBottomSheet
import app.constants.AppConstants
import modules.organization.ui.CreateOrgActivity
import app.payment.RecordPaymentFragment
import payments.ui.RetailCashDenominationFragment
import ui.fragment.ThermalUSBFragment

/**
 * Shared click listener; [action] selects which screen handler runs on [target].
 */
class ClickDispatcher(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    /**
     * Codes 0 to 19 each have their own branch. Any other value, including negative ones, falls to
     * the else branch, which treats the target as a ThermalUSBFragment and triggers its activity's
     * back press. The clicked view is used only by codes 4 and 6. Code 4 requires it to be
     * non-null, and code 6 requires it to be a TextView.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as SearchFragment).expandAdvanceSearch()
            1 -> (target as RetailCustomerSelectionBS).hideKeyboardAndDismiss()
            2 -> (target as SearchView).hide()
            3 -> {
                val mainActivity = target as MainNavigationActivity
                // The feedback intent gets empty strings for every argument except the subject.
                // The subject is taken from the grow-plan resource string.
                InvoiceUtil.sendFeedbackIntent(
                    mainActivity, "", mainActivity.getString(R.string.zi_grow_plan_feedback_subject), "",
                )
                // The tracking event is sent after the intent is started, whether or not the user
                // completes the feedback.
                TrackingUtils.trackEvent("Contact_us", "Grow_Plan_Banner")
            }

            // The non-null assertion means a null view throws here instead of reaching
            // handleClick.
            4 -> (target as ContactCreateFragment).handleClick(v!!)
            // Only hides the FAB menu; the click itself has no other effect on the details screen.
            5 -> with(target as ContactDetailsFragment) { FabAnimationUtil.hideFabMenu(mActivity, binding?.coordinatorLayout, true) }
            6 -> (target as ContactOtherDetailsFragment).callContactPerson(v as TextView)
            7 -> with(target as HomeFragment) {
                // Consent flags are stored per organization by appending the org id to each key.
                // For example, org id 42 gives the key "user_crash_details_permission42".
                val userPrefs = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                val currentOrgId = PreferenceUtil.getCurrentOrgId(mActivity)
                // The stored user id is registered with Apptics before the consent flags are
                // written.
                AppticsUser.setCurrentUser(InvoiceUtil.getStoredUserId(requireContext()))
                userPrefs.putPreferenceValue("user_diagnostic_details_permission" + currentOrgId, true)
                userPrefs.putPreferenceValue("user_send_anonymous_permission" + currentOrgId, true)
                userPrefs.putPreferenceValue("user_crash_details_permission" + currentOrgId, true)
                // Unlike the other flags, which are always set to true, this one records whether
                // the system currently allows notifications for the app.
                userPrefs.putPreferenceValue(
                    "user_push_notification_permission" + currentOrgId,
                    NotificationManagerCompat.from(requireContext()).areNotificationsEnabled(),
                )
                // Marking the dialog as shown for this org means the consent choice is tied to the
                // current organization only.
                userPrefs.putPreferenceValue("is_privacy_dialog_shown" + currentOrgId, true)
                startActivity(Intent(activity, PrivacySecurityActivity::class.java))
                // The banner is hidden immediately, before PrivacySecurityActivity is visible.
                binding?.privacyBanner?.rootView?.visibility = View.GONE
            }

            8 -> with(target as ItemOtherDetailsFragment) {
                // Expands or collapses the warehouse stock section and flips its arrow. Null
                // bindings are passed through as they are.
                FabAnimationUtil.toggleArrow(
                    binding?.warehouseStock?.stockLayout,
                    binding?.warehouseStock?.stockView,
                    mActivity,
                )
            }

            // Sends an "available_stamps" event with an empty payload; nothing happens when the
            // viewModel is null.
            9 -> (target as PaymentSubDetailsFragment).viewModel?.sendEvent("available_stamps", "")
            10 -> {
                val fragment = target as OrganizationProfileFragment
                // The profile is refreshed before the attachment handler state is reset.
                fragment.refreshProfile()
                fragment.attachmentHandler?.resetState()
            }

            11 -> with(target as BaseTransactionsFragment) {
                val propertyList = presenter.autocompleteItems
                // When properties are not loaded yet, this click only starts the load and shows no
                // sheet. The sheet appears on a later click, once autocompleteItems is non-null.
                if (propertyList == null) {
                    presenter.loadProperties()
                } else {
                    val bundle = Bundle()
                    bundle.putString("title", getString(R.string.zb_property))
                    // An empty string is passed when the transaction has no property, so nothing
                    // is preselected.
                    bundle.putString("selectedFilter", presenter.transactionDetails?.property_id ?: "")
                    bundle.putSerializable(AppConstants.dataKey, propertyList)
                    // This flag and the "entity" value tell the shared spinner sheet to match
                    // property entries by id.
                    bundle.putBoolean("selection_by_id", true)
                    bundle.putString("entity", "property")
                    val spinnerBottomSheet = CommonSpinnerBottomSheet(null)
                    spinnerBottomSheet.arguments = bundle
                    // The sheet is kept on the fragment so the fragment can refer to the open
                    // property picker later.
                    propertySpinner = spinnerBottomSheet
                    spinnerBottomSheet.show(parentFragmentManager, "common_spinner_bottomsheet")
                }
            }

            12 -> with(target as DetailsFragment) {
                val nextCorrectionInvoiceId = mPresenter.details?.next_correction_invoice_id
                // Both a null id and an empty id lead to cloning instead of navigation.
                if (nextCorrectionInvoiceId != null && StringUtils.isNotEmpty(nextCorrectionInvoiceId)) {
                    ModuleNavigator.openDetailsActivity(
                        mActivity,
                        "invoices",
                        bundleOf().apply {
                            putString("entity", "invoices")
                            // The id is read again from the presenter rather than from the checked
                            // local value.
                            putString("entity_id", mPresenter.details?.next_correction_invoice_id)
                        },
                    )
                } else {
                    cloneTransaction()
                }
                // The event is tracked on both paths, navigation and clone.
                TrackingUtils.trackEvent("correction_invoice_click", "invoices")
            }

            13 -> with(target as RetailHomeFragment) {
                // Cash management opens only while the register is open. Otherwise a toast
                // explains why it was refused.
                if (prefetchViewModel.registerRepo.prefs.isRegisterOpen()) {
                    val isCashTransactionsAllowed = prefetchViewModel.registerRepo.prefs.isCashTransactionsAllowed()
                    val bundle = Bundle().apply {
                        putBoolean("allow_cash_transaction", isCashTransactionsAllowed)
                        // The warning message is added only when cash transactions are disallowed,
                        // so the module can show it alongside the disabled state.
                        if (!isCashTransactionsAllowed) {
                            putString("warningMsg", getString(R.string.zr_register_on_hold_cash_management_not_allowed))
                        }
                    }
                    ModuleNavigator.navigateToModule(bundle, "cash_management", this)
                } else {
                    InvoiceUtil.showToast(
                        mActivity,
                        getString(R.string.zr_open_register_cash_management_not_allowed),
                    )
                }
            }

            14 -> with(target as AddressFragment) {
                // Shipping-only mode previews the address already held by the presenter. Every
                // other address type previews the values currently typed into the form.
                if (mPresenter.addressType == "only_shipping_address") {
                    // Copy the stored shipping address into the preview
                    addressDetailsBinding?.attention?.text = mPresenter.shippingAddress?.attention
                    addressDetailsBinding?.streetOne?.text = mPresenter.shippingAddress?.streetOne
                    addressDetailsBinding?.streetTwo?.text = mPresenter.shippingAddress?.streetTwo
                    addressDetailsBinding?.city?.text = mPresenter.shippingAddress?.city
                    addressDetailsBinding?.state?.text = mPresenter.shippingAddress?.state
                    addressDetailsBinding?.zip?.text = mPresenter.shippingAddress?.zip
                    addressDetailsBinding?.country?.text = mPresenter.shippingAddress?.country
                    addressDetailsBinding?.fax?.text = mPresenter.shippingAddress?.fax
                    // The phone is set in one call together with its country code. In the form
                    // branch below, the number and the country code are copied as two separate
                    // fields.
                    addressDetailsBinding?.phone?.setPhoneWithCountryCode(mPresenter.shippingAddress?.phone)
                    addressDetailsBinding?.additionalNumber?.text = mPresenter.shippingAddress?.additionalNumber
                    addressDetailsBinding?.district?.text = mPresenter.shippingAddress?.district
                } else {
                    // Copy what was typed into the form into the preview
                    addressDetailsBinding?.attention?.text = addressFormBinding?.attention?.text?.toString()
                    // Each EditText value is converted to a String so the preview holds a copy,
                    // not the editable text.
                    addressDetailsBinding?.streetOne?.text = addressFormBinding?.streetOne?.text?.toString()
                    addressDetailsBinding?.streetTwo?.text = addressFormBinding?.streetTwo?.text?.toString()
                    addressDetailsBinding?.city?.text = addressFormBinding?.city?.text?.toString()
                    addressDetailsBinding?.state?.text = addressFormBinding?.state?.text?.toString()
                    addressDetailsBinding?.zip?.text = addressFormBinding?.zip?.text?.toString()
                    addressDetailsBinding?.country?.text = addressFormBinding?.country?.text?.toString()
                    addressDetailsBinding?.fax?.text = addressFormBinding?.fax?.text?.toString()
                    // The phone number and the country code are copied separately, so the preview
                    // keeps both values exactly as entered.
                    addressDetailsBinding?.phone?.phoneValue = addressFormBinding?.phone?.phoneValue
                    addressDetailsBinding?.phone?.countryCode = addressFormBinding?.phone?.countryCode
                    addressDetailsBinding?.additionalNumber?.text = addressFormBinding?.additionalNumber?.text?.toString()
                    addressDetailsBinding?.district?.text = addressFormBinding?.district?.text?.toString()
                }
            }

            15 -> with(target as ItemCreateFragment) {
                val list = ArrayList<String>()
                // Builds the display labels. An entry is skipped when its recognition type is null
                // or when no label is found for it.
                for (item in RevenueRecognitionUtil.getRecognitionTypes(presenter.mSharedPreference)) {
                    val label = item.recognition_type?.let { RevenueRecognitionUtil.getRecognitionTypeLabel(mActivity, it) }
                    if (label != null) {
                        list.add(label)
                    }
                }
                val bundle = bundleOf()
                bundle.putString("title", getString(R.string.zb_recognition_type))
                bundle.putString("entity", "recognitionType")
                // The preselected entry is the label for the item's saved recognition type, as
                // resolved by getSelectedRecognitionType from the shared preferences.
                bundle.putString(
                    "selectedFilter",
                    RevenueRecognitionUtil.getRecognitionTypeLabel(
                        mActivity,
                        RevenueRecognitionUtil.getSelectedRecognitionType(
                            presenter.mSharedPreference,
                            presenter.itemDetails?.revenue_recognition_type,
                        ),
                    ),
                )
                bundle.putStringArrayList(AppConstants.dataKey, list)
                // Unlike the property sheet in code 11, this sheet is not stored on the fragment.
                val spinnerBottomSheet = CommonSpinnerBottomSheet(null)
                spinnerBottomSheet.arguments = bundle
                spinnerBottomSheet.show(parentFragmentManager, "common_spinner_bottomsheet")
            }

            16 -> with(target as RecordPaymentFragment) {
                val helper = pickerHelper
                // An open picker takes priority. The first click only closes the picker, and a
                // later click shows the exit confirmation.
                if (helper != null && helper.binding?.container?.visibility == View.VISIBLE) {
                    helper.setPickerVisibility(false)
                    // Because with is inline, this return exits onClick itself.
                    return
                }
                mActivity.showExitConfirmationDialog(ExitClickListener(this, 3))
            }

            17 -> (target as ContactPersonsSelectorBottomSheet).dismiss()
            18 -> with(target as RetailCashDenominationFragment) {
                // The keyboard is hidden only when some view in the activity has focus. The soft
                // input mode is set so the keyboard stays hidden afterwards.
                mActivity.currentFocus?.let { view ->
                    val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                // The denomination list is handed back through the parent fragment manager under
                // "denomination_result". A listener registered on that manager receives it.
                parentFragmentManager.setFragmentResult(
                    "denomination_result",
                    Bundle().apply {
                        // The current denomination list is sent as a Serializable, so it must stay
                        // serializable.
                        putSerializable("denomination_details", cashViewModel.denominationList)
                    },
                )
            }

            19 -> {
                val activity = target as CreateOrgActivity
                val intent = Intent(activity, GSFragmentActivity::class.java)
                intent.putExtra("get_org_list", true)
                // FLAG_ACTIVITY_NEW_TASK together with finishAffinity clears this activity and the
                // activities below it in the same affinity. GSFragmentActivity then starts with
                // the "get_org_list" flag set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finishAffinity()
            }

            else -> (target as ThermalUSBFragment).mActivity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
