/*
 * Routes every click through one View.OnClickListener: kind chooses the type that target is cast
 * to and the action that runs. The actions include opening dialogs and bottom sheets, posting
 * fragment results, launching store or dialer intents, and checking and submitting a new item
 * unit. Each branch casts target to a fixed type, so a kind paired with the wrong target throws
 * ClassCastException at click time. Any kind above 13 falls into the last branch.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.support.SupportBannerFragment
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.dialog.AbiFailureInfoDialogFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.launcher.ProcurementNoOrgActivity
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.VatBasisBottomSheet
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import app.writeoff.WriteOffFragment
import units.AddItemUnitDialog
import dashboard.BusinessDashboardFragment
import ui.listeners.FooterAdapter
import expense.navigation.ExpenseNavigator
import expense.navigation.ExpenseScreen
import expense.navigation.getExpenseNavigator

// Routes a click to the target selected by kind.
class DispatchClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0 and 7 use the clicked view with !!, so a null view throws
            // NullPointerException.
            0 -> (target as TaxSettingsFragment).showInfoDialog(view!!)
            1 -> (target as FooterAdapter.FooterViewHolder).onClick.invoke()
            2 -> {
                val fragment = target as SupportBannerFragment
                // Sends the feedback intent with an empty string argument, then records the
                // support event.
                InvoiceUtil.sendFeedbackIntent(fragment.mActivity, "")
                TrackingUtils.trackEvent("contact_support", "help_and_support")
            }
            3 -> {
                val fragment = target as AbiFailureInfoDialogFragment
                try {
                    TrackingUtils.trackEvent("store_redirection", "aab_failure")
                    val storeIntent = Intent(Intent.ACTION_VIEW)
                    storeIntent.data = Uri.parse("market://details?id=com.example.retail")
                    // If no activity handles the store link, startActivity throws
                    // ActivityNotFoundException. The dismiss and finish calls are then skipped,
                    // and the catch shows a toast instead.
                    fragment.startActivity(storeIntent)
                    fragment.dismiss()
                    fragment.requireActivity().finish()
                } catch (e: ActivityNotFoundException) {
                    // The non-fatal is recorded only when the app delegate exists and reporting is
                    // enabled; the toast is shown either way.
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.no_market_expception), Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                val activity = target as ProcurementNoOrgActivity
                // With no network, the token registration is skipped and only the network error
                // toast appears.
                if (InvoiceUtil.isNetworkConnected(activity)) {
                    InvoiceUtil.registerGcmToken(activity, false)
                } else {
                    Toast.makeText(activity, activity.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
                }
            }
            5 -> (target as ListFragment).showFilterBottomSheet()
            6 -> {
                val fragment = target as ListMoreActionsFragment
                val bundle = Bundle()
                bundle.putString("entity", "uploaded_bills")
                // Posts entity "uploaded_bills" under the "_list_fragment" request key for
                // whichever listener is registered on it, then closes the sheet.
                fragment.setFragmentResult("_list_fragment", bundle)
                fragment.dismiss()
            }
            7 -> (target as ContactCreateFragment).handleClick(view!!)
            8 -> (target as ContactOtherDetailsFragment).openContactPersonEditor(null, false)
            9 -> {
                val fragment = target as ExpenseFragment
                // Reads the current UI state once, so the summary sheet gets the currency and tax
                // breakdown as they are at click time.
                val state = fragment.viewModel.uiState.value
                ExpenseNavigator.showScreen(
                    fragment.getExpenseNavigator(),
                    ExpenseScreen.Sheet.Summary,
                    bundleOf(
                        "currency" to state.currency,
                        "taxBreakdown" to state.calculationResult.taxBreakdown,
                        "toolbar_color_res" to fragment.toolbarColor,
                    ),
                )
            }
            10 -> {
                val fragment = target as BaseTransactionsFragment
                // Uses the transaction date text as the extra picker argument for every version
                // except germany, which passes null.
                val taxBinding = if (fragment.presenter.version != Version.germany) {
                    fragment.getTransactionDateLayout()?.dateText?.text?.toString()
                } else {
                    null
                }
                DatePickerHelper.showDatePicker(
                    fragment.taxInfoHelper?.dateText,
                    fragment.mActivity,
                    taxBinding,
                    true,
                )
                // Sets the fragment as the helper's callback after the picker is shown, replacing
                // any callback set before.
                DatePickerHelper.callback = fragment
            }
            11 -> {
                val sheet = target as VatBasisBottomSheet
                val result = Bundle()
                result.putString("tax_basis_type", "cash")
                // Posts tax_basis_type "cash" to the sheet's request key, then closes the sheet.
                sheet.setFragmentResult("tax_basis_type_bottom_sheet", result)
                sheet.dismiss()
            }
            12 -> (target as WriteOffFragment).dismiss()
            13 -> {
                val dialog = target as AddItemUnitDialog
                val binding = dialog.itemConfigureUnitBinding
                // The checks run in order, and only the first failing field gets an error and
                // focus. An empty unit name stops the checks before the uqc field is looked at.
                if (!StringUtils.isNotEmpty(binding.unitNameInput.text.toString())) {
                    binding.unitNameInput.error = dialog.getString(R.string.enter_unit_name)
                    binding.unitNameInput.requestFocus()
                } else if (!StringUtils.isNotEmpty(binding.uqcInput.text.toString())) {
                    binding.uqcInput.error = dialog.getString(R.string.choose_relevent_uqc)
                    binding.uqcInput.requestFocus()
                } else {
                    val presenter = dialog.mPresenter
                    // The trimmed uqc text must exactly match an entry in unitNames; for example,
                    // " Box " passes if "Box" is listed.
                    if (presenter.unitNames.indexOf(binding.uqcInput.text.toString().trim()) == -1) {
                        binding.uqcInput.error = dialog.getString(R.string.invalid_value)
                        binding.uqcInput.requestFocus()
                    } else {
                        val units = Units()
                        units.unit = binding.unitNameInput.text.toString().trim()
                        val index = presenter.unitNames.indexOf(binding.uqcInput.text.toString().trim())
                        // The index is at least 0 here because of the check above; if
                        // unitConfigs() returns null, uqc stays null.
                        val unitConfig = presenter.unitConfigs()?.get(index)
                        units.uqc = unitConfig?.uqc
                        presenter.selectedUnits = units
                        // The units list is loaded from the "item_units" table only on first use;
                        // later clicks reuse and extend the same list.
                        if (presenter.unitsList == null) {
                            @Suppress("UNCHECKED_CAST")
                            presenter.unitsList = presenter.mDataBaseAccessor.getObjectArrayFromDB(
                                "item_units",
                            ) as ArrayList<Units>?
                        }
                        // A newly created unit is appended before the list is serialized, so the
                        // request JSON holds the stored units plus the new one.
                        presenter.unitsList?.add(presenter.createUnit())
                        val rpcParams = HashMap<String, Any>()
                        rpcParams["json"] = presenter.createUnit().generateUnitsJSON(presenter.unitsList)
                        // The whole list goes as JSON under the "json" key in dataHash. The
                        // progress bar is then shown on both the presenter's view and the dialog.
                        presenter.mAPIRequestController.sendRequest(416, null, "&formatneeded=true", null, dataHash = rpcParams)
                        presenter.mView?.showProgressBar(true)
                        dialog.showProgressBar(true)
                    }
                }
            }
            else -> {
                // Opens the dialer with a fixed number; ACTION_DIAL only prefills it and does not
                // place the call.
                val fragment = target as BusinessDashboardFragment
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:18005550199")
                fragment.mActivity.startActivity(callIntent)
            }
        }
    }
}
