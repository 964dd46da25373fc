package com.zoho.invoice.model.common

import java.io.Serializable

/** Part of the email details response; its fields are not read on the device. */
class EmailTemplates : Serializable
