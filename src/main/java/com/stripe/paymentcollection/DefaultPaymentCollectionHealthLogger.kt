/*
 * Counts payment-collection steps as health metrics, recording each event twice: once under the
 * BBPOS domain and once under the reader domain. Two loggers are built from the same
 * HealthLoggerBuilder, each nesting a payments scope inside its domain inside the HealthMetric.
 * onEvent picks the field that matches the event. The companion functions only assign messages or
 * counters into builders, and are passed as function references.
 */
package com.stripe.paymentcollection

import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope as ReaderPaymentsScope

class DefaultPaymentCollectionHealthLogger(
  healthLoggerBuilder: HealthLoggerBuilder,
) : PaymentCollectionHealthLogger {

  /**
   * The setter references show the builder where each nested message goes: the domain into
   * HealthMetric.bbpos, and the scope into BbposDomain.payments.
   */
  private val bbposDomainHealthLogger = healthLoggerBuilder.DomainedBuilder(
    BbposDomain::class.java, BbposDomain.Builder::class.java, Companion::setBbposDomain
  ).ScopedBuilder(
    PaymentsScope::class.java, PaymentsScope.Builder::class.java, Companion::setBbposPayments
  ).build()

  /**
   * This mirrors the BBPOS chain, but places the domain in HealthMetric.reader_ and uses the
   * reader package's PaymentsScope, imported as ReaderPaymentsScope to avoid the name clash.
   */
  private val readerDomainHealthLogger = healthLoggerBuilder.DomainedBuilder(
    ReaderDomain::class.java, ReaderDomain.Builder::class.java, Companion::setReaderDomain
  ).ScopedBuilder(
    ReaderPaymentsScope::class.java, ReaderPaymentsScope.Builder::class.java, Companion::setReaderPayments
  ).build()

  /**
   * Each branch calls both loggers in the same order, BBPOS first and then reader, so every
   * handled event adds one counter to each domain.
   */
  override fun onEvent(event: PaymentCollectionHealthLogger.Event) {
    when (event) {
      PaymentCollectionHealthLogger.Event.FinalConfirm -> {
        // Inside the lambda, this is the scope builder and it is the Counter supplied by
        // incrementCounter. The helper stores that Counter in final_confirm.
        bbposDomainHealthLogger.incrementCounter {
          incrementBbposFinalConfirm(this, it)
        }
        readerDomainHealthLogger.incrementCounter {
          incrementReaderFinalConfirm(this, it)
        }
      }
      PaymentCollectionHealthLogger.Event.HandleAuthorisationResponse -> {
        bbposDomainHealthLogger.incrementCounter {
          incrementBbposHandleAuthorisationResponse(this, it)
        }
        readerDomainHealthLogger.incrementCounter {
          incrementReaderHandleAuthorisationResponse(this, it)
        }
      }
      PaymentCollectionHealthLogger.Event.SelectAccountType -> {
        bbposDomainHealthLogger.incrementCounter {
          incrementBbposSelectAccountType(this, it)
        }
        readerDomainHealthLogger.incrementCounter {
          incrementReaderSelectAccountType(this, it)
        }
      }
      PaymentCollectionHealthLogger.Event.SelectApplication -> {
        bbposDomainHealthLogger.incrementCounter {
          incrementBbposSelectApplication(this, it)
        }
        readerDomainHealthLogger.incrementCounter {
          incrementReaderSelectApplication(this, it)
        }
      }
      PaymentCollectionHealthLogger.Event.StartReader -> {
        bbposDomainHealthLogger.incrementCounter {
          incrementBbposStartReader(this, it)
        }
        readerDomainHealthLogger.incrementCounter {
          incrementReaderStartReader(this, it)
        }
      }
    }
  }

  /**
   * None of these functions creates or changes a Counter value. Each stores exactly what it
   * receives into one builder field, so the counting itself happens in incrementCounter.
   */
  private companion object {
    fun incrementBbposFinalConfirm(paymentsScopeBuilder: PaymentsScope.Builder, counter: Counter) {
      paymentsScopeBuilder.final_confirm = counter
    }

    fun incrementBbposHandleAuthorisationResponse(paymentsScopeBuilder: PaymentsScope.Builder, counter: Counter) {
      paymentsScopeBuilder.handle_authorisation_response = counter
    }

    fun incrementBbposSelectAccountType(paymentsScopeBuilder: PaymentsScope.Builder, counter: Counter) {
      paymentsScopeBuilder.select_account_type = counter
    }

    fun incrementBbposSelectApplication(paymentsScopeBuilder: PaymentsScope.Builder, counter: Counter) {
      paymentsScopeBuilder.select_application = counter
    }

    fun incrementBbposStartReader(paymentsScopeBuilder: PaymentsScope.Builder, counter: Counter) {
      paymentsScopeBuilder.start_reader = counter
    }

    /**
     * The reader variants set the same five field names as the BBPOS ones, but on the
     * reader-domain scope builder.
     */
    fun incrementReaderFinalConfirm(
      paymentsScopeBuilder: ReaderPaymentsScope.Builder,
      counter: Counter
    ) {
      paymentsScopeBuilder.final_confirm = counter
    }

    fun incrementReaderHandleAuthorisationResponse(
      paymentsScopeBuilder: ReaderPaymentsScope.Builder,
      counter: Counter
    ) {
      paymentsScopeBuilder.handle_authorisation_response = counter
    }

    fun incrementReaderSelectAccountType(
      paymentsScopeBuilder: ReaderPaymentsScope.Builder,
      counter: Counter
    ) {
      paymentsScopeBuilder.select_account_type = counter
    }

    fun incrementReaderSelectApplication(
      paymentsScopeBuilder: ReaderPaymentsScope.Builder,
      counter: Counter
    ) {
      paymentsScopeBuilder.select_application = counter
    }

    fun incrementReaderStartReader(
      paymentsScopeBuilder: ReaderPaymentsScope.Builder,
      counter: Counter
    ) {
      paymentsScopeBuilder.start_reader = counter
    }

    /**
     * Used as the top-level setter of the BBPOS chain, attaching the built domain to the metric.
     */
    fun setBbposDomain(
      metricBuilder: HealthMetric.Builder,
      bbposDomain: BbposDomain
    ) {
      metricBuilder.bbpos = bbposDomain
    }

    fun setBbposPayments(
      bbposDomainBuilder: BbposDomain.Builder,
      paymentsScope: PaymentsScope
    ) {
      bbposDomainBuilder.payments = paymentsScope
    }

    fun setReaderDomain(
      metricBuilder: HealthMetric.Builder,
      readerDomain: ReaderDomain
    ) {
      // The reader domain's field is named reader_ on HealthMetric.Builder, unlike bbpos.
      metricBuilder.reader_ = readerDomain
    }

    /**
     * This is the innermost setter of the reader chain; the scope built by the increment helpers
     * above ends up here.
     */
    fun setReaderPayments(
      readerDomainBuilder: ReaderDomain.Builder,
      paymentsScope: ReaderPaymentsScope
    ) {
      readerDomainBuilder.payments = paymentsScope
    }
  }
}
