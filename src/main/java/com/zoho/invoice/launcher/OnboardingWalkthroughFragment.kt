/*
 * Builds a one-slide onboarding walkthrough on top of SlidesFragment by supplying the title,
 * description and image resources plus bold and regular typefaces. After the base view is created,
 * it adjusts the slide by application id. Two builds hide the description and enlarge the title,
 * one colors the title's leading phrase and mutes the description, and all others keep the
 * defaults.
 */
package com.zoho.invoice.launcher

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.p2_2
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import app.settings2.SlidesFragment

class OnboardingWalkthroughFragment : SlidesFragment() {

    /**
     * Each array has one entry here, in step with getDescriptionIds and getImageIds.
     */
    override fun getTitleIds(): IntArray {
        return intArrayOf(R.string.zr_gs_onboarding_text)
    }

    override fun getDescriptionIds(): IntArray {
        return intArrayOf(R.string.zr_gs_onboarding_description)
    }

    override fun getImageIds(): IntArray {
        return intArrayOf(R.drawable.ic_walkthrough_reports)
    }

    override fun getTitleTypeface(): Typeface = DensityUtils.getBoldTypeface(context)

    override fun getDescriptionTypeface(): Typeface = DensityUtils.getRegularTypeface(context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated so the edits apply on top of whatever the base class
        // set on the views.
        when (BuildConfig.APPLICATION_ID) {
            "com.zoho.vikra.seller", "com.zoho.commerce" -> {
                val descriptionTextView = view.findViewById<TextView>(R.id.description)
                descriptionTextView.visibility = View.GONE
                // The size is in sp, since TextView.setTextSize(float) uses scaled pixels.
                view.findViewById<TextView>(R.id.title).textSize = 22f
            }
            "com.zoho.procurement" -> {
                val titleTextView = view.findViewById<TextView>(R.id.title)
                var text = titleTextView.getText().toString()
                if (text.contains(",")) {
                    // The part before the first comma is shown highlighted on its own line
                    val parts = text.split(",", limit = 2)
                    // limit = 2 splits only at the first comma. For example, "Buy smarter, pay on
                    // time, always" gives "Buy smarter" and " pay on time, always", and the second
                    // part is trimmed; getOrElse falls back to an empty string.
                    val formatted = p2_2.f(parts[0], "\n", parts.getOrElse(1) { "" }.trim().toString())
                    val span = SpannableString(formatted)
                    val color = ContextCompat.getColor(requireContext(), R.color.zf_cornell_red_color)
                    // The color covers the first parts[0].length characters, which is 0 to 10 for
                    // "Buy smarter".
                    span.setSpan(ForegroundColorSpan(color), 0, parts[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    titleTextView.setText(span)
                }
                val descriptionView = view.findViewById<TextView>(R.id.description)
                // The safe call tolerates a layout without a description view.
                descriptionView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.zfSecondaryTextColor))
            }
            else -> {
            }
        }
    }
}
