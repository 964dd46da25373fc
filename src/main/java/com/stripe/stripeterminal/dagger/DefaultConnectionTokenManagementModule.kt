/*
 * Supplies the connection-token fetch timeout, a single worker thread and a wall-clock function to
 * the dependency graph, with the executor and the clock each created once per component.
 */
package com.stripe.stripeterminal.dagger

import dagger.Module
import dagger.Provides
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds

@Module
internal object DefaultConnectionTokenManagementModule {

    // how long a connection token fetch may take before it times out
    @Provides
    fun provideConnectionTokenFetchTimeoutMs() = 60.seconds.inWholeMilliseconds

    /**
     * Singleton so every consumer shares one worker thread; tasks submitted to it run one at a
     * time in submission order.
     */
    @Singleton
    @Provides
    fun provideSingleThreadExecutorService(): ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Returns a function, not a value, so each call reads the current time in epoch milliseconds.
     */
    @Singleton
    @Provides
    fun provideEpochProvider(): () -> Long = { Instant.now().toEpochMilli() }
}
