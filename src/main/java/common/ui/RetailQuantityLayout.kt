/*
 * Inflates retail_quantity_layout into this LinearLayout and exposes it through mBinding.
 * setCurveRadius converts a dp radius to pixels and applies it to the container's GradientDrawable
 * and to the first layer of each button's RippleDrawable, leaving other background types
 * unchanged.
 */
package common.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import app.databinding.ItemPriceIncludeBinding

class RetailQuantityLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val mBinding: ItemPriceIncludeBinding

    init {
        // Inflated without attaching so the view can be added explicitly and then bound.
        val view = LayoutInflater.from(context).inflate(R.layout.retail_quantity_layout, this, false)
        addView(view)
        mBinding = ItemPriceIncludeBinding.bind(view)
    }

    /**
     * Applies the corner radius to the container and to the increment/decrement buttons.
     */
    fun setCurveRadius(radiusDp: Float) {
        // Root background: GradientDrawable
        (mBinding.container.background as? GradientDrawable)?.apply {
            // Mutating first keeps the new radius on this view's drawable instead of other views
            // sharing the same drawable state.
            mutate()
            cornerRadius = DensityUtils.dpToPx(radiusDp).toFloat()
        }
        // Ripple: first layer of the RippleDrawable is the button shape
        (mBinding.increaseButton.background as? RippleDrawable)
            ?.getDrawable(0)
            ?.let { btnShape ->
                (btnShape as? GradientDrawable)?.apply {
                    mutate()
                    cornerRadius = DensityUtils.dpToPx(radiusDp).toFloat()
                }
            }
        (mBinding.decreaseButton.background as? RippleDrawable)
            ?.getDrawable(0)
            ?.let { btnShape ->
                (btnShape as? GradientDrawable)?.apply {
                    mutate()
                    cornerRadius = DensityUtils.dpToPx(radiusDp).toFloat()
                }
            }
    }
}
