/*
 * Text for one tooltip, defaulting to empty strings and true; TooltipBalloon reads only heading
 * and content.
 */
package tooltip

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TooltipContentData(val heading: String = "",val content:String = "",
                                         val buttonContent: String = "", val currentSlide: String = "", val canShowCurrentSlideCount: Boolean = true
                                        )
