package network.callbacks

/** The payment-modes sheet as its presenter drives it. */
interface PaymentModeView {
    /** [isSaving] true while the chosen modes are being sent; false once the request has failed. */
    fun onStatusChanged(isSaving: Boolean)

    /** The server accepted the modes. */
    fun onPaymentModesSaved()

    fun onSaveFailed(errorCode: Int, message: String?)
}
