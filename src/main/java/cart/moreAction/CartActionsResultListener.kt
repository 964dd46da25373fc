/*
 * Tags the salesperson picker's result as action 3 and forwards it, closing the actions panel.
 */
package cart.moreAction

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class CartActionsResultListener(
    private val fragment: CartActionsFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        result.putInt("action", 3)
        fragment.finishWithResult(result)
    }
}
