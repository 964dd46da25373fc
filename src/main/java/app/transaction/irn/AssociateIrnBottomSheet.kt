/*
 * Shows a bottom sheet that collects IRN details for the entity passed in the "entity_id"
 * argument. onCreateView binds the layout by hand into nested binding objects. onViewCreated
 * creates an AssociateIrnPresenter, registers it with an API controller as the network callback,
 * and attaches this sheet as its view. The presenter then drives the sheet through the
 * AssociateIrnView methods: showProgressBar swaps the body and footer for a spinner, errors go to
 * the activity or a toast, and onIrnAssociated posts a fragment result and closes the sheet.
 * binding exists only between onCreateView and onDestroyView, and the lazy row lookups depend on
 * it being set before they are first read.
 */
package app.transaction.irn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.databinding.DateFields
import app.databinding.PaymentDetails2
import app.databinding.ProgressBarBinding
import app.databinding.TextRowBinding
import app.databinding.TitleLayoutBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.BankErrorMessageListener
import com.zoho.invoice.util.TimePickerHelper

class AssociateIrnBottomSheet: BaseBottomSheetFragment(), AssociateIrnView {
    /**
     * Set in onCreateView and cleared in onDestroyView, which is why every access goes through
     * safe calls.
     */
    var binding: DateFields? = null
    var presenter: AssociateIrnPresenter? = null
    /**
     * Lazy, so it keeps whatever binding held at its first read; that first read must come after
     * onCreateView has assigned binding.
     */
    private val dateTimeBinding by lazy { binding?.contentBinding?.deliveryDateLayout }

    /** The date/time row; the time picker writes the picked time to its second text. */
    fun getTimeRow(): TextRowBinding? = dateTimeBinding

    private val progressBarBinding by lazy { binding?.contentBinding?.progressbar }

