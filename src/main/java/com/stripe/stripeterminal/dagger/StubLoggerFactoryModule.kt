/*
 * Provides a LoggerFactory whose loggers drop everything they receive, so components that need a
 * logger can be built without producing log output. The factory itself is a singleton, while its
 * lambda returns a new do-nothing logger on each call.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.logging.terminal.log.TokenType
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object StubLoggerFactoryModule {
    // Every logger handed out discards everything it is given
    @Provides
    @Singleton
    fun provideLoggerFactory(): LoggerFactory {
        return LoggerFactory {
            // Typed over Any for both type arguments, and every method body is empty, so no event,
            // attribute or lifecycle token is ever stored.
            object : SimpleLogger<Any, Any> {
                override fun startLifecycle(event: Any, tokenId: String, tokenType: TokenType, attributes: Map<String, Any>?) = Unit
                override fun endLifecycle(tokenId: String, tokenType: TokenType, attributes: Map<String, Any>?) = Unit
                override fun event(event: Any, attributes: Map<String, Any>?) = Unit
                override fun clearPendingTokens() = Unit
                /**
                 * Unlike the other members this one still runs the block, so code wrapped in a
                 * sibling token scope keeps executing.
                 */
                override fun withSiblingTokenScope(siblingTokenId: String, siblingTokenType: TokenType, block: () -> Unit) = block()

                /**
                 * The d, e, v and w overloads, with or without a throwable, all ignore their
                 * arguments, so messages are never formatted and throwables are never recorded.
                 */
                override fun d(throwable: Throwable, message: String, vararg args: Any?) = Unit
                override fun d(message: String, vararg args: Any?) = Unit
                override fun e(throwable: Throwable, message: String, vararg args: Any?) = Unit
                override fun e(message: String, vararg args: Any?) = Unit
                override fun v(message: String, vararg args: Any?) = Unit
                override fun v(throwable: Throwable, message: String, vararg args: Any?) = Unit
                override fun w(throwable: Throwable, message: String, vararg args: Any?) = Unit
                override fun w(message: String, vararg args: Any?) = Unit
            }
        }
    }
}
