/*
 * Shows a message from a fragment result bundle on BarcodeScanFragment's message view, sets its
 * background and text colours, and hides it after a delay. A colour of 0, which is also what a
 * missing key reads as, falls back to white for the background or the primary text colour for the
 * text. Success messages stay 1300 ms and others 2000 ms.
 */
package com.zoho.invoice.common.barcodeScan

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.zoho.erp.retail.R
import kotlinx.coroutines.launch

class MessageResultListener(val fragment: BarcodeScanFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragmentloacl = fragment
        // A colour value of 0 is also fully transparent black, so that colour cannot be requested;
        // it maps to the default.
        val bgColor = result.getInt("bg_color")
        val backgroundColor = (if (bgColor == 0) null else bgColor)
            ?: ContextCompat.getColor(fragmentloacl.mActivity, R.color.white)
        val txtColor = result.getInt("text_color")
        val textColor = (if (txtColor == 0) null else txtColor)
            ?: ContextCompat.getColor(fragmentloacl.mActivity, R.color.zb_primary_text)
        (fragmentloacl.binding?.message?.background as? GradientDrawable)?.apply {
            // mutate gives this view its own drawable state, so changing the colour does not reach
            // other views sharing the same background.
            mutate()
            setColor(backgroundColor)
        }
        fragmentloacl.binding?.message?.text = result.getString("message")
        fragmentloacl.binding?.message?.setTextColor(textColor)
        fragmentloacl.binding?.message?.visibility = View.VISIBLE
        val delay = when (result.getBoolean("is_success_message")) {
            true -> 1300L
            false -> 2000L
        }
        // lifecycleScope cancels this coroutine when the fragment is destroyed, so the hide step
        // never touches a destroyed fragment.
        fragmentloacl.lifecycleScope.launch {
            // Hides the message again once its display time has passed
            kotlinx.coroutines.delay(delay)
            fragmentloacl.binding?.message?.visibility = View.GONE
        }
    }
}
