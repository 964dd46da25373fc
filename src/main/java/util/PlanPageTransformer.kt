package util

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Plan cards shrink as they move away from the centre of the pager: a page one width away is
 * drawn at [minScale] of its size (the centred page at full size).
 */
class PlanPageTransformer : ViewPager.PageTransformer {

    var minScale: Float = 0.85f

    override fun transformPage(page: View, position: Float) {
        val scale = max(minScale, 1f - abs(position) * (1f - minScale))
        page.scaleY = scale
    }
}
