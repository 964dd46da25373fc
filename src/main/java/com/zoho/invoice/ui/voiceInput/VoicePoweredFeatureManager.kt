package com.zoho.invoice.ui.voiceInput

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.fragment.app.Fragment
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.genai.OnDeviceModelClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the state of the voice-powered features (voice to invoice): whether the user turned them
 * on, whether the on-device model is there or being downloaded, and whether Wi-Fi is up for the
 * download. One instance for the app, shared by the screens that offer voice input.
 */
class VoicePoweredFeatureManager(@JvmField val context: Context) {

    /** For a screen's own manager, made once its fragment is attached. */
    constructor(fragment: Fragment) : this(fragment.requireContext().applicationContext)

    @JvmField
    val uiState: MutableStateFlow<VoiceFeatureUiState> = MutableStateFlow(
        VoiceFeatureUiState(enabled = context.getSharedPreferences("ServicePrefs", 0).getBoolean(getPreferenceKey(), false)),
    )

    /** The model download under way, if any. */
    @JvmField
    var downloadJob: Job? = null

    /** The session started by [start] (the model status check), if any. */
    var activeJob: Job? = null

    /** Registered when a download is requested, so the download resumes when Wi-Fi returns. */
    @JvmField
    internal var networkCallback: NetworkStateCallback? = null

    /** Set once the user asked for the model download. */
    var downloadRequested: Boolean = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** True while the device can offer the feature (the model is there or can be had). */
    val isFeatureAvailable: Flow<Boolean> = uiState
        .map {
            it.modelStatus == ModelStatus.Available ||
                it.modelStatus == ModelStatus.Downloadable ||
                it.modelStatus == ModelStatus.Downloading
        }
        .distinctUntilChanged()

    /** ServicePrefs key of the user's on/off choice for the feature. */
    fun getPreferenceKey(): String = "is_voice_input_enabled"

    /** Checks the model's status; resumes a requested download that did not finish. */
    fun start() {
        if (activeJob?.isActive == true) return
        activeJob = scope.launch {
            val status = OnDeviceModelClient.checkStatus(context)
            uiState.update { it.copy(modelStatus = status) }
            if (status == ModelStatus.Downloading || (downloadRequested && status == ModelStatus.Downloadable)) {
                startModelPrefetch()
            }
        }
    }

    /** Reads again whether the user has the feature on and whether the network is up, as a screen shows it. */
    fun refreshEligibility() {
        val enabled = context.getSharedPreferences("ServicePrefs", 0).getBoolean(getPreferenceKey(), false)
        uiState.update { it.copy(enabled = enabled, wifiConnected = isNetworkAvailable()) }
    }

    /** Ends the session and stops listening for network changes. */
    fun stop() {
        stopSession()
        val callback = networkCallback ?: return
        networkCallback = null
        try {
            context.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // Already unregistered.
        }
    }

    fun stopSession() {
        activeJob?.cancel()
        activeJob = null
    }

    fun setFeatureEnabled(enabled: Boolean) {
        uiState.update { it.copy(enabled = enabled) }
    }

    /** Asks the screen showing the feature to open voice input (or clears the request). */
    fun requestLaunch(requested: Boolean) {
        uiState.update { it.copy(launchRequested = requested) }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * The user asked for the model: remembers it, listens for Wi-Fi (once) so a stopped download
     * resumes, and starts the download now if the network is up. Nothing more while a download runs.
     */
    fun requestDownload() {
        downloadRequested = true
        if (downloadJob?.isActive == true) return
        if (networkCallback == null) {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            if (connectivityManager != null) {
                val callback = NetworkStateCallback(this)
                networkCallback = callback
                try {
                    val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
                    connectivityManager.registerNetworkCallback(request, callback)
                } catch (e: RuntimeException) {
                    // Registration refused (permission, too many callbacks): the state below still updates.
                }
            }
        }
        uiState.update { it.copy(wifiConnected = isNetworkAvailable()) }
        startModelPrefetch()
    }

    /** Downloads the model when the network allows; otherwise waits in the error state for it. */
    @Synchronized
    fun startModelPrefetch() {
        if (downloadJob?.isActive == true) return
        if (isNetworkAvailable()) {
            startDownload()
        } else {
            uiState.update { it.copy(download = VoiceInputState.DownloadErrorState) }
        }
    }

    fun startDownload() {
        downloadJob = scope.launch {
            uiState.update { it.copy(modelStatus = ModelStatus.Downloading, download = VoiceInputState.Downloaded()) }
            try {
                OnDeviceModelClient.download(context) { done, total ->
                    uiState.update { it.copy(download = VoiceInputState.Downloaded(done, total)) }
                }
                uiState.update { it.copy(modelStatus = ModelStatus.Available, download = VoiceInputState.ReadyState) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.update { it.copy(download = VoiceInputState.DownloadErrorState) }
            }
        }
    }
}
