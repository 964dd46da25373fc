package com.zoho.invoice.model

/**
 * An API failure shown by a screen: the status code and the server's message. Callers build it
 * with `code`; the code is read back as errorCode. Each failure is a new instance, so the same
 * error reported twice still changes a state flow.
 */
class ErrorState(code: Int? = null, val message: String? = null) {
    val errorCode: Int? = code

    override fun toString() = "ErrorState(errorCode=$errorCode, message=$message)"
}
