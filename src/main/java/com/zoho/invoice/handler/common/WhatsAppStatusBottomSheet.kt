/*
 * Loads and lists the WhatsApp delivery status of each recipient in a message group. onViewCreated
 * reads group_id, entity_id and module from the arguments, sets the title and close action, and
 * issues GET request 665 through a ZIApiController that reports back to this sheet.
 * notifySuccessResponse parses the JSON with Gson, takes the first status group and inflates one
 * row per recipient, or shows a no-result message. notifyErrorResponse hands the error to the
 * activity and closes the sheet. showLoading swaps the spinner and the list, and both callbacks
 * call it first to hide the spinner.
 */
package com.zoho.invoice.handler.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ProgressBarBinding
import app.databinding.TitleLayoutBinding
import databinding.WhatsAppStatusBinding
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.WBCommentsDetail
import com.zoho.invoice.model.common.WBStatusResponse
import com.zoho.invoice.util.APIUtil
import androidx.viewbinding.ViewBindings

class WhatsAppStatusBottomSheet : BaseBottomSheetFragment(), ApiResponseListener {
    /**
     * Set only when onCreateView finds every required view; all later uses go through ?. and do
     * nothing while it is null.
     */
    var binding : WhatsAppStatusBinding? = null
    /**
     * Created in onViewCreated with this sheet as its listener, so replies arrive in
     * notifySuccessResponse or notifyErrorResponse.
     */
    var apiController: ZIApiController? = null
    var groupId : String? = null
    var entityId : String? = null
    /**
     * Starts empty and is replaced on each successful 665 response by the recipients of the first
     * status group.
     */
    var contactsList : ArrayList<WBCommentsDetail>? = ArrayList()
    var module : String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.whatsapp_business_share_details_bottomsheet, container, false)
        // Id of the first view that could not be found
        var missingId = R.id.bottom_sheet
        if (ViewBindings.findChildViewById<InsetAwareNestedScrollView>(view, R.id.bottom_sheet) != null) {
            missingId = R.id.contact_list_container
            val contactListContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.contact_list_container)
            if (contactListContainer != null) {
                missingId = R.id.contact_list_container_layout
                val contactListContainerLayout =
                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.contact_list_container_layout)
                if (contactListContainerLayout != null) {
                    // The root must be a LinearLayout; this cast runs before the remaining
                    // lookups, so a different root throws ClassCastException instead of the
                    // missing-view error.
                    val rootLayout = view as LinearLayout
                    missingId = R.id.no_record_text_view
                    val noRecordTextView =
                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.no_record_text_view)
                    if (noRecordTextView != null) {
                        missingId = R.id.progressbar
                        val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressbar)
                        if (progressView != null) {
                            // The progress bar and title are included layouts, so their roots are
                            // bound into nested bindings.
                            val progressBinding = ProgressBarBinding.bind(progressView)
                            missingId = R.id.title_layout
                            val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                            if (titleView != null) {
                                val titleBinding = TitleLayoutBinding.bind(titleView)
                                binding = WhatsAppStatusBinding(rootLayout, contactListContainer,
                                    contactListContainerLayout, noRecordTextView, progressBinding, titleBinding)
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing group_id becomes empty, giving "&group_id="; with group_id "g1" the query part
        // is "&group_id=g1". entity_id stays nullable and becomes empty only at the request.
        groupId = arguments?.getString("group_id").orEmpty()
        entityId = arguments?.getString("entity_id")
        module = arguments?.getString("module").orEmpty()

        binding?.titleLayout?.titleText?.text = mActivity.getString(R.string.whatsapp_sent_details)
        binding?.titleLayout?.closeButton?.setOnClickListener { dismiss() }
        apiController = ZIApiController(mActivity, this)
        val additionalParams = "&group_id=$groupId"
        apiController?.sendGETRequest(665, entityId.orEmpty(), additionalParams,
            module = APIUtil.getModulePath(module))

        // The spinner is shown after the request is queued, and each callback hides it again.
        showLoading(true)
    }


    override fun notifySuccessResponse(requestType: Int?, responseHolder: Any?) {
        showLoading(false)
        val mResponseHolder = responseHolder as ResponseHolder

        if(requestType == 665){
            var contact : WBCommentsDetail? = null
            val commentsResponse = mResponseHolder.jsonString
            val statusResponse = BaseAppDelegate.gson.fromJson(commentsResponse, WBStatusResponse::class.java)
            // A null parsed response or a null status list gives null here, and only the first
            // list entry is used; no entry, or no statusDetails, leaves contactsList empty.
            val details = statusResponse?.whatsappStatusDetails.takeIf { detailsList ->
                statusResponse != null && detailsList != null
            }?.firstOrNull()
            contactsList = details?.statusDetails ?: arrayListOf()

            if(contactsList?.isNotEmpty() == true) {
                // Each recipient gets its own inflated row, and the row's view id is set to its
                // index.
                contactsList?.forEachIndexed { index : Int, detail : WBCommentsDetail ->
                    contact = detail
                    val name = "${contact?.firstName.orEmpty()} ${contact?.lastName.orEmpty()}"
                    val phoneNumber = contact?.mobile
                    val status = contact?.status
                    val customView: LinearLayout = mActivity.layoutInflater.inflate(R.layout.whatsapp_contacts_list, null) as LinearLayout
                    val textView : TextView = customView.findViewById(R.id.primary_text_view)
                    val prefixTextView: TextView = customView.findViewById(R.id.prefix_text_view)
                    val numberTextView : TextView = customView.findViewById(R.id.secondary_text_view)
                    val statusTextView : TextView = customView.findViewById(R.id.status_text_view)
                    val statusImageView : ImageView = customView.findViewById(R.id.status_image_view)
                    customView.id = index

                    // Show/hide divider based on index and total size
                    val dividerView : View = customView.findViewById(R.id.divider_view)

                    // The divider shows under every row but the last: with three recipients, rows
                    // 0 and 1 show it and row 2 hides it, and a single row hides it.
                    if ((contactsList?.size ?: 0) > 1 && (contactsList?.size ?: 0) != index + 1) {
                        dividerView.visibility = View.VISIBLE
                    }else{
                        dividerView.visibility = View.INVISIBLE
                    }

                    // The name always holds the joining space, so it is trimmed before the test.
                    // "Ana" and "Lee" give prefix "An" and title "Ana Lee"; with both names blank,
                    // mobile "9876" gives prefix "98" and title "9876".
                    if (name.trim().isNotEmpty()) {
                        prefixTextView.text = name.take(2)
                        textView.text = name.trim()
                    } else {
                        prefixTextView.text = phoneNumber?.take(2)
                        textView.text = phoneNumber?.trim()
                    }
                    numberTextView.text = phoneNumber?.trim()
                    statusTextView.text = status?.trim()
                    // A null status leaves the icon as inflated, and any status other than the
                    // four listed passes resource 0.
                    if (status != null) {
                        statusImageView.setImageResource(
                            when (status.trim()) {
                                "DELIVERED" -> R.drawable.ic_whatsapp_status_delivered
                                "READ" -> R.drawable.ic_whatsapp_status_read
                                "SENT" -> R.drawable.ic_whatsapp_status_sent
                                "FAILED" -> R.drawable.ic_whatsapp_status_failed
                                else -> 0
                            }
                        )
                    }
                    // If adding a row throws, the no-result message is shown and the loop goes on
                    // with the next recipient.
                    try {
                        binding?.contactListContainer?.addView(customView)
                    } catch (e: Exception) {
                        binding?.noRecordTextView?.visibility = View.VISIBLE
                        binding?.noRecordTextView?.text = getString(R.string.no_result_found)
                    }
                }
            }else{
                // Reached for an empty list, a null response or a missing status group.
                binding?.noRecordTextView?.visibility = View.VISIBLE
                binding?.noRecordTextView?.text = getString(R.string.no_result_found)
            }
        }
    }

    override fun notifyErrorResponse(requestType: Int?, resp: Any?, error:String) {
        // The code and message come from the holder, which must be a ResponseHolder; the activity
        // handles them and the sheet then closes whatever the error was.
        showLoading(false)
        val mResponseHolder = resp as ResponseHolder
        val error = mResponseHolder.errorCode
        val message = mResponseHolder.message
        mActivity.handleNetworkError(error,message)
        dismiss()
    }


    /**
     * Only one of the spinner and the list container is visible at a time, and nothing changes
     * before binding is set.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.contactListContainerLayout?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.contactListContainerLayout?.visibility = View.VISIBLE
        }
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false
}
