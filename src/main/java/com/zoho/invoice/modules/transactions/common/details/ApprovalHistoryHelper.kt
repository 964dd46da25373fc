/*
 * Builds and shows a bottom sheet that lists a transaction's submitter and each approver. Each
 * approver row has a status label, a tick or cross icon, a photo and a connecting line.
 * showApprovalHistory inflates the sheet into the binding field and fills in the submitter fields.
 * It then moves the final approver to the end of the list and inflates one row per approver into
 * the approvalHistory container. The first matching status case sets each row's look, and a
 * rejection fades every row after it. Last, it picks a theme from preferences, builds the dialog
 * and sets the binding root as its content.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.RobotoSlabRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.StringUtils
import app.databinding.ApprovalHistoryBinding
import app.databinding.TitleLayoutBinding

class ApprovalHistoryHelper(
    private val activity: BaseActivity,
    private val approverListDetails: ApproverListDetails?
) {
    /**
     * Set anew on each showApprovalHistory call and null before the first one, so every access
     * uses safe calls.
     */
    private var binding: ApprovalHistoryBinding? = null

    fun showApprovalHistory() {
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent. The view is attached later, when the dialog takes it through
        // setContentView.
        val rootView = inflater.inflate(R.layout.details_approval_history_layout, null, false)
        val rootLayout = rootView as LinearLayout
        val approvalHistory = rootView.findRequiredView<LinearLayout>(R.id.approval_history)
        val submittedOn = rootView.findRequiredView<RobotoRegularTextView>(R.id.submitted_on)
        val submitterDetails = rootView.findRequiredView<RobotoRegularTextView>(R.id.submitter_details)
        // Looked up only so that a missing view fails at once. The result is not kept.
        rootView.findRequiredView<RobotoRegularTextView>(R.id.submitter_details_text)
        val titleLayout = rootView.findRequiredView<View>(R.id.title_layout)
        binding = ApprovalHistoryBinding(
            rootLayout,
            approvalHistory,
            submittedOn,
            submitterDetails,
            TitleLayoutBinding.bind(titleLayout)
        )
        // When approverListDetails is null the sheet still opens with its title, but the submitter
        // fields are not set and no rows are added.
        approverListDetails?.let {
            binding?.submitterDetails?.text = it.submitted_by
            binding?.submittedOn?.text = it.submitted_date_formatted
            it.approvers_list?.let { list ->
                var finalApprover: ApproverDetails? = null
                // Copied so that reordering leaves the source list untouched. An empty list gives
                // an empty copy and no rows.
                val outList: MutableList<ApproverDetails> = if (list.isNotEmpty()) {
                    list.toMutableList()
                } else {
                    mutableListOf()
                }
                // The final approver is moved to the end of the list
                val hasFinalApprover = outList.removeIf { approverItem ->
                    if (approverItem.is_final_approver) {
                        finalApprover = approverItem
                        true
                    } else false
                }
                // Only one entry is added back, after all the others: for example, [A(final), B,
                // C] becomes [B, C, A]. If several entries are flagged final, removeIf drops them
                // all and only the last one seen is re-added.
                finalApprover?.let { if (hasFinalApprover) outList.add(it) }
                // Set after the first rejected row is added. Every row after that is faded and
                // gets a dashed line.
                var isSkipped = false
                binding?.approvalHistory?.removeAllViews()
                for ((index, data) in outList.withIndex()) {
                    // The last row hides its connecting line and gets a bottom margin. The index
                    // is compared with the original list's size, which equals outList's size when
                    // at most one approver is final.
                    val isLast = index == list.size - 1
                    // Inflated against the container so it gets matching layout params, but not
                    // attached. addView at the end of the loop attaches it.
                    val itemView = inflater.inflate(R.layout.details_approval_history_list_item, binding?.approvalHistory, false)
                    val approvalTickIcon = itemView.findRequiredView<ImageView>(R.id.approval_tick_icon)
                    val approvedDate = itemView.findRequiredView<RobotoRegularTextView>(R.id.approved_date)
                    val approverDetailsLayout = itemView.findRequiredView<LinearLayout>(R.id.approver_details_layout)
                    val pipeline = itemView.findRequiredView<View>(R.id.pipeline)
                    val status = itemView.findRequiredView<RobotoSlabRegularTextView>(R.id.status)
                    val userEmail = itemView.findRequiredView<RobotoRegularTextView>(R.id.user_email)
                    val userImage = itemView.findRequiredView<ImageView>(R.id.user_image)
                    itemView.findRequiredView<RelativeLayout>(R.id.user_image_layout)
                    val userName = itemView.findRequiredView<RobotoRegularTextView>(R.id.user_name)
                    val itemRoot = itemView as LinearLayout

                    if (isLast) {
                        // A 10dp margin, converted to pixels, is set on the left, right and
                        // bottom, so the last row's details stand clear of the sheet edge.
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            val margin = DensityUtils.dpToPx(10f)
                            setMargins(margin, 0, margin, margin)
                        }
                        approverDetailsLayout.layoutParams = params
                        pipeline.visibility = View.GONE
                    }

                    if (data.approver_name.isNullOrBlank()) {
                        userName.visibility = View.GONE
                    } else {
                        userName.visibility = View.VISIBLE
                        userName.text = data.approver_name
                    }

                    if (data.email.isNullOrBlank()) {
                        userEmail.visibility = View.GONE
                    } else {
                        userEmail.visibility = View.VISIBLE
                        userEmail.text = data.email
                    }

                    when {
                        // Cases are tried in order and only the first match applies. A final
                        // approver always lands here and shows the final-approved text even if its
                        // status is rejected. An inactive user who is also the next approver shows
                        // as inactive. A row that matches no case gets no status text set here.
                        data.approval_status == "approved" || data.is_final_approver -> {
                            status.text = if (data.is_final_approver) {
                                activity.getString(R.string.zb_final_approved)
                            } else {
                                data.approval_status_formatted
                            }
                            status.setTextColor(ContextCompat.getColor(activity, R.color.closed_status))
                            status.visibility = View.VISIBLE
                            approvalTickIcon.visibility = View.VISIBLE
                            // The approved date shows only when it is non-blank. The rejected
                            // branch instead checks it with StringUtils.isNotEmpty.
                            if (!data.approved_date_formatted.isNullOrBlank()) {
                                approvedDate.visibility = View.VISIBLE
                                approvedDate.text = data.approved_date_formatted
                            }
                        }

                        // Replaces the tick with a red cross and the line below with a dashed one.
                        data.approval_status == "rejected" -> {
                            status.text = data.approval_status_formatted
                            status.setTextColor(ContextCompat.getColor(activity, R.color.failure_red))
                            status.visibility = View.VISIBLE
                            if (StringUtils.isNotEmpty(data.approved_date_formatted)) {
                                approvedDate.visibility = View.VISIBLE
                                approvedDate.text = data.approved_date_formatted
                            }
                            approvalTickIcon.background = ContextCompat.getDrawable(activity, R.drawable.zb_close_with_red_circle)
                            pipeline.background = ContextCompat.getDrawable(activity, R.drawable.zb_vertical_dashed_line_with_divider)
                            approvalTickIcon.visibility = View.VISIBLE
                        }

                        data.user_status == "inactive" -> {
                            userName.setTextColor(ContextCompat.getColor(activity, R.color.draft_status))
                            userEmail.setTextColor(ContextCompat.getColor(activity, R.color.draft_status))
                            status.text = data.user_status_formatted
                            status.setTextColor(ContextCompat.getColor(activity, R.color.draft_status))
                            status.visibility = View.VISIBLE
                            // Only the photo is dimmed here. Fading the whole row comes from
                            // isSkipped.
                            userImage.alpha = 0.5f
                        }

                        data.is_next_approver -> {
                            status.text = activity.getString(R.string.zb_next_approver)
                            status.setTextColor(ContextCompat.getColor(activity, R.color.confirmed_status))
                            status.visibility = View.VISIBLE
                        }

                        // Reached only by approvers that are not approved, rejected, inactive or
                        // next, and only when some approver is final. For example, with A
                        // approved, B pending and C final, B is labeled skipped.
                        hasFinalApprover -> {
                            status.text = activity.getString(R.string.zb_skipped)
                            status.setTextColor(ContextCompat.getColor(activity, R.color.purple_color))
                            status.visibility = View.VISIBLE
                        }

                    }
                    // isSkipped is read before this row's own status is added to it, so the
                    // rejected row stays fully opaque. For example, [A approved, B rejected, C
                    // pending] fades only C.
                    if (isSkipped) {
                        itemRoot.alpha = 0.5f
                        pipeline.background = ContextCompat.getDrawable(activity, R.drawable.zb_vertical_dashed_line_with_divider)
                    }
                    // The photo URL is built from the approver's zuid. When the URL is blank, no
                    // load is attempted.
                    val imageUrl = DensityUtils.getUserPhotoUrl(activity, data.zuid)
                    if (!imageUrl.isNullOrBlank()) {
                        // Any exception thrown while starting the load is caught, so one failed
                        // photo does not stop the remaining rows from being added.
                        try {
                            CoilUtil.loadImage(userImage) { this.data(imageUrl) }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    binding?.approvalHistory?.addView(itemRoot)
                    // Once true, it stays true for the rest of the loop.
                    isSkipped = isSkipped || data.approval_status == "rejected"
                }

            }
        }
        // The app_theme key is read from the private UserPrefs store.
        val mPref = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // The application id decides which helper picks the style, and both helpers map app_theme
        // in the same way.
        val theme =
            if (BuildConfig.APPLICATION_ID == "org.example.companionapp") getBankbizTheme(mPref)
            else getInvoiceTheme(mPref)
        val bottomSheetDialog = BottomSheetDialog(activity, theme)
        bottomSheetDialog.setOnShowListener(
            BottomSheetShowListener(
                bottomSheetDialog,
                activity
            )
        )
        binding?.titleLayout?.title?.text = activity.getString(R.string.zb_approval_history)
        // The close button in the title bar dismisses the sheet.
        binding?.titleLayout?.closeButton?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // The binding was assigned earlier in this call, so the root is set as content before
        // show.
        binding?.root?.let { bottomSheetDialog.setContentView(it) }
        bottomSheetDialog.show()
    }

    // Fails the same way a generated view binding does when a required child view is missing
    private fun <T : View> View.findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Maps the stored app_theme to a bottom sheet style. bankbiz_theme gets its own style, and
     * anything else, including a missing value, gets the grey transparent style.
     */
    private fun getInvoiceTheme(pref: SharedPreferences): Int {
        val theme = pref.getString("app_theme", "grey_theme")
        return when (theme) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
            "grey_theme" -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }
    }

    /**
     * Same mapping as getInvoiceTheme. It is used when APPLICATION_ID equals the id checked above.
     */
    private fun getBankbizTheme(pref: SharedPreferences): Int {
        val theme = pref.getString("app_theme", "grey_theme")
        return when (theme) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
            "grey_theme" -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }
    }
}
