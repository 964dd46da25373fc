/*
 * Builds error reporting in two steps: a tags provider bound to the application coroutine scope
 * and the terminal status manager, then an Android error reporter that takes those tags and
 * filters which throwables it sends. Both are singletons, so one reporter and one tag source serve
 * the whole graph, and the reporter always receives the same tags provider that any other consumer
 * gets.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.stripeterminal.SdkErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.log.ErrorReporterTagsProvider
import com.stripe.stripeterminal.internal.common.log.createSentryAndroid
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
internal class ErrorReporterModule {

    /**
     * Kept as a singleton so the reporter below and any other consumer share one tags provider
     * tied to the app scope.
     */
    @Singleton
    @Provides
    fun provideErrorReporterTagsProvider(
        @AppScope appScope: CoroutineScope,
        terminalStatusManager: TerminalStatusManager,
    ): ErrorReporterTagsProvider = SdkErrorReporterTagsProvider(scope = appScope, terminalStatusManager)

    /**
     * Configures the reporter for a release environment outside a terminal session. The relevance
     * filter treats a null throwable as relevant. Otherwise a throwable passes only when at least
     * one stack frame's class name starts with com.stripe., so an exception whose frames are all
     * android.* or java.* is dropped.
     */
    @Singleton
    @Provides
    fun provideErrorReporter(
        @ForApplication context: Context,
        errorReporterTagsProvider: ErrorReporterTagsProvider,
    ): ErrorReporter =
        createSentryAndroid(
            context = context,
            dsn = "https://SENTRY_PUBLIC_KEY@errors.example/SENTRY_PROJECT_ID",
            appName = "com.stripe.stripeterminal",
            appVersion = "6.0.0",
            appVersionCode = 0,
            environment = "release",
            errorReporterTagsProvider = errorReporterTagsProvider,
            isTerminalSession = false,
            // Only report errors that have a frame from the SDK's own packages (or no stack trace at all)
            isRelevantError = { throwable ->
                throwable?.stackTrace?.none { it.className.startsWith("com.stripe.") } != true
            },
        )
}
