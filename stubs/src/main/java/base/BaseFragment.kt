// Stand-in for the maker's "other apps" SDK base fragment: its screens ask the host for the
// app's typefaces through ImageCallback.
package base

import android.graphics.Typeface
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    /** What the host activity hands the SDK's screens: the app's primary and secondary typefaces. */
    interface ImageCallback {
        val primaryTypeface: Typeface
        val secondaryTypeface: Typeface
    }
}
