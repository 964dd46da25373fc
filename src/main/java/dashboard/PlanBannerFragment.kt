/*
 * Shows a plan banner fragment. onCreateView inflates the layout, checks that six child views
 * exist and binds three of them. onViewCreated wires the two action texts to click handlers and
 * makes the info text's link open through PlanUrlLinkSpan. The fragment also serves as the
 * ApiResponseListener of the ZIApiController it creates, so request outcomes arrive in
 * notifyErrorResponse or notifySuccessResponse. Every use of binding goes through a null-safe
 * call, because binding exists only between onCreateView and onDestroy.
 */
package dashboard

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.setLinkSpan
import databinding.PlanBannerLayoutBinding
import app.listeners.ClickActionHandler
import ui.listeners.DispatchClickListener2

class PlanBannerFragment : BaseFragment(), ApiResponseListener {

    /**
     * Set only after every required view is found in onCreateView and cleared in onDestroy; before
     * or after that window, each ?. call through it does nothing.
     */
    private var binding: PlanBannerLayoutBinding? = null
    /**
     * Null until onViewCreated runs.
     */
    var apiController: ZIApiController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.zoho_books_plan_banner_layout, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.all_features
        val allFeatures = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.all_features)
        if (allFeatures != null) {
            missingId = R.id.books_upgrade_bottom_sheet
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.books_upgrade_bottom_sheet) != null) {
                missingId = R.id.continue_to_zb
                val continueToZb = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.continue_to_zb)
                if (continueToZb != null) {
                    missingId = R.id.info_tv
                    val infoTv = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.info_tv)
                    if (infoTv != null) {
                        missingId = R.id.progress_bar
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) != null) {
                            missingId = R.id.scroll_view_layout
                            if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view_layout) != null) {
                                // The cast holds only if the layout's root element is a
                                // RelativeLayout; otherwise it throws ClassCastException.
                                val root = view as RelativeLayout
                                // The bottom sheet, progress bar and scroll view are only checked
                                // for presence and are not kept in the binding.
                                binding = PlanBannerLayoutBinding(root, allFeatures, continueToZb, infoTv)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Example: if info_tv is absent, missingId was last set to R.id.info_tv just before that
        // failing lookup, so the message names info_tv.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this fragment as the listener routes the results of requests made through
        // apiController to the two notify methods below.
        apiController = ZIApiController(mActivity, this)
        // Both handlers receive this fragment and the same integer code.
        binding?.continueToZb?.setOnClickListener(DispatchClickListener2(this, 12))
        binding?.allFeatures?.setOnClickListener(ClickActionHandler(this, 12))

        val spannableLink = PlanUrlLinkSpan(this)
        binding?.infoTv?.text = mActivity.setLinkSpan(
            spannableLink, R.string.zohoInvoice_android_icici_offer, "paid_plans")
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan.onClick,
        // so the link in the info text would not respond.
        binding?.infoTv?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun notifyErrorResponse(responseCode: Int?, responseObject: Any?, requestTag: String) {
        // Closes the progress dialog before the error is reported, so it does not stay on screen.
        mActivity.showAndCloseProgressDialogBox(false)
        // The error payload must be a ResponseHolder, or this cast throws ClassCastException.
        val result = responseObject as ResponseHolder
        mActivity.handleNetworkError(result.errorCode, result.message)
    }

    override fun notifySuccessResponse(responseCode: Int?, responseObject: Any?) {
        mActivity.showAndCloseProgressDialogBox(false)
        val result = responseObject as ResponseHolder
        // Sets "can_show_bankbiz_plan_migration_banner" to false in "ServicePrefs"; apply() writes
        // it asynchronously without blocking this callback.
        mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("can_show_bankbiz_plan_migration_banner", false).apply()

        TrackingUtils.trackEvent("proceed", "bankbiz_plan_migration_banner")
        // Posts an empty bundle under "zb_plan_banner" for whichever listener is registered for
        // that key; if fragmentManager is null, nothing is posted.
        fragmentManager?.setFragmentResult("zb_plan_banner", bundleOf())
        Toast.makeText(mActivity, result.message, Toast.LENGTH_LONG).show()
    }
}
