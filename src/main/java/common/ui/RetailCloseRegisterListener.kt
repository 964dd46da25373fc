/*
 * Handles the close-register dialog's confirm button by launching a sessionless register close in
 * the view model's coroutine scope.
 */
package common.ui

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetailCloseRegisterListener(val homeFragment: RetailHomeFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val model = homeFragment.prefetchViewModel
        model.viewModelScope.launch {
            model.closeRegisterWithoutSession()
        }
    }
}
