/*
 * Adapts one-argument callbacks from lists, bottom sheets, view models, Compose state, activity
 * results and database work into one Function1, whose branch is picked by the index given at
 * construction. Each branch casts captured to the object it acts on and arg to the value it
 * receives. A wrong pairing therefore fails with ClassCastException when invoke runs, not when the
 * object is built. Branches that only cause side effects return Unit, the delete branch returns
 * null, and any index without its own branch falls into the dialog branch at the end. The class
 * keeps no state between calls; any state lives in the captured object.
 */
package app.dispatch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.t0_2
import androidx.compose.animation.core.u0_2
import androidx.compose.animation.core.v0
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.DialogOrSheetClickListener
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.common.ActionClickListener
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceDetails
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceResponse
import ewaybill.actions.EWayBillOptions
import app.dialogs.AttachmentDownloadHandler
import app.di2.ThemedSpinnerAdapter
import app.dialog.DismissibleDialog
import result.Result2
import app.util.toSpinnerGroups

/**
 * Single-argument function whose behaviour is chosen by [index]; [captured] is the
 * object the selected behaviour works on. Index 0 was the Stripe Terminal SDK's own SQLDelight
 * row-mapper lambda (observability data) merged into this class; the SDK keeps its own, and
 * nothing in the app builds this class with that index. Indices 1-7, 15 and 16 (Compose lazy-list
 * cache window, text-field autofill, Stripe PaymentSheet manage screen / update interactor / CVC
 * controller / OTP field, BBPOS device-listener registry, Terminal confirm-payment logging, Stripe
 * error JSON parser) were likewise those libraries' own lambdas; the libraries keep their own and
 * nothing in the app builds this class with them, so they are dropped.
 */
