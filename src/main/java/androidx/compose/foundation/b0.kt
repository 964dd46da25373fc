package androidx.compose.foundation

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import barcodeScan.NativeScanItemSelFragment

import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.zoho.invoice.modules.contact.details.ContactDetailsPresenter
import com.zoho.invoice.modules.contact.details.ContactDetailsView

// Single-argument lambda holder; caseIndex selects which lambda body runs on the captured value.
class b0(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> BorderModifierNode.b(captured as BorderModifierNode, value as CacheDrawScope)
            1 -> LazyLayoutBeyondBoundsProviderModifierNode.a(captured as Placeable, value as Placeable.PlacementScope)
            2 -> AndroidTextContextMenuToolbarProvider_androidKt.c(
                captured as AndroidTextContextMenuToolbarProvider,
                value as DisposableEffectScope
            )
            3 -> DatePickerDefaults.b(captured as String, value as SemanticsPropertyReceiver)
            4 -> Transformations.c(captured as MediatorLiveData<*>, value)
            5 -> {
                val fragment = captured as NativeScanItemSelFragment
                if (fragment.mActivity.isTablet()) {
                    fragment.parentFragmentManager
                        .setFragmentResult("cart_result", bundleOf("should_update_cart" to true))
                } else {
                    fragment.updateCart()
                    fragment.refreshCartView()
                }
                Unit
            }
            6 -> StripeApiRepository.m(captured as StripeApiRepository, value as Result<*>)
            7 -> ManageNavigator.Screen.All.a(
                captured as ManageNavigator.Screen.All,
                value as ManageScreenInteractor.State
            )
            8 -> CardDetailsElement.d(captured as CardDetailsElement, value as FormFieldEntry)
            9 -> SetAsDefaultPaymentMethodElement.b(captured as SetAsDefaultPaymentMethodElement, value as Boolean)
            10 -> DeviceListenerRegistryImpl.I(captured as Map<*, *>, value as DeviceListenerWrapper)
            11 -> {
                val state = captured as State<*>
                val scope = value as GraphicsLayerScope
                scope.translationY = (state.value as Number).toFloat()
                Unit
            }
            12 -> {
                val presenter = captured as ContactDetailsPresenter
                val rows = value as List<Nothing>
                val view = presenter.mView as ContactDetailsView?
                view?.setMetaFields(rows)
                Unit
            }
            else -> {
                val state = captured as MutableState<String>
                state.value = value as String
                Unit
            }
        }
    }
}
