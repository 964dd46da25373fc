/*
 * Shows a bottom sheet that filters an e-way bill list by transaction type, status and a date
 * period or range, then passes the chosen values to the ListFragment that targets it. onCreateView
 * binds the layout into a DateRangeBinding. onViewCreated reads the preselected keys from the
 * arguments, fills the spinners, wires the date pickers and asks EWayBillFilterPresenter to fetch
 * date templates. The presenter answers through the ListDataView callbacks: setRefreshing for the
 * loading and failure messages, onDataCleared once templates arrive, and handleNetworkError for
 * errors. Nothing is applied until the save button is pressed.
 */
package com.zoho.invoice.modules.common.list

import app.di2.ThemedSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import app.databinding.CloseSaveBinding
import app.databinding.DateRangeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EWayBillFilterBottomSheet : BaseBottomSheetFragment(), DatePickerHelper.DateSelectionCallback,
    ListDataView {
    /**
     * Filter keys come from the arguments under "period", "type" and "status" and may be null.
     * Each is looked up in its matching key array to pick the spinner's starting position.
     */
    var period: String? = null
    var type: String? = null
    var status: String? = null
    /**
     * Created in onViewCreated; the presenter reports back through the ListDataView methods this
     * sheet overrides.
     */
    lateinit var mPresenter: EWayBillFilterPresenter
    /**
     * Assigned only in onCreateView, so every method that touches a view must run after it.
     */
    lateinit var binding: DateRangeBinding

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.filter_bottom_sheet, container, false)
        // Binds the layout by hand; the id of the first missing view is reported
        var missingId = R.id.date_divider
        if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.date_divider) != null) {
            missingId = R.id.e_way_bill_filter_layout
            if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.e_way_bill_filter_layout) != null) {
                missingId = R.id.e_way_bill_filter_title_layout
                val titleLayoutView = ViewBindings.findChildViewById<View>(view, R.id.e_way_bill_filter_title_layout)
                if (titleLayoutView != null) {
                    val titleLayout = CloseSaveBinding.bind(titleLayoutView)
                    missingId = R.id.end_date
                    val endDate = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.end_date)
                    if (endDate != null) {
                        missingId = R.id.start_date
                        val startDate = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.start_date)
                        if (startDate != null) {
                            missingId = R.id.transaction_date_range_layout
                            val dateRangeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_date_range_layout)
                            if (dateRangeLayout != null) {
                                missingId = R.id.transaction_period_error_message
                                val periodErrorMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.transaction_period_error_message)
                                if (periodErrorMessage != null) {
                                    missingId = R.id.transaction_period_layout
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_period_layout) != null) {
                                        missingId = R.id.transaction_period_spinner
                                        val periodSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.transaction_period_spinner)
                                        if (periodSpinner != null) {
                                            missingId = R.id.transaction_status_layout
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_status_layout) != null) {
                                                missingId = R.id.transaction_status_spinner
                                                val statusSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.transaction_status_spinner)
                                                if (statusSpinner != null) {
                                                    missingId = R.id.transaction_type_layout
                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_type_layout) != null) {
                                                        missingId = R.id.transaction_type_spinner
                                                        val typeSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.transaction_type_spinner)
                                                        if (typeSpinner != null) {
                                                            // The cast throws ClassCastException if the layout's
                                                            // root is not a LinearLayout.
                                                            val root = view as LinearLayout
                                                            binding = DateRangeBinding(root, titleLayout, endDate, startDate,
                                                                dateRangeLayout, periodErrorMessage, periodSpinner, statusSpinner, typeSpinner)
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and no binding is assigned. missingId then holds
        // the id tried last, so a missing start_date puts start_date in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key leaves the field null, and the spinner code below then falls back to the
        // first item.
        period = arguments?.getString("period")
        type = arguments?.getString("type")
        status = arguments?.getString("status")
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val controller = ZIApiController(mActivity.applicationContext)
        // The controller's network callback is set to the presenter, so responses reach its
        // notifySuccessResponse and notifyErrorResponse. attachView follows, so mView is set
        // before the request at the end of this method is sent.
        mPresenter = EWayBillFilterPresenter().apply {
            mDataBaseAccessor = databaseAccessor
            mAPIRequestController = controller
            mAPIRequestController.setNetworkCallback(this)
        }
        mPresenter.attachView(this)

        // Until the templates load, the period spinner offers only the single today label, and
        // setRefreshing(true) shows the fetching hint beneath it.
        val periodList = arrayListOf(mActivity.resources.getString(R.string.zohoinvoice_android_timesheet_list_toDay))
        val periodAdapter = ThemedSpinnerAdapter(mActivity, periodList, false)
        binding.transactionPeriodSpinner.adapter = periodAdapter
        setRefreshing(true)

        binding.transactionTypeSpinner.adapter = ThemedSpinnerAdapter(mActivity, mActivity.resources.getStringArray(R.array.transaction_type), false)
        // indexOf returns -1 for a null or unknown key, and takeIf turns both -1 and 0 into null,
        // so the selection falls to position 0. A key at index 2 selects position 2, because label
        // and key arrays are read by the same position.
        binding.transactionTypeSpinner.setSelection(mActivity.resources.getStringArray(R.array.transaction_type_key).indexOf(type).takeIf { it > 0 } ?: 0)

        // Holds the stored EWayBillsFilterDetails entries, or null when none are stored. Each
        // entry's filter_type is matched against the status key at the same position.
        val default = mPresenter.mDataBaseAccessor.getObjectArrayFromDB("eway_bill_filter_status")
        // Status labels show the stored count when every status has an entry
        binding.transactionStatusSpinner.adapter = if (default != null && default.size == mActivity.resources.getStringArray(R.array.e_way_bills_status).size) {
            val status = mActivity.resources.getStringArray(R.array.e_way_bills_status)
            val statusKey = mActivity.resources.getStringArray(R.array.e_way_bills_status_key)
            // Each label gets the count of the first entry whose filter_type equals its key, so a
            // label whose entry has count 4 becomes the label followed by (4).
            ThemedSpinnerAdapter(mActivity,
                    ArrayList(status.indices.map { status[it] + " (${(default.filter { b -> (b as EWayBillsFilterDetails).filter_type == statusKey[it] }[0] as EWayBillsFilterDetails).count})" }),
                    false)
        } else {
            ThemedSpinnerAdapter(mActivity, mActivity.resources.getStringArray(R.array.e_way_bills_status), false)
        }
        // Same fallback as the type spinner: an absent or unknown status key selects position 0.
        binding.transactionStatusSpinner.setSelection(mActivity.resources.getStringArray(R.array.e_way_bills_status_key).indexOf(status).takeIf { it > 0 } ?: 0)

        // Both dates start as today, formatted with the user's date format from PreferenceUtil and
        // the default locale.
        binding.startDate.text = SimpleDateFormat(PreferenceUtil.getDateFormat(mActivity), Locale.getDefault()).format(Date(Calendar.getInstance().timeInMillis))
        binding.endDate.text = SimpleDateFormat(PreferenceUtil.getDateFormat(mActivity), Locale.getDefault()).format(Date(Calendar.getInstance().timeInMillis))

        // callback is set on every click before the picker opens, so the chosen date comes back to
        // this sheet's onDateSelected.
        binding.startDate.setOnClickListener { DatePickerHelper.callback = this; DatePickerHelper.showDatePicker(it, mActivity) }
        binding.endDate.setOnClickListener { DatePickerHelper.callback = this; DatePickerHelper.showDatePicker(it, mActivity) }
        binding.transactionPeriodSpinner.onItemSelectedListener = DateRangeSelectListener(this)

        // Loads the date templates for the period spinner
        mPresenter.mAPIRequestController.sendGETRequest(177)
        // Sends the shown labels of the selected type and status, plus the two date texts, to the
        // target's sort. The status label may include the appended count. If the target is not a
        // ListFragment the click does nothing, and the sheet is not dismissed here.
        binding.eWayBillFilterTitleLayout.saveButton.setOnClickListener {
            (targetFragment as? ListFragment)?.sort(
                binding.transactionTypeSpinner.adapter.getItem(binding.transactionTypeSpinner.selectedItemPosition) as String,
                binding.transactionStatusSpinner.adapter.getItem(binding.transactionStatusSpinner.selectedItemPosition) as String,
                binding.startDate.text.toString(),
                binding.endDate.text.toString()
            )
        }
        binding.eWayBillFilterTitleLayout.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Both branches make the message visible. True shows the grey fetching hint; false shows the
     * period error in the danger colour, which the presenter does when the template request fails.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            binding.transactionPeriodErrorMessage.visibility = View.VISIBLE
            binding.transactionPeriodErrorMessage.text = mActivity.getString(R.string.fetching_details)
            binding.transactionPeriodErrorMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.hint_color))
        } else {
            binding.transactionPeriodErrorMessage.visibility = View.VISIBLE
            binding.transactionPeriodErrorMessage.text = mActivity.resources.getString(R.string.zb_ewaybill_period_filter_error_message)
            binding.transactionPeriodErrorMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.text_danger))
        }
    }

    /**
     * Called by the presenter after the date templates are parsed. It hides the message and
     * refills the spinner from the date_ranges resource array, replacing the single today entry.
     */
    override fun onDataCleared() {
        binding.transactionPeriodErrorMessage.visibility = View.GONE
        binding.transactionPeriodSpinner.adapter = ThemedSpinnerAdapter(mActivity, mActivity.resources.getStringArray(R.array.date_ranges), false)
        // The stored period key picks the position only when its index is above 0 and the adapter
        // holds more than one item. A null period is searched as an empty string, and every other
        // case selects position 0.
        binding.transactionPeriodSpinner.setSelection(mActivity.resources.getStringArray(R.array.date_ranges_keys).indexOf(period ?: "").run {
            if (this > 0 && (binding.transactionPeriodSpinner.adapter?.count ?: 0) > 1) this else null
        } ?: 0)
    }

    /**
     * Writes the picked date into the view the helper passes back, if it is a TextView; other
     * views are left unchanged.
     */
    override fun onDateSelected(v: View?, selectedDate: String) {
        (v as? TextView)?.text = selectedDate
    }

    /**
     * Shows the error through ApiErrorHandler. The presenter calls this after every failed
     * request, following any setRefreshing(false).
     */
    override fun handleNetworkError(errorCode: Int, message: String?) {
        ApiErrorHandler.showErrorMessage(mActivity, errorCode, message)
    }
}