class CapturedFunction(
    val captured: Any?,
    val index: Int,
) : Function1<Any?, Any?> {
    /**
     * The when ends in else, so invoke never rejects an unknown index; such an index is treated as
     * the dialog case.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        // The print type and invoice-association flag are set on the presenter first, so they are
        // already there when startDownload is called.
        8 -> {
            val fragment = captured as ListFragment
            val options = arg as EWayBillOptions
            val entity = options.entity
            val printType = options.printType
            val associateInvoice = options.associateInvoice
            fragment.mListPresenter.eWayBillPrintType = printType
            fragment.mListPresenter.eWayBillAssociateInvoice = associateInvoice
            // The download handler is created once per fragment and then reused, so the listener
            // is wired only once and later calls only replace downloadAction.
            if (fragment.filterSheet == null) {
                fragment.filterSheet = AttachmentDownloadHandler(fragment).also { it.listener = fragment }
            }
            // The ?. calls are needed because filterSheet is a mutable property the compiler
            // cannot smart-cast after the null check above.
            fragment.filterSheet?.downloadAction = entity
            fragment.filterSheet?.startDownload()
            Unit
        }
        9 -> {
            val fragment = captured as AddOpeningBalanceBottomSheetFragment
            // Loading shows progress. Error hides it and passes code and message to the activity.
            // Success hides it and fills the layout.
            when (val result = arg as Result2<*>) {
                is Result2.Loading -> fragment.showProgress(true)
                is Result2.Success<*> -> {
                    fragment.showProgress(false)
                    // When data is null, hiding the progress is the only visible effect.
                    val response = result.data as OpeningBalanceResponse?
                    if (response != null) {
                        // With branches enabled, the sheet shows either a per-branch list or a
                        // single entry with a branch spinner; without them, it shows one
                        // single-balance layout with a write-off button.
                        if (AppUtils.isBranchEnabled(
                                fragment.getViewModel().repository.context.getSharedPreferences("ServicePrefs", 0),
                            )
                        ) {
                            val openingBalanceDetails: OpeningBalanceDetails = response.openingBalanceDetails
                            // A null openingBalances list counts as size 0, so it takes the
                            // spinner path below rather than the per-branch list.
                            if ((openingBalanceDetails.openingBalances?.size ?: 0) > 0) {
                                fragment.binding?.singleBalanceLayout?.visibility = View.GONE
                                fragment.binding?.branchBalanceLayout?.visibility = View.VISIBLE
                                fragment.binding?.totalOutstandingValue?.text =
                                    openingBalanceDetails.outstandingOpeningBalanceAmount
                                // Old rows are removed before new ones are added, so a repeated
                                // Success emission does not duplicate branch rows.
                                fragment.binding?.branchListLayout?.removeAllViews()
                                // The total sums each entry's raw opening amount, parsed to
                                // Double, and entries with a null amount add 0. For example, "100"
                                // and "25.5" give 125.5, shown through Double.toString.
                                var total = 0.0
                                val balances = openingBalanceDetails.openingBalances
                                if (balances != null) {
                                    for (balance in balances) {
                                        // The row is inflated with no parent and attachToRoot
                                        // false; it is added to branchListLayout by hand further
                                        // down.
                                        val view = LayoutInflater.from(fragment.mActivity)
                                            .inflate(R.layout.opening_balance_branch_detail_layout, null, false)
                                        // Each child lookup throws NullPointerException naming the
                                        // missing id, so a row layout that lacks any of the five
                                        // views fails at the first absent one.
                                        val branchName =
                                            ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.branch_name)
                                                ?: throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.branch_name),
                                                )
                                        val branchTitle =
                                            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.branch_title)
                                                ?: throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.branch_title),
                                                )
                                        val moreOption =
                                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.more_option)
                                                ?: throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.more_option),
                                                )
                                        val openingValue =
                                            ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.opening_value)
                                                ?: throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.opening_value),
                                                )
                                        val outstandingValue =
                                            ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.outstanding_value)
                                                ?: throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.outstanding_value),
                                                )
                                        // The row's root view must be a LinearLayout; any other
                                        // root type fails here with ClassCastException.
                                        val rowLayout = view as LinearLayout
                                        val context: Context = fragment.mActivity
                                        // The location flag is computed once and cached on
                                        // LocationIdHelper, so later rows and later calls only
                                        // read the cache.
                                        if (LocationIdHelper.cachedLocationEnabled == null) {
                                            LocationIdHelper.cachedLocationEnabled =
                                                androidx.camera.core.impl.utils.a_2.c(InvoiceUtil)
                                        }
                                        val locationEnabled = LocationIdHelper.cachedLocationEnabled
                                        // A null cached flag counts as false, which picks the
                                        // bank-branch label.
                                        val label = if (locationEnabled ?: false) {
                                            context.getString(R.string.zohoinvoice_location)
                                        } else {
                                            context.getString(R.string.zohoinvoice_bank_branch)
                                        }
                                        branchTitle.text = label
                                        branchName.text = balance.locationName
                                        openingValue.text = balance.openingBalanceAmountFormatted
                                        outstandingValue.text = balance.outstandingBalanceAmountFormatted
                                        // Only customer contacts get the overflow action; for
                                        // other contact types, moreOption keeps whatever
                                        // visibility the layout gives it.
                                        if (fragment.getViewModel().contactType == "customer") {
                                            moreOption.visibility = View.VISIBLE
                                            moreOption.setOnClickListener(ActionClickListener(1, fragment, balance))
                                        }
                                        fragment.binding?.branchListLayout?.addView(rowLayout)
                                        val openingBalanceAmount = balance.openingBalanceAmount
                                        total += if (openingBalanceAmount != null) {
                                            StringUtils.parseDouble(openingBalanceAmount)
                                        } else {
                                            0.0
                                        }
                                    }
                                }
                                // Only the parsed opening amounts are summed here; the outstanding
                                // total comes straight from the response's preformatted string.
                                fragment.binding?.totalOpeningValue?.text = total.toString()
                            } else {
                                // With branches on but no per-branch entries, the sheet shows one
                                // entry with a branch spinner and hides the outstanding row and
                                // the write-off button.
                                fragment.binding?.let { binding ->
                                    val context: Context = fragment.mActivity
                                    // The same cached flag and label rule as for each row above.
                                    if (LocationIdHelper.cachedLocationEnabled == null) {
                                        LocationIdHelper.cachedLocationEnabled =
                                            androidx.camera.core.impl.utils.a_2.c(InvoiceUtil)
                                    }
                                    val locationEnabled = LocationIdHelper.cachedLocationEnabled
                                    val label = if (locationEnabled ?: false) {
                                        context.getString(R.string.zohoinvoice_location)
                                    } else {
                                        context.getString(R.string.zohoinvoice_bank_branch)
                                    }
                                    binding.branchLabel.text = label
                                }
                                fragment.binding?.singleBalanceLayout?.visibility = View.VISIBLE
                                fragment.binding?.branchBalanceLayout?.visibility = View.GONE
                                fragment.binding?.outstandingLayout?.visibility = View.GONE
                                fragment.binding?.writeOffButton?.visibility = View.GONE
                                // When locations is null, the spinner gets no adapter and its
                                // layout keeps its previous visibility.
                                val locations = fragment.getViewModel().getLocations()
                                if (locations != null) {
                                    val names = arrayOfNulls<String>(locations.size)
                                    var position = 0
                                    // defaultPosition keeps the last location marked as user
                                    // default, or 0 when none is marked. For example, defaults at
                                    // positions 1 and 3 select 3.
                                    var defaultPosition = 0
                                    for (details in locations) {
                                        names[position] = details.location_name
                                        if (details.is_user_default_location) {
                                            defaultPosition = position
                                        }
                                        position++
                                    }
                                    // names is filled in the same order as locations, so a spinner
                                    // position equals that location's index in the list.
                                    fragment.binding?.branchSpinner?.setAdapter(
                                        ThemedSpinnerAdapter(fragment.mActivity, names, false),
                                    )
                                    fragment.binding?.branchSpinner?.setSelection(defaultPosition)
                                    fragment.binding?.branchSpinnerLayout?.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            // With branches disabled, only the first balance entry drives the
                            // single-balance layout and the write-off button.
                            val openingBalanceDetails: OpeningBalanceDetails = response.openingBalanceDetails
                            fragment.binding?.singleBalanceLayout?.visibility = View.VISIBLE
                            fragment.binding?.branchBalanceLayout?.visibility = View.GONE
                            // Write-off is offered only to customers, and it is hidden again below
                            // when there are no entries.
                            fragment.binding?.writeOffButton?.visibility =
                                if (fragment.getViewModel().contactType == "customer") View.VISIBLE else View.GONE
                            fragment.binding?.outstandingValue?.text =
                                openingBalanceDetails.outstandingOpeningBalanceAmount ?: ""
                            // Only the entry at index 0 is read; any further entries are ignored
                            // in this mode.
                            if ((openingBalanceDetails.openingBalances?.size ?: 0) > 0) {
                                val balance = openingBalanceDetails.openingBalances?.get(0)
                                if (balance != null) {
                                    fragment.binding?.openingBalanceValue?.text = balance.openingBalanceAmount ?: ""
                                    // The exchange rate is written only when its row is already
                                    // visible; this code never changes that row's visibility.
                                    if (fragment.binding?.exchangeRateLayout?.visibility == View.VISIBLE) {
                                        fragment.binding?.exchangeRateValue?.text = balance.exchangeRate ?: ""
                                    }
                                    // hasWrittenOff decides whether the button cancels a write-off
                                    // or starts one.
                                    if (balance.hasWrittenOff) {
                                        fragment.binding?.writeOffButton?.let { button ->
                                            button.text = button.resources.getString(
                                                R.string.zohoinvoice_android_invoice_action_cancel_writeoff,
                                            )
                                            // Cancelling goes through the same write-off request, with
                                            // cancel set.
                                            button.setOnClickListener {
                                                // balanceState is marked updated before the cancel
                                                // request is sent.
                                                fragment.balanceState.updated = true
                                                fragment.getViewModel().writeOff(balance.openingBalanceInvoiceId, cancel = true)
                                            }
                                        }
                                    } else {
                                        fragment.binding?.writeOffButton?.let { button ->
                                            button.text = button.resources.getString(R.string.zb_write_it_off)
                                            // Starting a write-off goes through
                                            // DialogOrSheetClickListener with 2, the fragment and
                                            // this balance, not straight to the view model.
                                            button.setOnClickListener(DialogOrSheetClickListener(2, fragment, balance))
                                        }
                                    }
                                }
                            } else {
                                // With no entries, the outstanding row and the write-off button
                                // are both hidden, overriding the customer visibility set above.
                                fragment.binding?.outstandingLayout?.visibility = View.GONE
                                fragment.binding?.writeOffButton?.visibility = View.GONE
                            }
                        }
                    }
                }
                is Result2.Error -> {
                    fragment.showProgress(false)
                    // The failure is handed to the hosting activity together with the response
                    // code and message.
                    val activity: BaseActivity = fragment.mActivity
                    activity.handleNetworkError(result.code, result.msg)
                }
            }
            Unit
        }
        10 -> {
            // The raw list is turned into spinner groups with five helper functions, in the order
            // given, and the result replaces the view model's account groups.
            val viewModel = captured as ChartOfAccountsSpinnerViewModel
            val list = arg as List<*>
            viewModel.setAccountGroups(
                list.toSpinnerGroups(
                    t0_2(17),
                    MultiFunctionAdapter(16),
                    u0_2(16),
                    v0(13),
                    UnboundDispatchFunction(14),
                ),
            )
            Unit
        }
        11 -> {
            // Writing value notifies Compose, so any composable that reads this state recomposes
            // with the new text.
            @Suppress("UNCHECKED_CAST")
            (captured as MutableState<String>).value = arg as String
            Unit
        }
        12 -> {
            val onResult = captured as Function0<*>
            val result = arg as ActivityResult
            // onResult runs only when resultCode equals 1; every other result code is ignored.
            if (result.resultCode == 1) {
                onResult.invoke()
            }
            Unit
        }
        13 -> {
            val handler = captured as GeneralPreferenceViewHandler
            // The new switch value is sent as a preference-changed event, so arg must be a Boolean
            // or the cast throws.
            handler.mViewModel.onEvent(GeneralPreferenceEvent.DiscountTaxInclusivePreferenceChanged(arg as Boolean))
            Unit
        }
        14 -> {
            // captured holds the entity key whose rows are removed from the search index table.
            val entity = captured as String?
            val statement = (arg as SQLiteConnection).prepare(
                "DELETE FROM search_indexing_table WHERE entity =?",
            )
            try {
                // A null entity binds SQL NULL, and since "entity = NULL" is never true in SQL,
                // that call deletes no rows.
                if (entity == null) statement.bindNull(1) else statement.bindText(1, entity)
                statement.step()
            } finally {
                // The finally block closes the statement even when binding or step throws.
                statement.close()
            }
            // This branch returns null instead of Unit, unlike the other branches.
            null
        }
        else -> {
            // Every index without its own branch lands here and forwards the options to the
            // dialog's actionListener; a null listener makes the call do nothing.
            val dialog = captured as DismissibleDialog
            val options = arg as EWayBillOptions
            dialog.actionListener?.invoke(options)
            Unit
        }
    }
}
