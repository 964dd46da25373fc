package contact

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** Binding of one contact person's section of the contact form: its mobile number field. */
class ContactPersonSectionBinding(
    private val rootView: LinearLayout,
    val mobileNumberLayout: MobileNumberLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** A section holding just its mobile number field. */
        @JvmStatic
        fun create(parent: LinearLayout): ContactPersonSectionBinding {
            val mobile = MobileNumberLayout(parent.context)
            parent.addView(mobile)
            return ContactPersonSectionBinding(parent, mobile)
        }
    }
}
