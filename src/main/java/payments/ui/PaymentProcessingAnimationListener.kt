/*
 * Chains two Lottie clips: when the clip being played ends, the view loads the floating processing
 * clip and plays it on repeat.
 */
package payments.ui

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.zoho.erp.retail.R

class PaymentProcessingAnimationListener(private val lottieView: LottieAnimationView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        lottieView.setAnimation(R.raw.payment_processing_float)
        // A repeat count of -1 loops the clip until the view is changed.
        lottieView.setRepeatCount(-1)
        lottieView.playAnimation()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
