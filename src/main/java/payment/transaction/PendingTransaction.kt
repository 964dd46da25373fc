package payment.transaction

import com.zoho.invoice.model.transaction.Details
import common.data.model.paymentTender.PaymentTender

data class PendingTransaction(
  // Amount of pending transaction.
  val amount: Double,
  // Flag to indicate if the transaction has any pending payment.
  val hasPendingPayment: Boolean,
  // ID of the transaction.
  val transactionId: String,
  // Initiation status of the transaction.
  val initiatedStatus: String,
  // Payment reference ID for the pending transaction.
  val paymentReferenceId: String?,
  // JSON string representation of transaction details.
  @JvmField val detailsJson: String?,
  // JSON string representation of payment tender details.
  @JvmField val paymentTenderJson: String?,
  // QR code path of the transaction.
  val qrPath: String?,
  // Details of the pending transaction.
  @Transient val details: Details? = null,
  // Details of the payment tender for the pending transaction.
  @Transient val paymentTender: PaymentTender? = null,
)
