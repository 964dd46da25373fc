package ui

import android.view.View

/** A laid-out section of a screen: the view that holds its content, null until one is laid out. */
class DetailsLayout {
    var content: View? = null
}
