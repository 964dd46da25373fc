/*
 * A Material Chip that always renders in Roboto Medium.
 */
package common.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.zoho.finance.util.DensityUtils

class RobotoMediumChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : Chip(context, attrs) {
 
    /**
     * Every typeface passed in, including null, is replaced with Roboto Medium.
     */
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(DensityUtils.robotoMediumTypeface(context))
    }
}
