/*
 * Assembles the repositories that serve reader and API requests: a remote-reader repository over
 * the proxy reader controller, a proxy repository that pairs it with the direct repository router,
 * an online direct repository over the API client and transaction components, an activation auth
 * repository, and a local session token store. The activation auth repository draws on connection
 * tokens, local session tokens and the simulated offline-mode configuration, and the remote-reader
 * repository in turn depends on it. Every provider here is a singleton, so each repository is
 * created once per component. The local session token store falls back to a no-op version when its
 * cipher, key or database cannot be obtained.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.activate.ReaderActivationInfoProvider
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.LogWriter
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.cipher.OfflineAesKeyProvider
import com.stripe.offlinemode.cipher.OfflineCipherProvider
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.offlinemode.simoffline.SimulatedOfflineModeRepository
import com.stripe.offlinemode.storage.OfflineDatabase
import com.stripe.offlinemode.storage.OfflineDatabaseProvider
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.resourcerepository.ActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.AndroidLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DefaultActivationAuthRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.DirectResourceRepositoryRouter
import com.stripe.stripeterminal.internal.common.resourcerepository.LocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.NoopLocalSessionTokenRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.OnlineDirectResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.RemoteReaderResourceRepository
import com.stripe.stripeterminal.internal.common.tokenrepositories.ConnectionTokenRepository
import com.stripe.transaction.ChargeAttemptManager
import com.stripe.transaction.TransactionRepository
import dagger.Module
import dagger.Provides
import java.security.Key
import javax.crypto.Cipher
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
internal object ResourceRepositoryModule {

    /**
     * Depends on the activation auth repository provided below; Dagger resolves that dependency
     * first, so the order of functions in this object does not matter.
     */
    @Singleton
    @Provides
    fun provideRemoteReaderResourceRepository(
        proxyRemoteReaderController: ProxyRemoteReaderController,
        activationAuthRepository: ActivationAuthRepository,
        loggerFactory: LoggerFactory,
    ): RemoteReaderResourceRepository = RemoteReaderResourceRepository(
        proxyReaderController = proxyRemoteReaderController,
        activationAuthRepository = activationAuthRepository,
        loggerFactory = loggerFactory
    )

    /**
     * The direct side is the router type, not the online repository, so the router decides which
     * direct repository handles a request.
     */
    @Singleton
    @Provides
    fun provideProxyResourceRepository(
        remoteReaderResourceRepository: RemoteReaderResourceRepository,
        directResourceRepository: DirectResourceRepositoryRouter
    ): ProxyResourceRepository = ProxyResourceRepository(
        directResourceRepository = directResourceRepository,
        remoteReaderResourceRepository = remoteReaderResourceRepository,
    )

    /**
     * Passes every dependency straight through by name with no adaptation, so a new constructor
     * parameter has to be added to both the parameter list and the call.
     */
    @Singleton
    @Provides
    fun provideOnlineDirectResourceRepository(
        apiClient: ApiClient,
        chargeAttemptManager: ChargeAttemptManager,
        statusManager: TerminalStatusManager,
        transactionRepository: TransactionRepository,
        connectionTokenRepository: ConnectionTokenRepository,
        apiRequestFactory: ApiRequestFactory,
        offlineConfigHelper: OfflineConfigHelper,
        offlineDiscreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
        logWriter: LogWriter,
        @IO dispatcher: CoroutineDispatcher,
        readerActivationInfoProvider: ReaderActivationInfoProvider,
        activeConnectionTypeProvider: ActiveConnectionTypeProvider,
        loggerFactory: LoggerFactory,
    ): OnlineDirectResourceRepository = OnlineDirectResourceRepository(
        apiClient = apiClient,
        chargeAttemptManager = chargeAttemptManager,
        statusManager = statusManager,
        transactionRepository = transactionRepository,
        connectionTokenRepository = connectionTokenRepository,
        apiRequestFactory = apiRequestFactory,
        offlineConfigHelper = offlineConfigHelper,
        offlineDiscreteLogger = offlineDiscreteLogger,
        logWriter = logWriter,
        dispatcher = dispatcher,
        readerActivationInfoProvider = readerActivationInfoProvider,
        activeConnectionTypeProvider = activeConnectionTypeProvider,
        loggerFactory = loggerFactory
    )

    /**
     * The offline-mode flag is passed as a lambda, so each call reads the simulated repository's
     * configuration at that moment instead of a value captured at construction.
     */
    @Singleton
    @Provides
    fun provideActivationAuthRepository(
        connectionTokenRepository: ConnectionTokenRepository,
        localSessionTokenRepository: LocalSessionTokenRepository,
        simulatedOfflineModeRepository: SimulatedOfflineModeRepository,
        loggerFactory: LoggerFactory,
    ): ActivationAuthRepository = DefaultActivationAuthRepository(
        connectionTokenRepository = connectionTokenRepository,
        localSessionTokenRepository = localSessionTokenRepository,
        sdkOfflineModeProvider = { simulatedOfflineModeRepository.configuration.sdkOfflineMode },
        loggerFactory = loggerFactory,
    )

    @Singleton
    @Provides
    fun provideLocalSessionTokenRepository(
        offlineDatabaseProvider: OfflineDatabaseProvider,
        cipherProvider: OfflineCipherProvider,
        keyProvider: OfflineAesKeyProvider,
        offlineKeyValueStore: OfflineKeyValueStore,
        loggerFactory: LoggerFactory,
    ): LocalSessionTokenRepository {
        // A delegated local: the provider is consulted when localSessionTokenDao() reads this
        // value inside the try, so a failure to open the database is caught as well.
        val offlineDatabase: OfflineDatabase by offlineDatabaseProvider
        // Created before the try so the catch branch has a logger to report with.
        val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
            loggerFactory.create(AndroidLocalSessionTokenRepository::class)
        // Any Exception from the cipher, the key, the database or the repository constructor lands
        // in the catch; Errors are not caught.
        return try {
            // Cipher and key are fetched eagerly, so a missing key fails here at injection time
            // rather than at first token use.
            val cipher: Cipher = cipherProvider.get()
            val key: Key = keyProvider.get()
            // The cipher and key are combined into one LocalSessionTokenCipher, which the
            // repository uses together with the DAO and the key-value store.
            AndroidLocalSessionTokenRepository(
                localSessionTokenDao = offlineDatabase.localSessionTokenDao(),
                localSessionTokenCipher = LocalSessionTokenCipher(
                    cipher = cipher,
                    key = key,
                ),
                offlineKeyValueStore = offlineKeyValueStore,
                logger = logger,
            )
        } catch (e: Exception) {
            // Logged as a warning instead of rethrown, so the dependency graph still builds when
            // the secure store is unusable.
            logger.w(
                t = e,
                message = "Failed to initialize LocalSessionTokenRepository, " +
                    "local session tokens will be unavailable"
            )
            // Because the provider is a singleton, this fallback stays for the component's whole
            // lifetime; nothing retries the real repository.
            NoopLocalSessionTokenRepository()
        }
    }
}
