// Stand-in for the analytics SDK's server answer. The stand-in SDK sends nothing, so only the
// fields its local queues read are kept: whether the sent rows can go and the status code.
package com.zoho.apptics.core.network

class AppticsResponse(val statusCode: Int, val shouldDelete: Boolean) {

    object StatusCodes {
        /** The host could not be reached: the rows stay queued with their attempts reset. */
        const val UNKNOWN_HOST = -1
    }
}
