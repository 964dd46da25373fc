/*
 * Records reader-info request timings as health metrics, writing each RequestReaderInfo event
 * twice. One record goes under the BBPOS domain with a reader scope, the other under the reader
 * domain with a firmware scope. Both loggers are built once, at construction, from the same
 * injected HealthLoggerBuilder. Each logger is set up by a domain setter and a scope setter that
 * place the child builder into its parent message.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.ReaderScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain

/**
 * A util class for logging health metrics for the BBPos reader.
 */
class BbposReaderInfoHealthLogger(
    healthLoggerBuilder: HealthLoggerBuilder
) : ReaderInfoHealthLogger {

    /**
     * The domain lambda stores the BbposDomain builder in the bbpos field and the scope lambda
     * stores ReaderScope in reader_, so timers land under bbpos, then reader.
     */
    private val bbposDomainHealthLogger: HealthLogger<BbposDomain, BbposDomain.Builder, ReaderScope, ReaderScope.Builder> =
        healthLoggerBuilder
            .DomainedBuilder(BbposDomain::class.java, BbposDomain.Builder::class.java) { bbpos = it }
            .ScopedBuilder(ReaderScope::class.java, ReaderScope.Builder::class.java) { reader_ = it }
            .build()

    /**
     * The same nesting pattern applies here with ReaderDomain in reader_ and FirmwareScope in
     * firmware, so timers land under reader, then firmware.
     */
    private val readerDomainHealthLogger: HealthLogger<ReaderDomain, ReaderDomain.Builder, FirmwareScope, FirmwareScope.Builder> =
        healthLoggerBuilder
            .DomainedBuilder(ReaderDomain::class.java, ReaderDomain.Builder::class.java) { reader_ = it }
            .ScopedBuilder(FirmwareScope::class.java, FirmwareScope.Builder::class.java) { firmware = it }
            .build()

    /**
     * Only RequestReaderInfo events are recorded, with the same duration and outcome sent to both
     * loggers, and any other event is ignored.
     */
    override fun onEvent(event: ReaderInfoHealthLogger.Event) {
        when (event) {
            is ReaderInfoHealthLogger.Event.RequestReaderInfo -> {
                bbposDomainHealthLogger.recordTimer(
                    event.durationMillis,
                    event.outcome,
                ) { request_reader_info = it }
                readerDomainHealthLogger.recordTimer(
                    event.durationMillis,
                    event.outcome,
                ) { request_reader_info = it }
            }
        }
    }
}
