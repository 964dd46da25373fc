/*
 * Handles one click in one of three ways, chosen by `kind` when the listener is built. `target`,
 * `actionName` and `data` are stored untyped and are cast only inside `onClick` according to
 * `kind`. Arguments that do not match the chosen kind therefore fail with ClassCastException on
 * the click, not at construction. Kind 0 forwards a timesheet action to the row's section adapter
 * and swaps the timer buttons for a spinner. Kind 1 replaces the tax split sheet's tooltip balloon
 * with a new one. Any other kind acts on a custom field's value by opening a URL, composing an
 * email or dialing.
 */
package com.zoho.invoice.modules.common.list

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cart.viewmodel.BalloonViewHelper
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.erp.retail.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TaxSplitUpBottomSheet
import com.zoho.invoice.util.IntentHelper
import com.zoho.invoice.util.InvoiceUtil
import context.CustomFieldsHelper
import app.databinding.TaxSplitItem
import app.databinding.TooltipBinding

class ActionClickListener2 : View.OnClickListener {
    val kind: Int
    val target: Any?
    val data: Any?
    val actionName: Any?

    // 0=ListItemViewHolder, action name, Timesheet
    // 1=TaxSplitUpBottomSheet, StringBuilder, TaxSplitItem
    // 2=CustomField, value, CustomFieldsHelper
    constructor(target: CustomField, data: CustomFieldsHelper, actionName: String) {
        // This typed constructor always sets kind 2, so it can only reach the custom-field branch.
        kind = 2
        this.target = target
        this.data = data
        this.actionName = actionName
    }

    /**
     * `kind` is not checked here; any value other than 0 or 1 falls into the else branch, which
     * casts `target` to CustomField.
     */
    constructor(target: Any?, actionName: Any?, kind: Int, data: Any?) {
        this.kind = kind
        this.target = target
        this.actionName = actionName
        this.data = data
    }


    override fun onClick(view: View) {
        when(kind){
            0->{
                val vh = target as ListItemViewHolder
                val action_name = actionName as String
                val data = this.data as Timesheet
                // The two calls differ only in the code passed: 2 for a paused timesheet, 3
                // otherwise.
                if (data.isPause) {
                    vh.sectionAdapter?.moreActionClicked(
                        action_name,
                        data, 2, null
                    )
                } else {
                    vh.sectionAdapter?.moreActionClicked(
                        action_name,
                        data, 3, null
                    )
                }
                // The controls are swapped for the spinner even when `sectionAdapter` is null and
                // no action call was made.
                vh.timerStart?.visibility = View.GONE
                vh.timerPauseStop?.visibility = View.GONE
                vh.timerSpinner?.visibility = View.VISIBLE
            }
            1->{
                val mTC = target as TaxSplitUpBottomSheet

                val string = actionName as StringBuilder
                val taxItem = data as TaxSplitItem

                // Inflate
                val viewBinding = TooltipBinding.inflate(LayoutInflater.from(mTC.mActivity))
                val textView: TextView = viewBinding.text
                textView.text = string.toString()
                val parent: View = viewBinding.root
                parent.setBackgroundColor(ContextCompat.getColor(mTC.mActivity, R.color.black))
                textView.setTextIsSelectable(true)
                // The previous tooltip is dismissed before the new one is built, and `mTC.balloon`
                // is replaced further down, so the sheet tracks only its latest balloon.
                mTC.balloon?.dismiss()

                // Build
                val b = Balloon.Builder(mTC.mActivity)
                // The balloon's width is 0.7 of the screen width, and its height wraps the
                // inflated tooltip text.
                b.setWidthRatio(0.7f)
                b.setHeight(BalloonSizeSpec.WRAP)
                b.setLayout(parent)
                b.setArrowColorResource(R.color.black)
                b.setBackgroundColorResource(R.color.black)
                b.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                b.setArrowSize(10)
                // With ALIGN_ANCHOR, the 0.5 position centres the arrow on the anchor view.
                b.setArrowPosition(0.5f)
                b.setCornerRadius(8f)
                b.setBalloonAnimation(BalloonAnimation.ELASTIC)
                b.setIsVisibleOverlay(false)
                b.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                b.setOverlayShape(BalloonOverlayRect)
                // Binding the balloon to the fragment's view lifecycle lets the library dismiss it
                // when that view is destroyed.
                b.setLifecycleOwner(mTC.viewLifecycleOwner)
                b.setDismissWhenShowAgain(true)
                b.setDismissWhenTouchOutside(true)

                // Build
                val balloon = b.build()
                // The balloon is stored so that the next click can dismiss it before showing a new
                // one.
                mTC.balloon = balloon

                BalloonViewHelper.showBalloon(taxItem.anchorView, balloon)
            }
            else->{
                val c = target as CustomField
                val helper = data as CustomFieldsHelper
                val context = helper.context
                    val action_name = actionName as String
                    // `data_type` is compared with the DataType names. A URL opens in the browser,
                    // and an email is composed with an empty subject and body. Every other type,
                    // null included, is treated as a phone number.
                    if (c.data_type == DataType.url.toString()) {
                        InvoiceUtil.openUrlInBrowser(context, action_name)
                    } else if (c.data_type == DataType.email.toString()) {
                        IntentHelper.sendEmail(context, action_name,
                            "", "")
                    } else {
                        InvoiceUtil.dialPhoneNumber(context, action_name)
                    }
            }
        }
    }
}
