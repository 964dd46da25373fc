package com.zoho.invoice.model.transaction

import java.io.Serializable

/** Settings and registration form data attached to a transaction; its fields are not read on the device. */
class CommonForms : Serializable
