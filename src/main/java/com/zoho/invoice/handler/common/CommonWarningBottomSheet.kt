/*
 * Shows a warning sheet filled from fragment arguments, meant to sit inside a
 * WhatsappBusinessShareBottomSheet parent. onCreateView inflates the layout and builds
 * ScrollDetailsBinding by hand, throwing if a required view is missing. onViewCreated then copies
 * the arguments into the string fields and fills the bound views. Tapping the more-info text asks
 * the parent to open its settings screen with the link, and dismissing this sheet dismisses that
 * parent too.
 */
package com.zoho.invoice.handler.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.databinding.ScrollDetailsBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import android.content.DialogInterface

class CommonWarningBottomSheet : BaseBottomSheetFragment() {

    /**
     * Null until onCreateView finds every required view; later writes go through ?. and are
     * skipped while it is null.
     */
    var binding : ScrollDetailsBinding? = null
    /**
     * The five strings are set in onViewCreated, each to an empty string when its argument is
     * absent.
     */
    var heading : String? = null
    var moreInfo : String? = null
    var steps : String? = null
    var stepsHeading : String? = null
    var moreInfoLink : String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.common_warning_layout, container, false)
        // Id of the first view that could not be found
        var missingId = R.id.done_action_button
        val doneActionButton = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.done_action_button)
        // Each lookup sets missingId before it runs, so the exception names the first absent view
        // in the order done button, heading, web link, steps bullet, steps heading.
        if (doneActionButton != null) {
            missingId = R.id.heading_text_view
            val headingTextView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.heading_text_view)
            if (headingTextView != null) {
                missingId = R.id.more_info_web_link
                val moreInfoWebLink = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.more_info_web_link)
                if (moreInfoWebLink != null) {
                    missingId = R.id.steps_bullet_point_textview
                    val stepsBulletPointTextView =
                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.steps_bullet_point_textview)
                    if (stepsBulletPointTextView != null) {
                        missingId = R.id.steps_heading_text_view
                        val stepsHeadingTextView =
                            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.steps_heading_text_view)
                        if (stepsHeadingTextView != null) {
                            // The layout root must be a NestedScrollView, or this cast throws
                            // ClassCastException.
                            val rootView = view as NestedScrollView
                            binding = ScrollDetailsBinding(rootView, doneActionButton, headingTextView,
                                moreInfoWebLink, stepsBulletPointTextView, stepsHeadingTextView)
                            return rootView
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent is closed only after the base dismissal, and only when it is a
        // WhatsappBusinessShareBottomSheet; any other parent stays open.
        super.onDismiss(dialog)
        (parentFragment as? WhatsappBusinessShareBottomSheet)?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        heading = arguments?.getString("warning_heading").orEmpty()
        stepsHeading = arguments?.getString("warning_steps_heading").orEmpty()
        steps = arguments?.getString("warning_steps").orEmpty()
        moreInfo = arguments?.getString("warning_more_info").orEmpty()
        moreInfoLink = arguments?.getString("warning_more_info_link").orEmpty()

        // The texts go to headerText, footerText, labelText and valueText in that order;
        // moreInfoLink is read only by the click handler below.
        binding?.headerText?.text = heading
        binding?.footerText?.text = stepsHeading
        binding?.labelText?.text = steps
        binding?.valueText?.text = moreInfo
        binding?.titleText?.setOnClickListener { dismiss() }
        // The parent is cast without a check, so this tap throws ClassCastException unless the
        // sheet sits inside a WhatsappBusinessShareBottomSheet.
        binding?.valueText?.setOnClickListener { (parentFragment as WhatsappBusinessShareBottomSheet).openSettingsScreen(moreInfoLink) }
    }
}
