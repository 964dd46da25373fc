package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse

/**
 * An [Operation] triggered by an external call to the SDK by the integrator. Failures are passed
 * to a [TerminalOperationExceptionHandler].
 */
internal abstract class ExternalOperation<CallbackType : ErrorCallback>(
    val callback: CallbackType
) : Operation() {
    /**
     * A human-readable identifier for this SDK operation.
     */
    open val identifier = "sdk_operation"

    abstract val exceptionHandler: TerminalOperationExceptionHandler

    @Throws(TerminalException::class)
    abstract fun execute()

    /**
     * Order matters: the base class and exception handler run first, the logged operation is
     * closed next, and the integrator's callback is invoked last.
     */
    override fun onFailure(e: TerminalException) {
        super.onFailure(e)
        exceptionHandler.handleException(e)
        // End logging operation
        logger.endOperation(SdkResponse.failure(e), identifier)
        // Finally, report failure to the POS integrator
        callback.onFailure(e)
    }

    open fun onSuccess(response: SdkResponse) {
        onSuccess()
        // End logging operation
        logger.endOperation(response, identifier)
    }

    /**
     * Indicates the operation is started.
     */
    @Throws(TerminalException::class)
    override fun run() {
        super.run()

        // Logging starts before execute so that a failure thrown from it can close the same logged
        // operation in onFailure.
        logger.startOperation(sdkRequest().withAdditionalTags(metaData), identifier)

        try {
            execute()
        } catch (e: TerminalException) {
            // Only TerminalException is turned into a failure report here; any other exception
            // escapes run.
            onFailure(e)
            return
        }
    }

    abstract fun sdkRequest(): SdkRequest
}
