package com.zoho.invoice.model.items

import java.io.Serializable

/** Part of a line item in the response; its fields are not read on the device. */
class PartialCancelDetails : Serializable
