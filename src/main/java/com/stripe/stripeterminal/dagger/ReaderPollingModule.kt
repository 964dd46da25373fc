/*
 * Wires reader polling: a singleton poller that runs on the IO dispatcher with a clock and
 * loggers, and a polling manager that combines a poller with battery and RSSI operation factories,
 * an operation executor, the terminal status manager and the app scope. The manager provider is
 * unscoped, so each injection gets a new manager. Its Dagger Lazy handles are wrapped in Kotlin
 * lazy delegates, so the factories and the executor are built only when the manager first reads
 * them.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.IO
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.polling.DefaultReaderInfoPoller
import com.stripe.stripeterminal.internal.common.polling.ReaderInfoPoller
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.polling.DefaultReaderPollingManager
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderBatteryInfoOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderRssiInfoOperationFactory
import com.stripe.time.Clock
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
object ReaderPollingModule {

    /**
     * Singleton so every consumer of this concrete poller shares one instance and its dispatcher
     * and clock.
     */
    @Provides
    @Singleton
    fun provideDefaultReaderInfoPoller(
        @IO dispatcher: CoroutineDispatcher,
        clock: Clock,
        loggerFactory: LoggerFactory,
    ): DefaultReaderInfoPoller = DefaultReaderInfoPoller(dispatcher, clock, loggerFactory)

    // The dependencies are only resolved on first use
    @Provides
    fun provideDefaultReaderPollingManager(
        operationFactoryLazy: Lazy<ReaderBatteryInfoOperationFactory>,
        rssiOperationFactoryLazy: Lazy<ReaderRssiInfoOperationFactory>,
        terminalOperationExecutorLazy: Lazy<TerminalOperationExecutor>,
        readerInfoPoller: ReaderInfoPoller,
        statusManager: TerminalStatusManager,
        @AppScope scope: CoroutineScope,
    ): DefaultReaderPollingManager = DefaultReaderPollingManager(
        readerBatteryInfoOperationFactoryLazy = lazy {
            // Dagger's Lazy caches its value after the first get(), and Kotlin's lazy is
            // synchronized by default, so this wrapper never constructs a second factory.
            operationFactoryLazy.get()
        },
        readerRssiInfoOperationFactoryLazy = lazy {
            // Same wrapping for the RSSI factory: nothing is built until the manager first reads
            // this property.
            rssiOperationFactoryLazy.get()
        },
        terminalOperationExecutorLazy = lazy {
            // The executor is deferred the same way, so building the manager does not force the
            // executor's own dependency chain.
            terminalOperationExecutorLazy.get()
        },
        readerInfoPoller = readerInfoPoller,
        statusManager = statusManager,
        scope = scope
    )
}
