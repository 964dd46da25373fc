// Stand-in for the maker's "other apps" SDK screen, which lists the maker's other apps from its
// server. That list can't be had here, so the screen shows the app's package name
// (the "package_name" argument) in the host's typeface.
package otherapps

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseFragment

class OtherAppsFragment : BaseFragment() {

    /** Set by the host activity (again after each recreation): supplies the typefaces. */
    var callback: ImageCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString("package_name").orEmpty()
            callback?.let { typeface = it.primaryTypeface }
        }
    }
}
