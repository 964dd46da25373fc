package androidx.compose.foundation.text

import app.dispatch.ActionDispatcher
import address.review.AddressReviewAction
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor
import com.stripe.android.shoppay.ShopPayViewModel
import com.stripe.android.ui.core.elements.CardBillingAddressElement
import com.stripe.android.ui.core.elements.`CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1`
import com.stripe.android.uicore.elements.AddressController
import com.stripe.android.uicore.elements.SimpleTextFieldController
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.ui.CreateExpenseActivity
import descriptors.ApiResponse
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorFactory
import kotlin.jvm.internal.StringCompanionObject
import kotlin.jvm.internal.x
import kotlin.reflect.KVariance
import app.weldetix.ClassMapping
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** One-argument callback bound to [b]; [a] selects which call it performs. */
class o2_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Each argument's cast depends on [a]. A mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> LegacyTextFieldState.b(b as LegacyTextFieldState, p1 as ImeAction)
        1 -> TextFieldImplKt.g(b as String, p1 as SemanticsPropertyReceiver)
        2 -> Toast.makeText(
            b as Context,
            p1 as String,
            Toast.LENGTH_SHORT,
        ).show()
        3 -> CardDetailsUIKt.b(b as EditCardDetailsInteractor, p1 as String)
        4 -> ShopPayViewModel.Companion.b(b as SavedStateHandle, p1 as CreationExtras)
        5 -> `CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1`.c(
            b as CardBillingAddressElement,
            p1 as AddressController,
        )
        6 -> SimpleTextFieldController.a(
            b as SimpleTextFieldController,
            p1 as String,
        )
        7 -> {
            // The standalone cast types later uses of b. Only MutableState is checked at runtime,
            // not the String argument.
            b as MutableState<String>
            b.value = p1 as String
            Unit
        }
        8 -> {
            (b as Function1<TextFieldValue, Unit>).invoke(
                p1 as TextFieldValue,
            )
            Unit
        }
        9 -> {
            (b as ContactAddressBS).getViewModel().dispatch(AddressReviewAction.UpdateSearchText(p1 as String))
            Unit
        }
        10 -> {
            (b as CreateExpenseActivity).showProgressBar(false)
            // This branch returns null, while the other side-effect branches return Unit.
            null
        }
        11 -> {
            b as SealedClassSerializer<*>
            p1 as SerialDescriptorBuilder
            BuiltinSerializersKt.d(StringCompanionObject.INSTANCE)
            // A sealed value is described by its "type" name and its "value".
            SerialDescriptorBuilder.addElement(p1, "type", StringSerializer.a)
            // The name embeds the serializer's simple class name. For example, a class named Shape
            // gives "kotlinx.serialization.Sealed<Shape>".
            SerialDescriptorBuilder.addElement(
                p1,
                "value",
                SerialDescriptorFactory.build(
                    "kotlinx.serialization.Sealed<" + b.a.simpleName + ">",
                    ApiResponse.Sealed.INSTANCE,
                    emptyArray<SerialDescriptor>(),
                    ActionDispatcher(b, 7),
                ),
            )
            // The annotations from the serializer replace whatever the builder held.
            p1.annotations = b.b
            Unit
        }
        else -> {
            b as x
            val arg = p1 as ClassMapping
            val variance = arg.variance
            val type = arg.type
            // A null variance renders as a star projection. Otherwise the variance keyword, if
            // any, prefixes the type. For example, IN with String gives "in String".
            if (variance == null) {
                "*"
            } else {
                // Types of class x are rendered through c(true), and any other type falls back to
                // toString.
                val typeName = (type as? x)?.c(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeName
                    KVariance.IN -> "in $typeName"
                    KVariance.OUT -> "out $typeName"
                }
            }
        }
    }
}
