/*
 * Implements a one-argument function whose behaviour is picked by the integer code given at
 * construction. Each branch casts the stored object and the argument to the types it needs. Most
 * branches change fragment, view-model or state objects and return Unit. Codes 8, 10 and 15 return
 * a value: a copied draft, a replacement string or a Boolean. Codes that are not listed, such as
 * 13, fall through to the printer branch. That branch casts the stored object to
 * ThermalBluetoothFragment and throws for anything else.
 */
package androidx.compose.foundation.layout



import androidx.compose.foundation.lazy.staggeredgrid.g_2
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.LocationSettingsResponse
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.home.ukBusinessType.ui.BusinessTypeBottomSheet
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.ui.voiceInput.match.MatchConfidence
import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft
import com.zoho.invoice.ui.voiceInput.match.PickerEntityOption
import com.zoho.invoice.util.APIUtil
import customModule.TemplateRenderer
import model.DeviceEntity
import kotlinx.coroutines.flow.update
import ui.screen.OrgAddressFragment
import register.openRegister.ui.viewmodel.OpenRegisterViewModel
import ui.fragment.ThermalBluetoothFragment

// Shared lambda class: [a] selects the behaviour, [b] is the captured value.
class z1_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (a) {
            6 -> {
                val zFMileageGPS = b as ZFMileageGPS
                val locationSettingsResponse = o as LocationSettingsResponse?
                if (locationSettingsResponse != null) {
                    val locationSettingsStates = locationSettingsResponse.locationSettingsStates
                    // The card is hidden, a location fetch starts and isDeparted is set only when
                    // both the response and its states are non-null and location is present. In
                    // every other case nothing changes.
                    if (locationSettingsStates != null && locationSettingsStates.isLocationPresent) {
                        zFMileageGPS.showEnableLocationCard(false)
                        zFMileageGPS.fetchCurrentLocation()
                        zFMileageGPS.isDeparted = true
                    }
                }
                Unit
            }
            7 -> {
                val homeFragment = b as HomeFragment
                if ((o as Boolean?) == true) {
                    // Looking up the tag first keeps a second bottom sheet from being shown if one
                    // is already attached.
                    if (homeFragment.childFragmentManager.findFragmentByTag("get_business_type_uk_edition_fragment") == null) {
                        BusinessTypeBottomSheet().show(homeFragment.childFragmentManager, "get_business_type_uk_edition_fragment")
                    }
                    // Clearing the flag and removing this owner's observers makes the reaction
                    // one-shot. A false or null value does nothing.
                    homeFragment.homeViewModel.isContactMatchNeededAfterDataPush.value = false
                    homeFragment.homeViewModel.isContactMatchNeededAfterDataPush.removeObservers(homeFragment.viewLifecycleOwner)
                }
                Unit
            }
            8 -> {
                val option = b as PickerEntityOption
                val draft = o as MatchedInvoiceDraft
                // Returns a copy of the draft with the picked entity and EXACT confidence. It does
                // not change the draft that was passed in.
                draft.copy(entity = option, confidence = MatchConfidence.EXACT)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val list = b as List<MutableState<Boolean>>
                val index = o as Int
                // Flips the flag at the given index, so true becomes false. An index outside the
                // list throws IndexOutOfBoundsException.
                list[index].value = !list[index].value
                Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val map = b as Map<String, Any?>
                val match = o as MatchResult
                // Works as a regex replacement. Group 1 is passed as the key to resolve against
                // the map. When the lookup gives null, the whole matched text is returned, so an
                // unresolved placeholder stays in the output unchanged.
                TemplateRenderer.resolvePlaceholder(match.groupValues[1], map)?.toString() ?: match.value
            }
            11 -> {
                val orgAddressFragment = b as OrgAddressFragment
                val imageLoadRequest = o as ImageLoadRequest
                imageLoadRequest.enabled = true
                imageLoadRequest.url = APIUtil.getInvoiceLogoUrl()
                // Sets enabled, url and callback on the same request object. The callback is a g_2
                // built from this fragment with code 12.
                imageLoadRequest.callback = g_2(orgAddressFragment, 12)
                Unit
            }
            12 -> {
                (b as ItemCreateFragment).handleBackPress()
                Unit
            }
            14 -> {
                val openRegisterViewModel = b as OpenRegisterViewModel
                val name = o as String
                // The copy replaces only the register name and keeps all other state fields.
                openRegisterViewModel.mutableUiState.update { it.copy(registerName = name) }
                Unit
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val arrayList = b as ArrayList<LineItem>
                val line = o as LineItem
                // Matches the same instance, not an equal line item
                arrayList.any { it === line }
            }
            else -> {
                (b as ThermalBluetoothFragment).connectToPrinter(o as DeviceEntity)
                Unit
            }
        }
    }
}
