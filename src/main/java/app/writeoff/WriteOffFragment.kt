/*
 * Shows a bottom sheet for writing off an entity: it inflates its layout by hand into a
 * DialogBinding2, then builds and wires a WriteOffPresenter in onViewCreated, which reports back
 * through the DialogCallback methods. The presenter toggles the spinner through
 * showHideProgressDialog and delivers the outcome through showDialogMessage. A result that arrives
 * while the fragment is paused is stored and replayed in onResume. On success the parent fragment
 * manager gets a fragment result whose key depends on the module, and the sheet is then dismissed.
 * The date row starts at today and can be changed through a DatePickerDialog, using the user's
 * stored date format.
 */
package app.writeoff

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.PreferenceUtil
import app.databinding.DialogBinding2
import app.databinding.LoadingSpinnerBinding
import app.databinding.TitleLayoutBinding
import java.util.Calendar

class WriteOffFragment : BaseBottomSheetFragment(), DialogCallback {

    /**
     * Created in onViewCreated, so onDestroyView checks isInitialized before detaching it.
     */
    lateinit var presenter: WriteOffPresenter
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?., so a call made
     * after the view is gone does nothing.
     */
    @JvmField var binding: DialogBinding2? = null
    /**
     * isPaused is true between onPause and onResume. The three pending fields keep the result
     * received in that window, and a later result overwrites an earlier one, so only the latest is
     * replayed.
     */
    private var isPaused = false
    private var hasPendingResult = false
    private var pendingMessage = ""
    private var pendingSuccess = false

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun showHideProgressDialog(visibility: Boolean) {
        // While loading, the fields are hidden behind the spinner and a tap outside can't dismiss
        // the sheet; hiding the spinner restores both.
        if(visibility){
            dialog?.setCanceledOnTouchOutside(false)
            binding?.loadingLayoutBottomsheet?.root?.visibility = View.VISIBLE
            binding?.fieldsContainer?.visibility = View.GONE
        } else {
            dialog?.setCanceledOnTouchOutside(true)
            binding?.loadingLayoutBottomsheet?.root?.visibility = View.GONE
            binding?.fieldsContainer?.visibility = View.VISIBLE
        }
    }

    override fun showDialogMessage(message: String, isSuccess: Boolean) {
        // A result arriving while paused is replayed from onResume
        if (isPaused) {
            hasPendingResult = true
            pendingMessage = message
            pendingSuccess = isSuccess
            return
        }
        // A failed result sends no fragment result and only dismisses the sheet.
        if(isSuccess) {
            // Customers and vendors get a toast, and the parent is asked to reopen the opening
            // balance sheet and refresh details; any other module, including a null one, gets an
            // empty resultOk.
            if(presenter.module == "customers" || presenter.module == "vendors"){
                Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show()
                parentFragmentManager.setFragmentResult(
                    "opening_balance_response",
                    bundleOf(
                        "view_opening_balance_bottom_sheet" to true,
                        "refresh_details" to true))
            } else {
                parentFragmentManager.setFragmentResult("resultOk", bundleOf())
            }
        }
        dismiss()
    }

