/*
 * Holds one OfflineDatabase per provider instance, built on the first get() call from the given
 * context, both loggers and the builder customisation.
 */
package com.stripe.offlinemode.storage

import android.content.Context
import androidx.room.RoomDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DefaultOfflineDatabaseProvider(
    context: Context,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
    logger: Logger<*, *>,
    ext: RoomDatabase.Builder<OfflineDatabase>.() -> RoomDatabase.Builder<OfflineDatabase> = { this },
) : OfflineDatabaseProvider {

    // By lazy, so the database is opened only when get() is first called; Kotlin's default lazy is
    // synchronized, so concurrent first calls still build it once.
    private val database by lazy {
        OfflineDatabase.create(
            context = context,
            discreteLogger = discreteLogger,
            logger = logger,
            ext = ext
        )
    }

    override fun get() = database
}