    var dateFormat = ""
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * The spinner and the body plus footer are shown alternately, never together.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            progressBarBinding?.root?.visibility = View.VISIBLE
            binding?.contentBinding?.bodyLayout?.visibility = View.GONE
            binding?.contentBinding?.footer?.visibility = View.GONE
        } else {
            progressBarBinding?.root?.visibility = View.GONE
            binding?.contentBinding?.bodyLayout?.visibility = View.VISIBLE
            binding?.contentBinding?.footer?.visibility = View.VISIBLE
        }
    }

    override fun onIrnAssociated() {
        // The result is posted to the parent fragment manager under "irn_details", so a listener
        // registered there for that key receives refresh_details = true. It is posted before the
        // sheet dismisses itself.
        parentFragmentManager.setFragmentResult("irn_details", bundleOf("refresh_details" to true))
        dismiss()
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)

    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
    }

    // Binds the sheet's views, throwing if a required view is missing from the layout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.associate_irn_bottom_sheet, container, false)
        // Each missing*Id variable is set to the id about to be looked up, so when a lookup fails
        // and breaks out, the variable already names the missing view.
        var missingId = R.id.associate_irn_layout
        // Each labelled do-while(false) runs once and acts as a breakable scope. A break jumps to
        // the throw right after that block, which reports the id held in that scope's variable.
        // For example, a missing time_field sets missingDateTimeId, breaks dateTime, and throws
        // naming time_field.
        root@ do {
            val contentView = ViewBindings.findChildViewById<View>(view, R.id.associate_irn_layout) ?: break@root
            var missingContentId = R.id.ack_layout
            content@ do {
                // Some views are only checked for presence; their references are not kept in any
                // binding.
                if (ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.ack_layout) == null) break@content
                missingContentId = R.id.acknowledgment_num_text
                if (ViewBindings.findChildViewById<MandatoryRegularTextView>(contentView, R.id.acknowledgment_num_text) == null) break@content
                missingContentId = R.id.acknowledgment_num_value
                val acknowledgmentNumValue = ViewBindings.findChildViewById<RobotoRegularEditText>(contentView, R.id.acknowledgment_num_value) ?: break@content
                missingContentId = R.id.body_layout
                val bodyLayout = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.body_layout) ?: break@content
                missingContentId = R.id.delivery_date_layout
                val deliveryDateView = ViewBindings.findChildViewById<View>(contentView, R.id.delivery_date_layout) ?: break@content
                var missingDateTimeId = R.id.date_field
                dateTime@ do {
                    val dateField = ViewBindings.findChildViewById<RobotoRegularTextView>(deliveryDateView, R.id.date_field) ?: break@dateTime
                    missingDateTimeId = R.id.date_time_error_message
                    if (ViewBindings.findChildViewById<RobotoRegularTextView>(deliveryDateView, R.id.date_time_error_message) == null) break@dateTime
                    missingDateTimeId = R.id.label
                    if (ViewBindings.findChildViewById<RobotoRegularTextView>(deliveryDateView, R.id.label) == null) break@dateTime
                    missingDateTimeId = R.id.remove_date_time
                    if (ViewBindings.findChildViewById<ImageButton>(deliveryDateView, R.id.remove_date_time) == null) break@dateTime
                    missingDateTimeId = R.id.time_field
                    val timeField = ViewBindings.findChildViewById<RobotoRegularTextView>(deliveryDateView, R.id.time_field) ?: break@dateTime
                    // The row view is cast to LinearLayout; a root of another type throws
                    // ClassCastException rather than the missing-view error.
                    val deliveryDateBinding = TextRowBinding(deliveryDateView as LinearLayout, dateField, timeField)
                    missingContentId = R.id.footer
                    // From here on, lookups search contentView again and break the content scope,
                    // even though they sit inside the dateTime block.
                    val footer = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.footer) ?: break@content
                    missingContentId = R.id.irn_layout
                    if (ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.irn_layout) == null) break@content
                    missingContentId = R.id.irn_text
                    if (ViewBindings.findChildViewById<MandatoryRegularTextView>(contentView, R.id.irn_text) == null) break@content
                    missingContentId = R.id.irn_value
                    val irnValue = ViewBindings.findChildViewById<RobotoRegularEditText>(contentView, R.id.irn_value) ?: break@content
                    missingContentId = R.id.progressbar
                    val progressView = ViewBindings.findChildViewById<View>(contentView, R.id.progressbar) ?: break@content
                    val progressbar = ProgressBarBinding.bind(progressView)
                    missingContentId = R.id.save
                    val saveButton = ViewBindings.findChildViewById<RobotoRegularTextView>(contentView, R.id.save) ?: break@content
                    val contentBinding = PaymentDetails2(
                        contentView as LinearLayout, acknowledgmentNumValue, bodyLayout,
                        deliveryDateBinding, footer, irnValue, progressbar, saveButton
                    )
                    missingId = R.id.title_layout
                    val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout) ?: break@root
                    val titleBinding = TitleLayoutBinding.bind(titleView)
                    val rootLayout = view as LinearLayout
                    binding = DateFields(rootLayout, contentBinding, titleBinding)
                    // This return is the only exit without an exception; the throws below run only
                    // after a break.
                    return rootLayout
                } while (false)
                throw NullPointerException("Missing required view with ID: " + deliveryDateView.resources.getResourceName(missingDateTimeId))
            } while (false)
            throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingContentId))
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Dropping binding releases the views; a later onCreateView binds a fresh set.
        binding = null
        presenter?.detachView()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments

        // A new presenter is built on each view creation and becomes the API controller's network
        // callback, so responses arrive in its notify methods. Its entity id comes from the
        // "entity_id" argument, or "" when the argument is absent.
        val irnPresenter = AssociateIrnPresenter()
        irnPresenter.mAPIRequestController = ZIApiController(mActivity)
        irnPresenter.mAPIRequestController.setNetworkCallback(irnPresenter)
        irnPresenter.entityId = bundle?.getString("entity_id") ?: ""
        presenter = irnPresenter
        irnPresenter.attachView(this)

        binding?.titleBinding?.titleText?.text = getString(R.string.zb_associate_irn)

        // The app's date format becomes the date hint, and the hh_mm_ss string becomes the time
        // hint.
        dateFormat = AppUtils.getDateFormat(mActivity)
        dateTimeBinding?.firstText?.setHint(dateFormat)
        dateTimeBinding?.secondText?.setHint(getString(R.string.hh_mm_ss))
        // Tapping the date text opens the date picker and tapping the time text opens the time
        // picker; both go through showDateTimePicker.
        dateTimeBinding?.firstText?.setOnClickListener {
            showDateTimePicker(false)
        }

        dateTimeBinding?.secondText?.setOnClickListener {
            showDateTimePicker(true)
        }

        binding?.contentBinding?.saveButton?.setOnClickListener {

        }

        binding?.titleBinding?.backButton?.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Opens one picker on the row's texts. The helpers receive their callbacks through static
     * fields, so each call replaces whatever callback an earlier call left there.
     */
    fun showDateTimePicker(isTimePicker: Boolean) {
        val dateTextView = dateTimeBinding?.firstText
        val timeTextView = dateTimeBinding?.secondText

        if (isTimePicker) {
            TimePickerHelper.showTimePicker(timeTextView, mActivity)
        } else {
            DatePickerHelper.showDatePicker(dateTextView, mActivity, null, false)
            // The date path also sets a shared DatePickerHelper callback built on the time text
            // view.
            DatePickerHelper.callback = BankErrorMessageListener(timeTextView, mActivity)
        }

        // Assigned on every call, after whichever picker was shown, and held statically on
        // TimePickerHelper.
        TimePickerHelper.sharedInstance = object : IrnHelper.Callback(this) {
            override fun onTimeSet() {

            }
        }
    }
}
