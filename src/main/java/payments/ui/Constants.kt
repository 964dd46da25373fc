package payments.ui

/** Payment modes the payment pages report. */
object Constants {
    const val PAYMENT_METHOD_CASH = "cash"
}
