package payments.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities hosting the payment pages. Its keys name what a page is handed (the
 * amount to collect, suggested amounts) and what it hands back through the left-button result
 * (amount paid, payment mode, change to return).
 */
abstract class ZFBBaseActivity : AppCompatActivity() {
    companion object {
        /** Same key RetailCashPaymentFragment puts the amount under for its pages. */
        const val EXTRA_PAYMENT_AMOUNT = "amount"
        const val EXTRA_SUGGESTED_AMOUNTS = "suggested_amounts"
        const val EXTRA_PAYMENT_MODE = "payment_mode"
        const val EXTRA_CASH_RETURN = "cash_return"
        const val FRAGMENT_RESULT_LEFT_BUTTON_REQ_KEY = "fragment_result_left_button"
    }
}
