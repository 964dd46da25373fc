package contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.zoho.invoice.base.BaseFragment

/**
 * Contact form of up to three contact persons (primary, secondary, tertiary), each section with
 * its mobile number field. A country code picked on the picker sheet is applied to every section
 * shown (see cart.moreAction.CartResultListener).
 */
open class ContactFormFragment : BaseFragment() {

    private var primary: ContactPersonSectionBinding? = null
    private var secondary: ContactPersonSectionBinding? = null
    private var tertiary: ContactPersonSectionBinding? = null

    fun primaryBinding(): ContactPersonSectionBinding? = primary

    fun secondaryBinding(): ContactPersonSectionBinding? = secondary

    fun tertiaryBinding(): ContactPersonSectionBinding? = tertiary

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun section(): ContactPersonSectionBinding {
            val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            form.addView(layout)
            return ContactPersonSectionBinding.create(layout)
        }
        primary = section()
        secondary = section()
        tertiary = section()
        return ScrollView(context).apply { addView(form) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        primary = null
        secondary = null
        tertiary = null
    }
}
