package coil

import androidx.compose.runtime.MutableIntState
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * Callbacks that capture one value, chosen by [kind]: 6 is the list's voice feature walkthrough
 * accept (turns voice input on and asks for its on-device model), 13 is a custom field row's
 * select (its index becomes the selected row).
 */
@Suppress("ClassName")
class g_2(private val target: Any?, private val kind: Int) : () -> Unit, (Int) -> Unit {

    override fun invoke() {
        when (kind) {
            6 -> {
                val manager = (target as ListFragment).voicePoweredFeatureManager
                manager.setFeatureEnabled(true)
                manager.requestDownload()
            }
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
    }

    override fun invoke(index: Int) {
        when (kind) {
            13 -> (target as MutableIntState).intValue = index
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
    }
}
