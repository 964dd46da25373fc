package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.finance.core.ui.components.CustomMoreOptionItem

/**
 * Composable lambdas over [b]; [a] selects the body. Kind 2 is a more-options entry's leading icon (built by
 * `ui.text.d`'s menu content for an entry that has one): the entry's drawable.
 */
class qj_2(@JvmField val b: Any?, @JvmField val a: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (a) {
            2 -> Icon(painter = painterResource((b as CustomMoreOptionItem).icon!!), contentDescription = null)
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
    }
}
