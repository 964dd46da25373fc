package stripe.setup

import androidx.activity.OnBackPressedCallback

/**
 * Back on the Stripe setup screen (the system back and the screen's own back button, which goes
 * through the activity's back): closes the screen reporting that nothing changed, as the
 * edit-payment-modes link does. Saved changes close it themselves with updateDisplay true.
 */
class ContactDetailsView(private val fragment: StripeSetupFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishWithoutUpdate()
    }
}
