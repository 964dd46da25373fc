/*
 * Picks one of several single-argument callbacks by integer code and casts both the captured
 * object and the argument to the types that branch needs. One branch passes a chosen customer
 * subtype string to the sheet's view model as an event. Another stores a measured layout height in
 * an int state. A third returns a map key by its position. Any other code handles a tapped
 * settings banner card by its type. Only the key lookup returns a real value; the others return
 * Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates

import cart.customer.ui.CustomerCreationBS
import cart.customer.viewModel.CustomerFormEvent

import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.common.SettingsBannerCard


import analytics.ModuleNavigator

/**
 * Function1 whose behaviour is selected by [a]; [b] is the captured object the chosen branch works on.
 */
class o(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        return when (a) {
            1 -> {
                val sheet = b as CustomerCreationBS
                val subType = param as String
                sheet.viewModel.handleEvent(CustomerFormEvent.CustomerSubTypeChanged(subType))
                Unit
            }

            5 -> {
                val state = b as MutableIntState
                val coordinates = param as LayoutCoordinates
                // LayoutCoordinates.size is in pixels, so the state holds a pixel height, not dp.
                state.intValue = coordinates.size.height
                Unit
            }

            // Keys are taken in the map's iteration order. With keys {x, y}, an argument of 1
            // returns y, and an argument of 2 throws IndexOutOfBoundsException.
            6 -> ((b as State<*>).value as Map<*, *>).keys.elementAt(param as Int)
            else -> {
                val fragment = b as SettingsFragment
                val card = param as SettingsBannerCard
                // A card type matching neither case does nothing but still returns Unit.
                when (card.type) {
                    "other_zoho_apps" -> {
                        ModuleNavigator.navigateToModule(
                            null,
                            "zohoOtherAppsFragment",
                            fragment.mActivity
                        )
                    }

                    "billing_promotion" -> {
                        // The tracking event is recorded before the link is opened, so it is
                        // logged even if opening fails.
                        TrackingUtils.trackEvent(
                            "explore_settings_screen",
                            "billing_promotion_banner"
                        )
                        DensityUtils.openUrl(
                            fragment.mActivity,
                            "https://shortlink.example/billing_invsidebar"
                        )
                    }
                }
                Unit
            }
        }
    }
}
