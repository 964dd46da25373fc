package androidx.compose.foundation.text.contextmenu.internal

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cart.moreAction.CartActionsFragment
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.settings.preferences.UiState
import app.address.AddressFragment
import payments.gateway.presentation.PaymentGatewayIntent
import payments.gateway.presentation.PaymentGatewayFragment
import analytics.ModuleNavigator

/** No-argument callback: [a] selects the action, [b] is the object it works on. */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Every a above 12 falls to the last branch, which treats b as a one-argument function.
        return when (a) {
            3 -> {
                val arguments = (b as CartActionsFragment).arguments
                // Missing arguments and a missing key both give false.
                arguments?.getBoolean("show_cx_selection") ?: false
            }
            // Kind 4 (a list around an image-decoding library object) only the library's own
            // code could run; it was dropped.
            6 -> {
                (b as CustomModuleDetailViewModel).loadDetails()
                Unit
            }
            // The cast is unchecked, so a state of another type fails only when its value is later
            // read as Boolean.
            7 -> {
                (b as MutableState<Boolean>).value = false
                Unit
            }
            8 -> {
                val b1 = b as SettingsFragment
                // The "entity" and "parent_module" values go to navigateToModule along with the
                // separate "users" module name.
                val bundle = Bundle()
                bundle.putString("entity", "users")
                bundle.putString("parent_module", "settings")
                ModuleNavigator.navigateToModule(bundle, "users", b1)
                Unit
            }
            // True only while the state holds Loading. Any other value, including null, gives
            // false.
            9 -> (b as State<*>).value == UiState.Loading
            10 -> {
                // A null binding makes the result null.
                val c1 = (b as AddressFragment).binding
                c1?.addressLayout
            }
            // Kind 11 (the serialization library's internal factory over an object serializer
            // and its descriptor) only the library's own code could run; it was dropped.
            12 -> {
                (b as PaymentGatewayFragment).vm.handleIntent(PaymentGatewayIntent.CheckStatusIntent)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
