package com.zoho.invoice.model.transaction

import java.io.Serializable

/** Part of the transaction details response; its fields are not read on the device. */
class SubscriptionInfo : Serializable
