/*
 * Routes one click to one of twelve screen-specific actions, chosen by the integer kind given at
 * construction. The target is cast to the type each kind expects, so the pair passed in must match
 * or the click throws ClassCastException. Kinds 0 through 11 each have their own branch, and any
 * other value falls to the signature bottom sheet. Some branches only forward to a method on the
 * target, while others build their own UI, such as a bottom sheet, a RecyclerView refresh or a new
 * warehouse row.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.ModuleNavigator
import app.gallelia.GalleLiaFragment
import app.einvoice.TrackingHelper
import app.primaryemail.AlternateEmailFragment
import demo.DemoSignupBottomSheet
import app.ui.tax.ItemFormViewModel
import cart.ui.RetailSalesPersonFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.compose.components.showInfoBottomSheet
import com.zoho.invoice.model.SignatureDetailsBottomSheet
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.taxRegistration.kotlin.activity.TaxRegistrationActivity
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.util.PreferenceUtil
import expense.intent.ExpenseIntent

/**
 * One instance serves one view, and kind picks the branch on every click, so a single class can
 * stand in for many small listeners.
 */
class ActionClickListener4(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as TaxPreferencesFragment2
                if (PreferenceUtil.hasSettingsPermission(fragment.mActivity)) {
                    // Precedence groups this as (US or Canada with advanced tax) or (global with
                    // org country "ES" or "BE"), so advanced tax is not checked for the global
                    // case.
                    if ((fragment.mVersion == Version.us || fragment.mVersion == Version.canada) && PreferenceUtil.isAdvancedTaxEnabled(fragment.mActivity) || (fragment.mVersion == Version.global && (PreferenceUtil.getOrgCountryCode(fragment.mActivity) == "ES" || PreferenceUtil.getOrgCountryCode(fragment.mActivity) == "BE"))) {
                        // A null or blank domain falls back to the literal host, so the link is
                        // always built from a non-empty value.
                        val domain = DensityUtils.getDomain()?.ifBlank { null } ?: "app.example"
                        val url = fragment.getString(R.string.zb_web_app_link, domain)

                        showInfoBottomSheet(
                            fragment.mActivity,
                            url,
                            LinkCallback(0, fragment, url),
                            fragment.getString(R.string.tax_only_on_web_title),
                            fragment.getString(R.string.tax_only_on_web_message, fragment.getString(R.string.app_name), url),
                            fragment.getString(R.string.tax_only_on_web_cta)
                        )
                    } else {
                        // Users with settings permission who match neither case go straight to the
                        // tax registration screen instead of the web-only notice.
                        fragment.startActivity(Intent(fragment.mActivity, TaxRegistrationActivity::class.java))
                    }
                } else {
                    // Without settings permission, the click is handed to the navigator under the
                    // "tax_settings" key, and no tax screen is opened from here.
                    ModuleNavigator.navigateToModule(null, "tax_settings", fragment)
                }
            }
            1 -> {
                val fragment = target as RetailSalesPersonFragment
                val searchBar = fragment.binding?.header?.searchField
                // The keyboard is hidden only while the fragment is attached to an activity, and
                // the dismiss below runs in both cases.
                if (fragment.activity != null) {
                    fragment.mActivity.hideKeyboard(searchBar)
                }
                fragment.dismiss()
            }
            2 -> (target as AlertDialog).dismiss()
            3 -> (target as ContactDetailsFragment).handleButtonClick()
            4 -> (target as ExpenseLineItemFragment).viewModel.onIntent(ExpenseIntent.SaveExpense(false))
            5 -> (target as PaymentsDetailsFragment).exitWithResult()
            // The non-null assertion throws if the click arrives with a null view.
            6 -> (target as BaseTransactionsFragment).onActionViewClicked(view!!, false)
            7 -> {
                val list = (target as AddLineItemFragment).mPresenter.getWarehouseLocations()
                // When the presenter returns null there is no sheet, so the click has no effect.
                list?.let { target.showWarehouseSheet(it) }
            }
            8 -> {
                val fragmentManager = (target as ExpenseDetailsFragment).requireActivity().supportFragmentManager
                val demoBottomSheetFragment = DemoSignupBottomSheet()
                // An empty Bundle is set, so the sheet starts with arguments present but holding
                // no keys.
                demoBottomSheetFragment.arguments = Bundle()
                demoBottomSheetFragment.show(fragmentManager, "DemoSignupBottomSheet")
            }
            9 -> {
                val batchFragment = target as GalleLiaFragment
                val layoutManager = batchFragment.binding?.batchRecyclerView?.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    // The range covers the visible rows plus margin. For example, first 4 and last
                    // 9 give 5 + 3 = 8 items, positions 4 to 11, which reaches two rows below the
                    // last visible one.
                    var count = it.findLastVisibleItemPosition() - it.findFirstVisibleItemPosition()
                    count += 3
                    batchFragment.batchAdapter?.apply {
                        notifyItemRangeChanged(it.findFirstVisibleItemPosition(), count, listOf("show_remove_option"))
                        // The payload rebind happens on the next layout pass, so the flag set here
                        // is already true when those rows are bound.
                        showRemoveOption = true
                    }
                    batchFragment.binding?.removeBatchView?.visibility = View.GONE
                }
                // The tracking event is sent even when no LinearLayoutManager is found and the UI
                // is left unchanged.
                TrackingHelper.sendTrackingSelectionEvent("remove_batch_click", "batches", if (batchFragment.isPickedTracking) "picked" else null)
            }
            10 -> (target as AlternateEmailFragment).onConfirmClick()
            11 -> {
                // The index is the current row count, so the new location is appended: with 2 rows
                // shown, it goes at index 2. With no container it falls back to 0.
                val nextIndex = (target as ItemCreateFragment).taxRulesViewModel?.warehouseContainer?.childCount ?: 0
                // The list entry is inserted before its view row at the same index, so data and
                // rows stay aligned for the update call that follows.
                target.presenter.warehouseLocations?.add(nextIndex, ItemFormViewModel.createWarehouseLocation())
                target.addWarehouseLineView(nextIndex, null)
                target.updateWarehouseLocations()
            }
            else -> SignatureDetailsBottomSheet.onDetailsClick(target as SignatureDetailsBottomSheet, view)
        }
    }
}
