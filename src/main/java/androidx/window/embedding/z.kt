/*
 * Runs one action per kind against the fragment, view model, state or database passed in b. The
 * actions are formatting an amount, queuing a list scroll for load-more, storing a default scan
 * preference, opening the subscription page or a register location picker, and building DAOs.
 * Side-effect kinds return Unit, and lookup kinds return what they read at call time, so invoking
 * the same instance again repeats the action or reads afresh. The fallback kind fills the static
 * location flag on LocationIdHelper on first use and reuses it after that.
 */
package androidx.window.embedding

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.impl.utils.a_2
import androidx.compose.runtime.State
import app.billing.dao.ExpenseLineItemDaoImpl
import checkout.ui.CustomerAccountPaymentConfirmationBS
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ScrollToPositionRunnable
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.settings.common.ScanningPreferenceFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.SubscriptionDialogs
import app.address.AddressFragment
import item.data.repo.RetailItemLocalDataStore
import java.util.HashMap
import components.dialogs.AlertDialogState
import register.selectRegister.screen.SelectRegisterFragment
import register.selectRegister.viewModel.SelectRegisterViewModel

/**
 * Dispatches on a, casting b to the receiver that branch expects; a mismatched b throws
 * ClassCastException, and any value outside 0..22 opens the register picker. Kinds 0, 1, 3-7 and 21
 * were lambdas of the libraries themselves (window embedding providers, Stripe payment sheet,
 * card ranges, terminal device id and transaction coordinator) merged into this class; the
 * libraries keep their own, and nothing in the app builds this class with those kinds.
 */
class z(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            2 -> {
                val paymentConfirmationBS = b as CustomerAccountPaymentConfirmationBS

                // A null amount is formatted as 0.0 rather than skipped.
                paymentConfirmationBS.viewModel.formatAmount(
                    amount =
                        paymentConfirmationBS.amount ?: 0.0,
                )
            }
            // Reads the state's value at the moment of the call, not when this object was built.
            8 ->
                (b as State<CustomModuleFieldValidationState>).value
            9 -> {
                val listFragment = b as ListFragment

                // The count is taken before the flag is set and the scroll is posted. With no
                // adapter the count is 0, and that number is what goes to the runnable.
                val itemCount = listFragment.adapter?.getItemCount() ?: 0

                // Set before posting, so it is already true when the queued runnable runs.
                listFragment.mListPresenter.isPaginationExecutedManually = true

                // post runs the scroll on a later turn of the main loop. With no binding or
                // recycler view nothing is posted, yet the flag stays set and the event below is
                // still tracked.
                listFragment.binding?.recyclerView?.post(
                    ScrollToPositionRunnable(
                        listFragment,
                        itemCount,
                    ),
                )

                TrackingUtils.trackEvent(
                    "on_load_more_click",
                    "multi_selection_action",
                )

                Unit
            }
            10 -> {
                (b as BusinessTypeViewModel).loadBusinessTypes()

                Unit
            }
            11 -> {
                val scanningPreferenceFragment = b as ScanningPreferenceFragment

                // Writes the default only when the key is absent, so any value already stored is
                // kept whatever it is.
                if (!scanningPreferenceFragment.getSharedPreference().contains("barcode_scan_preference")) {
                    putPreferenceValue(
                        scanningPreferenceFragment.getSharedPreference(),
                        "barcode_scan_preference",
                        "native_barcode_scan",
                    )
                }

                val propertiesMap = HashMap<String, String>()

                propertiesMap.put(
                    "isOpenedFromSettings",
                    scanningPreferenceFragment.openedFromSettings.toString(),
                )

                TrackingUtils.trackEventWithProperties(
                    "scan_preference_screen_closed",
                    "barcode_scan",
                    propertiesMap,
                )

                // Closing comes last, after the default is stored and the tracking event is sent.
                scanningPreferenceFragment.closeScanningPreference()

                Unit
            }
            12 -> {
                val settingsFragment = b as SettingsFragment

                SubscriptionDialogs.openSubscriptionPage(
                    settingsFragment.mActivity,
                    "settings_screen",
                )

                Unit
            }
            // Null when either binding or the form binding is null.
            13 ->
                (b as BaseTransactionsFragment).binding?.formBinding?.root
            14 ->
                (b as DetailsFragment).binding?.detailsLayout?.root
            15 -> {
                (b as InviteUserFragment).setMobileSpinnerVisibility(true)

                Unit
            }
            16 -> {
                val addressFragment = b as AddressFragment

                // A null country list becomes an empty list, so this kind never returns null.
                addressFragment.mPresenter.countryList ?: emptyList<Any?>()
            }
            // Whatever the passed function returns is dropped, and this kind yields Unit.
            17 -> {
                (b as () -> Any?).invoke()

                Unit
            }
            18 -> {
                val itemCreateFragment = b as ItemCreateFragment

                // Null if the binding is null or no view with that id exists under the root.
                itemCreateFragment.binding?.root?.findViewById<AppCompatImageView>(R.id.tax_category_info_icon)
            }
            19 -> {
                val batchItemRepository = b as RetailItemLocalDataStore

                // Uses plain string equality, so only an exact, case-matching "item_name" entry
                // gives true.
                batchItemRepository.columnNames.contains(element = "item_name")
            }
            20 -> {
                // The cast is nullable, so a null b does nothing and the kind still returns Unit.
                val alertDialogState = b as AlertDialogState?

                alertDialogState?.onConfirm?.invoke()

                Unit
            }
            22 -> {
                val db = b as CommonRoomDatabase_Impl

                // Every invocation builds a new DAO over the given database.
                ExpenseLineItemDaoImpl(db)
            }
            else -> {
                val selectRegisterFragment = b as SelectRegisterFragment

                val bundle = Bundle()

                val mActivity = selectRegisterFragment.mActivity

                // The location flag is computed once and cached.
                if (LocationIdHelper.cachedLocationEnabled == null) {
                    // Runs only while the cache is null. Once it holds true or false, later calls
                    // skip this computation.
                    LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
                }

                val label = LocationIdHelper.cachedLocationEnabled

                // Only true picks the location label; false and null both pick the bank branch
                // label.
                val string =
                    if (label == true) {
                        mActivity.getString(R.string.zohoinvoice_location)
                    } else {
                        mActivity.getString(R.string.zohoinvoice_bank_branch)
                    }

                // The chosen label fills the choice format string, giving the sheet's title.
                val string2 =
                    selectRegisterFragment.getString(
                        R.string.select_a_choice,
                        string,
                    )

                bundle.putString("title", string2)

                bundle.putString(
                    "selectedFilter",
                    selectRegisterFragment.selectRegisterViewModel
                        .uiState
                        .value
                        .selectedLocationId,
                )

                // These arguments configure the sheet, and entity is stored as a serializable
                // string.
                bundle.putSerializable("entity", "branches")
                bundle.putBoolean("selection_by_id", true)
                bundle.putBoolean("fetch_data_from_db", true)
                bundle.putInt("toolbar_color_res", R.color.zr_item_list_bg_color)

                val spinnerBottomSheet = CommonSpinnerBottomSheet(null)

                // Arguments are attached before show so the sheet can read them when it is
                // created.
                spinnerBottomSheet.arguments = bundle

                // Using the child fragment manager ties the sheet to this fragment rather than to
                // the activity.
                spinnerBottomSheet.show(
                    selectRegisterFragment.childFragmentManager,
                    "common_spinner_bottomsheet",
                )

                Unit
            }
        }
}
