/*
 * Shows a verify-address tooltip anchored to verifyIcon when clicked. It inflates a black tooltip
 * layout, dismisses any balloon the fragment already shows, and builds a new Balloon. It then
 * stores that balloon in the fragment's balloon property and shows it through BalloonViewHelper.
 * Keeping one balloon on the fragment means repeated taps replace the tooltip instead of stacking
 * copies.
 */
package com.zoho.invoice.modules.contact.details

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cart.viewmodel.BalloonViewHelper
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.zoho.erp.retail.R
import app.databinding.TooltipBinding

class VerifyAddressTooltipListener(val fragment: ContactOtherDetailsFragment, val verifyIcon: ImageView) : View.OnClickListener {
    override fun onClick(v: View) {
        // Inside this block, mActivity, getString and balloon resolve to the fragment's members.
        with(fragment) {
            val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(mActivity))
            tooltipBinding.tooltipText.text = getString(R.string.zb_verify_address_tooltip)
            val tooltipLayout = tooltipBinding.root.apply {
                setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black))
            }
            // Closes the earlier tooltip first so only the newest one stays on screen.
            balloon?.dismiss()
            val newBalloon = Balloon.Builder(mActivity).run {
                // The width is 0.7 of the screen width, and the height wraps the text.
                setWidthRatio(0.7f)
                setHeight(BalloonSizeSpec.WRAP)
                setLayout(tooltipLayout)
                setBackgroundColorResource(R.color.black)
                setArrowColorResource(R.color.black)
                // Aligned to the anchor at position 0.5, the arrow points at the icon's center.
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSize(10)
                setArrowPosition(0.5f)
                setCornerRadius(8f)
                setBalloonAnimation(BalloonAnimation.ELASTIC)
                // The overlay is turned off, so the screen behind the tooltip is not dimmed.
                setIsVisibleOverlay(false)
                setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                setOverlayShape(BalloonOverlayRect)
                // A touch outside the tooltip or on it closes it.
                setDismissWhenTouchOutside(true)
                setDismissWhenClicked(true)
                build()
            }
            // Stored before showing so that the next click can dismiss this instance.
            balloon = newBalloon
            BalloonViewHelper.showBalloon(verifyIcon, newBalloon)
        }
    }
}
