/*
 * Returns the JSON, or null, that f().b(...) gives for a new B.
 */
package com.zoho.apptics.remoteconfig

import com.zoho.apptics.core.di.AppticsCoreGraph

import org.json.JSONObject

internal suspend fun RemoteConfigModuleImpl.coldFetchConfigs(): JSONObject? {
    return AppticsCoreGraph.f().b(B())
}