    override fun handleNetworkError(requestCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(requestCode, errorMessage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.write_off_layout, container, false)
        // Id of the child looked up last, reported if it is missing
        var missingId = R.id.cancel_write_off
        // Each required child is looked up in turn. A null at any step falls through every nested
        // if to the throw below, and missingId then names the lookup that failed.
        val cancelWriteOff = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.cancel_write_off)
        if (cancelWriteOff != null) {
            missingId = R.id.container
            val containerLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.container)
            if (containerLayout != null) {
                val root = view as ConstraintLayout
                missingId = R.id.fields_container
                val fieldsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fields_container)
                if (fieldsContainer != null) {
                    missingId = R.id.loading_layout_bottomsheet
                    val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_layout_bottomsheet)
                    if (loadingView != null) {
                        // The loading child is cast to LinearLayout; a child of another type would
                        // throw ClassCastException instead of the missing-view error.
                        val loadingLayout = LoadingSpinnerBinding(loadingView as LinearLayout)
                        missingId = R.id.title_layout
                        val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                        if (titleView != null) {
                            val titleLayout = TitleLayoutBinding.bind(titleView)
                            missingId = R.id.write_off_btn
                            val writeOffBtn = ViewBindings.findChildViewById<RobotoRegularButton>(view, R.id.write_off_btn)
                            if (writeOffBtn != null) {
                                missingId = R.id.write_off_date_image
                                val writeOffDateImage =
                                    ViewBindings.findChildViewById<ImageView>(view, R.id.write_off_date_image)
                                if (writeOffDateImage != null) {
                                    missingId = R.id.write_off_date_view
                                    val writeOffDateView =
                                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.write_off_date_view)
                                    if (writeOffDateView != null) {
                                        missingId = R.id.write_off_reason_edittext
                                        val writeOffReasonEdittext = ViewBindings.findChildViewById<RobotoRegularEditText>(
                                            view,
                                            R.id.write_off_reason_edittext
                                        )
                                        if (writeOffReasonEdittext != null) {
                                            // Reached only when all the required children were
                                            // found, so the binding never holds a missing view.
                                            binding = DialogBinding2(
                                                root, cancelWriteOff, containerLayout, fieldsContainer, loadingLayout.root,
                                                titleLayout, writeOffBtn, writeOffDateImage, writeOffDateView,
                                                writeOffReasonEdittext
                                            )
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
        // getResourceName turns the failing id into its resource name for the message; for
        // example, a missing write_off_btn is reported under that id's name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Guards against onDestroyView running on a fragment whose onViewCreated never set up the
        // presenter.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroyView()
        // Cleared after the base class finishes, so later ?. uses of binding do nothing.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // From here until onResume, showDialogMessage stores results instead of using the fragment
        // manager or dismissing.
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (hasPendingResult) {
            // The flag is cleared before the replay, and isPaused is already false, so the replay
            // shows the result and dismisses instead of being stored again.
            hasPendingResult = false
            showDialogMessage(pendingMessage, pendingSuccess)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requestController = ZIApiController(mActivity)
        val args = arguments
        val prefs = mActivity.getSharedPreferences("ServicePrefs",Context.MODE_PRIVATE)
        presenter = WriteOffPresenter()
        presenter.mAPIRequestController = requestController
        // Network callbacks go to the presenter, which then reports to this fragment as its
        // attached view.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = prefs
        // A missing entity_id becomes an empty string, while a missing module stays null and so
        // matches neither customers nor vendors in showDialogMessage.
        presenter.entityId = args?.getString("entity_id") ?: ""
        presenter.module = args?.getString("module")
        presenter.attachView(this)
        // The date field starts at today; Calendar.MONTH is zero-based and is passed to formatDate
        // as is, the same way the picker passes monthOfYear.
        val calendar = Calendar.getInstance()
        binding?.titleLayout?.titleText?.setText(getString(R.string.zohoinvoice_android_invoice_action_writeoff))
        binding?.writeOffDateView?.text = DensityUtils.formatDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE],
            PreferenceUtil.getDateFormat(presenter.mSharedPreference)
        )

        // The write-off button is handled by ActionDispatcher; the other controls only dismiss the
        // sheet or open the date picker.
        binding?.writeOffBtn?.setOnClickListener(app.listeners.ActionDispatcher(this, 14))
        binding?.cancelWriteOff?.setOnClickListener { dismiss() }
        binding?.writeOffDateImage?.setOnClickListener { openDatePicker() }
        binding?.writeOffDateView?.setOnClickListener { openDatePicker() }
        binding?.titleLayout?.closeButton?.setOnClickListener { dismiss() }
    }

    private fun openDatePicker() {
        // The picker always opens at today rather than at the date already shown, and the chosen
        // date replaces the text with the same format as in onViewCreated.
        val calendar = Calendar.getInstance()
        DatePickerDialog(mActivity,
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                binding?.writeOffDateView?.setText(
                    DensityUtils.formatDate(
                        year,
                        monthOfYear,
                        dayOfMonth, PreferenceUtil.getDateFormat(presenter.mSharedPreference)
                    )
                )
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]
        ).show()
    }
}
