/*
 * Performs small UI follow-ups chosen by a. Index 3 points an onboarding hint bubble at an anchor
 * view in an item's other-details screen. Index 4 focuses an EditText with the cursor at the end.
 * Index 5 turns on the e-way bill switch in its settings activity. b is cast only inside the
 * matching branch, so a wrong pairing fails only when run.
 */
package androidx.camera.video.internal.audio

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import ui.listeners.SwitchClickListener

/**
 * Runs one of the actions chosen by a, casting b to that branch's type; other indexes do nothing.
 */
class p : Runnable {
    @JvmField
    val a: Int

    @JvmField
    val b: Any

    override fun run() {
        // The action to run is picked by the index passed to the constructor.
        when (this.a) {
            3 -> {
                val fragment = this.b as ItemOtherDetailsFragment
                val itemOtherDetailsBinding = fragment.binding
                if (itemOtherDetailsBinding != null) {
                    val hintSection = itemOtherDetailsBinding.hintSection
                    if (hintSection != null && hintSection.visibility == View.VISIBLE) {
                        // The hint is placed only for the "user_onboarding" source, and only when
                        // the binding exists and the hint section is visible.
                        if (fragment.mPresenter.source == "user_onboarding") {
                            val anchorX = fragment.binding?.hintAnchor?.x?.toInt() ?: 0
                            val anchorWidth = fragment.binding?.hintAnchor?.width ?: 0
                            // Example: anchor x 100.7 truncates to 100 and width 41 halves to 20,
                            // giving a center of 120; with marginStart 16 the pointer sits at 104,
                            // measured from the rectangle's start edge.
                            val anchorCenter = anchorWidth / 2 + anchorX
                            val layoutParams = fragment.binding?.hintLayout?.curvedPointedRectangle?.layoutParams
                            // Layout params without margins count as a margin of 0, so the pointer
                            // then equals the anchor center.
                            val marginStart = if (layoutParams is ViewGroup.MarginLayoutParams) {
                                layoutParams.marginStart
                            } else {
                                0
                            }
                            // Point the hint at the middle of the anchor view.
                            val pointerPosition = anchorCenter - marginStart
                            val hintLayout = fragment.binding?.hintLayout
                            if (hintLayout != null) {
                                val curvedPointedRectangle = hintLayout.curvedPointedRectangle
                                curvedPointedRectangle.visibility = View.VISIBLE
                                curvedPointedRectangle.setBGColor(R.color.zb_link_blue)
                                curvedPointedRectangle.setPointerPosition(pointerPosition)
                                curvedPointedRectangle.setOnClickListener(SwitchClickListener(fragment, 5))
                            }
                        }
                    }
                }
                return
            }
            4 -> {
                val editText = this.b as EditText
                editText.requestFocus()
                // Selecting at length() places the cursor after the last character, with nothing
                // highlighted.
                editText.setSelection(editText.length())
                return
            }
            5 -> {
                val ewayBillsSettingsBinding = (this.b as EwayBillsSettingsActivity).binding
                // A missing binding or switch leaves the setting untouched, with no error.
                if (ewayBillsSettingsBinding != null) {
                    val switchCompat = ewayBillsSettingsBinding.ewayBillSwitchCompat
                    if (switchCompat != null) {
                        switchCompat.isChecked = true
                    }
                }
                return
            }
        }
    }

    constructor(other: Any, flag: Int) {
        this.b = other
        this.a = flag
    }
}
