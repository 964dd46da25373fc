package handlers

import android.view.View
import com.zoho.invoice.ui.ExpenseDetailsFragment
import demo.DemoSignupBottomSheet

/**
 * Click handler whose action and target type are picked by [kind]. Kind 8: the receipt of an
 * expense shown in demo mode, where attachments can't be changed; a tap offers the sign-up sheet.
 */
class ViewClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            8 -> {
                val fragment = target as ExpenseDetailsFragment
                DemoSignupBottomSheet().show(fragment.childFragmentManager, "DemoSignupBottomSheet")
            }
        }
    }
}
