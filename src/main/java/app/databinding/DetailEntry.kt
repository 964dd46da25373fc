package app.databinding

import android.view.View
import android.widget.ImageView

/**
 * A collapsible section's binding as its click listeners see it: the row tapped to toggle it, the
 * body shown or hidden, and the arrow icon that follows it. The other-details section and the
 * payment details' entry section both take this shape.
 */
interface DetailEntry {
    val actionView: View
    val view: View
    val icon: ImageView
}
