/*
 * Fetches configs by taking the LiveData from f().d() and suspending until it first emits, then
 * returning that JSONObject.
 */
package com.zoho.apptics.remoteconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.zoho.apptics.core.di.AppticsCoreGraph

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONObject

import kotlin.coroutines.resume

internal suspend fun RemoteConfigModuleImpl.hotFetchConfigs(): JSONObject? {
    return AppticsCoreGraph.f().d().await()
}

// Observes on the main thread until the first value arrives, then stops observing and returns it.
private suspend fun LiveData<JSONObject>.await(): JSONObject = withContext(Dispatchers.Main) {
    suspendCancellableCoroutine { continuation ->
        val observer = object : Observer<JSONObject> {
            override fun onChanged(value: JSONObject) {
                // Detaching before resuming keeps a later emission from resuming the continuation
                // a second time, which would throw.
                removeObserver(this)
                continuation.resume(value)
            }
        }
        observeForever(observer)
        // If the caller is cancelled before any value arrives, the observer is detached so the
        // LiveData stops holding it.
        continuation.invokeOnCancellation { removeObserver(observer) }
    }
}
