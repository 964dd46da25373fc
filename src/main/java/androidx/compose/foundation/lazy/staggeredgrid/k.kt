package androidx.compose.foundation.lazy.staggeredgrid

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/**
 * No-argument actions of the app's screens, chosen by kind; each kind casts target and arg to its
 * own types. Kind 3 (back from the comments top bar): hides the keyboard, then runs the reset
 * lambda. Kind 5 (the custom module's bottom actions sheet, once it is off screen): runs the
 * picked action on the details view model.
 */
class k(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> {
                (target as SoftwareKeyboardController?)?.hide()
                (arg as () -> Unit)()
            }
            else -> (target as CustomModuleDetailViewModel).onMenuAction(arg as String)
        }
    }
}
