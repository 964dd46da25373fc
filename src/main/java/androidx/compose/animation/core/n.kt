package androidx.compose.animation.core

import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExposedDropdownMenu_androidKt
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SliderKt
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import attachments.PermissionRequest
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt
import com.stripe.logwriter.AndroidLog
import com.stripe.logwriter.LogWriter
import com.stripe.stripeterminal.external.callable.OfflineListener
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.callable.ProxyOfflineListener
import com.zoho.finance.module.custommodule.creation.ui.MenuActionsContent
import components.BottomSheetState2

/** Shared single-argument lambda with two captured values; [a] selects which body runs. */
class n(i: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = first

    @JvmField
    val c: Any? = second

    /**
     * b and c are captured once at construction, and p1 is supplied on each call. Every branch
     * casts all three, so they must match the types expected for that value of a.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> InfiniteTransitionKt.b(
                b as InfiniteTransition,
                c as InfiniteTransition.TransitionAnimationState<*, *>,
                p1 as DisposableEffectScope
            )
            1 -> ExposedDropdownMenu_androidKt.b(b as View, c as Function0<*>, p1 as DisposableEffectScope)
            2 -> ScaffoldKt.b(b as MutableWindowInsets, c as WindowInsets, p1 as WindowInsets)
            3 -> SliderKt.x(b as kotlin.ranges.e_2, c as RangeSliderState, p1 as Float)
            4 -> AndroidLog.e(b as String, c as String, p1 as LogWriter)
            5 -> AddPaymentMethodKt.a(b as AddPaymentMethodInteractor, c as State<*>, p1 as FormFieldValues)
            6 -> {
                val bottomSheetState2 = b as BottomSheetState2
                val managedActivityResultLauncher = c as ManagedActivityResultLauncher<*, *>
                val bundle = p1 as PermissionRequest
                val map = bundle.params
                // The `as?` casts make title and description optional: a missing key, a non-string
                // value or null params gives null.
                val title = map?.get("title") as? String
                val description = map?.get("description") as? String
                @Suppress("UNCHECKED_CAST")
                val permissions = map?.get("permissions") as Array<String>
                BottomSheetState2.show(
                    bottomSheetState2,
                    false,
                    composableLambdaInstance(
                        -1237330297,
                        true,
                        MenuActionsContent(title, description, bottomSheetState2, managedActivityResultLauncher, permissions)
                    ),
                    31
                )
                // Returns Unit so the result does not depend on what show() returns.
                Unit
            }
            else -> ProxyOfflineListener.d(b as SetupIntent, c as TerminalException, p1 as OfflineListener)
        }
    }
}
