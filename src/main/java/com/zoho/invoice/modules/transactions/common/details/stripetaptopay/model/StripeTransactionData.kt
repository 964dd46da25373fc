package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model

import java.io.Serializable

/**
 * The data of a tap-to-pay transaction, kept in the screen's UI state and handed back to the
 * tap-to-pay screen. Nothing in the app builds it with values or reads its fields, so it holds none.
 */
class StripeTransactionData : Serializable
