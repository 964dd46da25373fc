/*
 * A click listener with two actions picked by action. Action 0 clears two optional text views and
 * hides an image button. Any other value shows an OK-only dialog about a line item's markup. The
 * three Any? slots are cast per action, so callers must pass types matching the chosen action, or
 * the click throws ClassCastException.
 */
package com.zoho.finance.util

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

class ViewClickHandler(   private val obj1: Any?,
                          private val obj2: Any?,
                          private val action: Int,
                          private val obj3: Any?):View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0->{
                val nameTextView = obj1 as TextView?
                val profileTextView = obj2 as TextView?
                val imageView = obj3 as ImageButton
                nameTextView?.setText("")
                profileTextView?.setText("")
                imageView.setVisibility(View.GONE)
            }
            else->{
                val markupValue          = obj1 as Double
                val addLineItemFragment  = obj2 as AddLineItemFragment
                val decimalPlaces        = obj3 as String?

                val markup =  BigDecimal(markupValue.toString()).multiply(BigDecimal(100))
                val costprice = addLineItemFragment.mPresenter.lineItem?.cost_amount?.toBigDecimalOrNull()
                val dialogMessage = addLineItemFragment.getString( R.string.zb_mark_up_amount_info, decimalPlaces,
                    if (costprice == null || costprice.signum() == 0) "" else
                    StringUtils.formatDecimal(markup.divide(costprice, 2, RoundingMode.HALF_UP)) + "%")
                val dialog = p2_2.d(addLineItemFragment.mActivity,dialogMessage?:"")
                a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, addLineItemFragment.mActivity.getString(R.string.zohoinvoice_android_common_ok))
                // A BadTokenException from show() is swallowed, so a window that can no longer
                // host the dialog does not crash the click.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
        }
    }
}
