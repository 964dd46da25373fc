/*
 * Shows a bottom sheet where the user picks a from and to date and then previews or downloads one
 * contact's statement. onViewCreated builds a StatementPresenter, copies the contact arguments
 * into its filterParams and wires the date fields and buttons. It then either asks for the date
 * templates or fills the range from templates it already holds. updateDateTemplates and
 * onDateSelected keep fromDate and toDate on the presenter in the standard date form, while the
 * text views show the user's own format. onDownloadStart turns those dates and filterParams into
 * the query string and file details of the statement request, and showMessage hands the saved file
 * to the download handler.
 */
package app.listeners2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.ContactStatementLayoutBinding
import app.dialogs.AttachmentDownloadHandler
import app.listeners.ClickDispatcher11
import app.listeners.ClickDispatcher7
import app.listeners.ClickDispatcher8
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import listeners.CurrencyRowContent

/**
 * A contact's statement for a date range, previewed or downloaded as a PDF. The arguments name
 * the contact ("contact_id", "contact_type", and for a contact linked to a customer or vendor
 * "isLinkedWithContact"/"associatedContactID"). The range starts as this month once the date
 * templates (request 177) arrive; the statement itself is request 381, sent when the download
 * handler allows it.
 */
class StatementDialogFragment : BaseBottomSheetFragment(), NetworkCallbacks,
    DatePickerHelper.DateSelectionCallback, AttachmentDownloadHandler.DownloadListener {

    /**
     * Built in onViewCreated; it carries the filter and report parameters, the chosen dates and
     * the date templates between the calls of this fragment.
     */
    lateinit var mPresenter: StatementPresenter

    /**
     * Non-null only from onCreateView to onDestroyView; every use goes through ?., so a call that
     * arrives while there is no view changes nothing on screen.
     */
    var binding: ContactStatementLayoutBinding? = null

    /** Created on the first preview or download tap and reused after that. */
    var attachmentDownloadHandler: AttachmentDownloadHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = ContactStatementLayoutBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets an API controller with itself as the listener, so the answers to
        // requests 177 and 381 go to it rather than to this fragment; reportType starts as
        // "preview".
        mPresenter = StatementPresenter().apply {
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            filterParams = CustomHashMap()
            reportParams = CustomHashMap()
            reportType = "preview"
        }
        // Attached before any request is sent, so the presenter can reach this view when an answer
        // comes back.
        mPresenter.attachView(this)
        arguments?.let { args ->
            mPresenter.filterParams["contact_id"] = args.getString("contact_id").orEmpty()
            mPresenter.filterParams["contact_type"] = args.getString("contact_type").orEmpty()
            // A contact linked to its counterpart asks for the combined statement of both.
            if (args.getBoolean("isLinkedWithContact")) {
                mPresenter.filterParams["associated_contact_id"] = args.getString("associatedContactID").orEmpty()
            }
        }

        binding?.currentDateLayout?.dateText?.setOnClickListener(ScreenClickListener(this, 0))
        binding?.targetDateLayout?.dateText?.setOnClickListener(ClickDispatcher7(this, 1))
        binding?.previewButton?.setOnClickListener(CurrencyRowContent(this, 3))
        binding?.downloadButton?.setOnClickListener(ClickDispatcher11(this, 2))
        binding?.closeButton?.setOnClickListener(ClickDispatcher8(this, 2))

        // While the templates load, showProgressBar(true) keeps the preview and download buttons
        // disabled; if they are already held, the range is filled at once.
        if (mPresenter.dateTemplates == null) {
            showProgressBar(true)
            mPresenter.mAPIRequestController.sendGETRequest(177)
        } else {
            updateDateTemplates()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before the presenter is detached; both steps stop later answers
        // from touching the old view.
        binding = null
        mPresenter.detachView()
    }

    /** The range starts as this month; dates the user already picked are kept. */
    override fun updateDateTemplates() {
        // Does nothing until templates exist. Each end is filled only while it is still null, so a
        // date picked before the templates arrived is kept; the shown text is the template date
        // converted from the standard form to the user's date format.
        val templates = mPresenter.dateTemplates ?: return
        val dateFormat = PreferenceUtil.getDateFormat(mActivity)
        if (mPresenter.fromDate == null) {
            mPresenter.fromDate = templates.thisMonthStart
            templates.thisMonthStart?.let { binding?.currentDateLayout?.dateText?.text = DateUtil.convertFromStandardDate(it, dateFormat) }
        }
        if (mPresenter.toDate == null) {
            mPresenter.toDate = templates.thisMonthEnd
            templates.thisMonthEnd?.let { binding?.targetDateLayout?.dateText?.text = DateUtil.convertFromStandardDate(it, dateFormat) }
        }
    }

    override fun onDateSelected(view: View?, selectedDate: String) {
        (view as? TextView)?.text = selectedDate
        // The picked date is shown as given and stored in the standard form. Which end it sets is
        // decided by comparing the view by identity with each date text, so any other view only
        // has its text changed.
        val standardDate = DateUtil.convertToStandardDate(selectedDate, PreferenceUtil.getDateFormat(mActivity))
        if (view === binding?.currentDateLayout?.dateText) {
            mPresenter.fromDate = standardDate
        } else if (view === binding?.targetDateLayout?.dateText) {
            mPresenter.toDate = standardDate
        }
    }

    /** Requests the statement PDF for the range; reportType says whether it is previewed or downloaded. */
    override fun onDownloadStart(action: String) {
        val contactId = mPresenter.filterParams["contact_id"].orEmpty()
        // The report parameters are rebuilt on every request, so nothing from an earlier range
        // carries over.
        mPresenter.reportParams.clear()
        mPresenter.reportParams["from_date"] = mPresenter.fromDate.orEmpty()
        mPresenter.reportParams["to_date"] = mPresenter.toDate.orEmpty()
        // filterParams holds associated_contact_id only for a linked contact, so only that case
        // adds it to the report.
        mPresenter.filterParams["associated_contact_id"]?.let { mPresenter.reportParams["associated_contact_id"] = it }
        val additionalParams = StringBuilder("&accept=pdf")
        // Each entry is appended as &key=value after "&accept=pdf", in the map's iteration order;
        // with from A and to B this gives "&accept=pdf&from_date=A&to_date=B" plus any associated
        // id.
        mPresenter.reportParams.forEach { (key, value) -> additionalParams.append('&').append(key).append('=').append(value) }
        // isCustomer is true for every contact type other than "vendor", including an empty one.
        // The file name joins the contact id and both dates, so the same contact and range always
        // give the same name.
        val dataHash = hashMapOf<String, Any>(
            "action" to mPresenter.reportType,
            "isCustomer" to (mPresenter.filterParams["contact_type"] != "vendor"),
            "folderName" to "Statements",
            "fileName" to "statement_" + contactId + "_" + mPresenter.fromDate.orEmpty() + "_" + mPresenter.toDate.orEmpty() + ".pdf",
        )
        // Progress is shown and both buttons are disabled while this request runs.
        showProgressBar(true)
        mPresenter.mAPIRequestController.sendGETRequest(381, contactId, additionalParams.toString(),
            urlPath = "statements", dataHash = dataHash, module = "contacts")
    }

    /** The statement is saved: a preview opens it in a viewer, a download only says where it is. */
    override fun showMessage(filePath: String?, fileUri: String, action: String) {
        val handler = attachmentDownloadHandler ?: AttachmentDownloadHandler(this).also {
            it.listener = this
            attachmentDownloadHandler = it
        }
        // Only the action "preview" passes true; any other action passes false.
        handler.openPreview(filePath, fileUri, action == "preview")
    }

    override fun showProgressBar(show: Boolean) {
        // The two action buttons are enabled exactly when no progress is shown.
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.previewButton?.isEnabled = !show
        binding?.downloadButton?.isEnabled = !show
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        ApiErrorHandler.showErrorMessage(mActivity, errorCode, message)
    }

    override fun handleSuccessIfPayment() {
    }
}
