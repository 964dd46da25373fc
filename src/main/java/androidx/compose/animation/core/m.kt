package androidx.compose.animation.core

import androidx.compose.ui.unit.Density
import java.io.Serializable

/** No-argument lambda over four captured values; [caseIndex] selects the body. */
class m : Function0<Any?> {
    /**
     * The first constructor always sets caseIndex 0. The second takes the index, and any value
     * other than 0 or 1 reaches the else branch.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val caseIndex: Int

    // case 0 constructor
    constructor(first: Any?, third: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, androidx.compose.animation.core.AnimationVector>, second: Any?, fourth: androidx.compose.animation.core.InfiniteRepeatableSpec<Any?>) {
        // Parameters arrive as first, third, second, fourth, not in field order.
        this.caseIndex = 0
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    constructor(first: Serializable?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override operator fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 (InfiniteTransition's value update, which calls the library's internal
            // updateValues) was dropped: only the library built it with the first constructor.
            1 -> {
                val initialValue = first as androidx.compose.material.BottomDrawerValue
                val density = second as Density
                val confirmStateChange = third as (androidx.compose.material.BottomDrawerValue) -> Boolean
                val animationSpec = fourth as androidx.compose.animation.core.AnimationSpec<Float>
                androidx.compose.material.BottomDrawerState(initialValue, density, confirmStateChange, animationSpec)
            }

            else -> {
                // ObjectRef holders let these writes reach the state objects shared with the code
                // that built this lambda.
                val autoRetrySecondsLeft = first as kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.MutableIntState>
                val isResendButtonEnabled = second as kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.runtime.MutableState<Boolean>>
                val viewModel = third as checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel
                val retailViewModel = fourth as vellaTor.viewmodel.VellaTorViewModel
                // The countdown restarts at 30 and the resend button is disabled before the OTP is
                // cleared and a resend is requested.
                autoRetrySecondsLeft.element.value = 30
                isResendButtonEnabled.element.value = false
                viewModel.clearOtp()
                val customerCustomField = retailViewModel.transactionDetails
                // A null transaction or contact_id sends an empty string as the contact id.
                viewModel.resendOtp(customerCustomField?.contact_id ?: "")
                Unit
            }
        }
    }


}
