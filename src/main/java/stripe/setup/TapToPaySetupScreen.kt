package stripe.setup

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.edit
import com.zoho.invoice.util.AppUtils
import location.list.StripeTapToPayEnableView

/**
 * Tap to Pay card of the Stripe setup screen: its switch turns taking payments by tapping a card on
 * this phone on or off, kept in the service preferences the setup screen reads it from.
 */
@Composable
fun TapToPaySetupScreen() {
    val context = LocalContext.current
    val prefs = remember(context) { context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE) }
    var enabled by remember { mutableStateOf(AppUtils.isTapToPayEnabled(prefs)) }
    StripeTapToPayEnableView(enabled) {
        enabled = !enabled
        prefs.edit { putBoolean("is_tap_to_pay_enabled", enabled) }
    }
}
