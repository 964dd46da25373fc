package payments.gateway.presentation

/** Why a successful gateway payment is shown in a dialog rather than closing at once. */
enum class SuccessDialogType {
    /** Cancel was asked for, but the payment had gone through. */
    CancelButSucceeded,

    /** The gateway took more than was asked. */
    ExcessOnlinePaymentAmount,

    /** The gateway took less than was asked. */
    PartialOnlinePaymentAmount,

    /** A payment left pending when the app closed turned out to have succeeded. */
    AppRestarted,
}
