// Stand-in for the analytics SDK's remote configuration: values the product team sets on its
// console and the app fetches by name. There is no console here, so no parameter has a value.
package com.zoho.apptics.remoteconfig

object AppticsRemoteConfig {

    /** Hands the value of the named parameter to [callback]: null, as for an unknown parameter. */
    fun fetchValue(paramName: String, callback: (String?) -> Any?) {
        callback(null)
    }
}
