/*
 * Records the RemoveCard stage of payment collection as a health-log event, timed in the
 * user-action latency category. The two calls bracket the stage: openLog stores the opened event
 * in the domain's remove_card field, and closeLog maps the collection result to an outcome and
 * tags any failure reason.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import kotlin.reflect.KClass

internal class RemoveCardLogger(
    logger: HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>,
    endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory,
) : StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
    logger = logger,
    stageName = "RemoveCard",
    endToEndEventLogger = endToEndEventLogger,
    loggerFactory = loggerFactory,
    latencyCategory = LatencyCategory.USER_ACTION,
) {
    fun openLog() {
        openLogHelper { event -> remove_card = event }
    }

    fun closeLog(data: PaymentCollectionData) {
        closeLogHelper(data) { tagMap ->
            val result = when {
                // Only SUCCESS and NOT_FINISHED count as success; every other result type yields
                // FAILURE.
                data.collectionResultType == PaymentCollectionResultType.SUCCESS -> {
                    Result.SUCCESS
                }

                // A collection that has not finished is not counted as a failure.
                data.collectionResultType == PaymentCollectionResultType.NOT_FINISHED -> {
                    Result.SUCCESS
                }

                else -> Result.FAILURE
            }
            // The lookup takes the computed result, and the reason is nullable; when it is null,
            // no tag is added.
            val reason = DefaultEndToEndEventLogger.getCollectionFailureReason(data, result)
            reason?.let {
                // MagStripe authorities use a fixed tag key; other types are tagged by their simple class name.
                val reasonClass: KClass<*> = it::class
                // This compares the reason's exact runtime class, so subclasses fall to the else
                // branch, whose key is the simple name of CollectionFailureReason itself.
                val key = if (reasonClass == MagStripePaymentCollectionAuthority::class) {
                    "MagStripeAllowReason"
                } else {
                    CollectionFailureReason::class.java.simpleName
                }
                // The reason's name is the tag value, and it replaces any earlier entry under the
                // same key.
                tagMap[key] = it.name
            }
            // The outcome converted from result is returned together with the tag map as this
            // lambda's value to closeLogHelper.
            return@closeLogHelper Pair(result.toOutcome(), tagMap)
        }
    }
}
