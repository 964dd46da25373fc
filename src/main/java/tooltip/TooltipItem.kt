/*
 * Mutable settings for one tooltip; the caller sets anchorView and tooltipContent, and
 * TooltipBalloon assigns rootView.
 */
package tooltip

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TooltipItem {
    lateinit var anchorView: View
    lateinit var rootView: View
    lateinit var tooltipContent: TooltipContentData
    var tag: String = ""
    var label: String = ""
    var shape: String = "rect"
    var cornerRadius: Float = 0f
}
