package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

/**
 * What [StatusOverlay] draws over the tap to pay screen: the progress cover while the payment is
 * loading, and the message id of an open dialog (null when none).
 */
class BaseBottomSheetFragment2(val isLoading: Boolean, val messageId: Int?)
