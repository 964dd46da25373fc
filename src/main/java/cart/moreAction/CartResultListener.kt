/*
 * Routes a child dialog's result by index. Index 0 tags it as action 1 and forwards it from
 * CartActionsFragment; any other index applies it to a ContactFormFragment's mobile-number fields.
 */
package cart.moreAction

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import contact.ContactFormFragment

class CartResultListener(
    private val fragment: BaseFragment,
    private val index: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (index) {
            0 -> {
                // The cast throws if index 0 is paired with any fragment other than
                // CartActionsFragment.
                val cartActionsFragment = fragment as CartActionsFragment
                result.putInt("action", 1)
                cartActionsFragment.finishWithResult(result)
            }
            else -> {
                val contactFormFragment = fragment as ContactFormFragment
                // Each of the three bindings may be null, and a null one is skipped.
                contactFormFragment.primaryBinding()?.mobileNumberLayout?.applyResult(result)
                contactFormFragment.secondaryBinding()?.mobileNumberLayout?.applyResult(result)
                contactFormFragment.tertiaryBinding()?.mobileNumberLayout?.applyResult(result)
            }
        }
    }
}
