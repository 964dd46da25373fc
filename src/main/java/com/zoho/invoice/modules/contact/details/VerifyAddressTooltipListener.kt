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
import com.skydoves.balloon.overlay.BalloonOverlayShape
import com.zoho.erp.retail.R
import app.databinding.TooltipBinding

class VerifyAddressTooltipListener(val fragment: ContactOtherDetailsFragment, val verifyIcon: ImageView) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // Each click inflates a fresh tooltip layout and builds a new balloon.
            val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(mActivity))
            tooltipBinding.tooltipText.text = getString(R.string.zb_verify_address_tooltip)
            val tooltipLayout = tooltipBinding.root.apply {
                // Uses the same black colour resource that is passed to the builder below.
                setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black))
            }
            balloon?.d()
            val newBalloon = Balloon.Builder(mActivity).run {
                e = 0.7f
                i(Int.MIN_VALUE)
                setLayout(tooltipLayout)
                j(R.color.black)
                b(R.color.black)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                d(10)
                p = 0.5f
                h(8f)
                setBalloonAnimation(BalloonAnimation.ELASTIC)
                G = false
                setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                setOverlayShape(i7.c_2.a as BalloonOverlayShape)
                l()
                N = true
                L = true
                build()
            }
            // The new balloon replaces the one stored on the fragment, so only the latest is kept
            // there.
            balloon = newBalloon
            // Anchored to verifyIcon, not to the clicked view v.
            BalloonViewHelper.showBalloon(verifyIcon, newBalloon)
        }
    }
}
