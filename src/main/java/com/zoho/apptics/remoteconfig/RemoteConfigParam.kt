/*
 * Holds one remote-config parameter: an ID, a name, a string-to-string value map and a default
 * value. Equality and hashing compare the ID, name and default value but not the map, and toString
 * also leaves the map out.
 */
package com.zoho.apptics.remoteconfig

import java.util.HashMap

internal class RemoteConfigParam {
    lateinit var paramID: String
    lateinit var paramName: String
    lateinit var paramValues : HashMap<String,String>
    lateinit var defaultValue : String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfigParam) return false

        if (paramID != other.paramID) return false
        if (paramName != other.paramName) return false
        if (defaultValue != other.defaultValue) return false

        return true
    }

    /**
     * All fields are lateinit, so hashing an instance whose fields were never set throws
     * UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int {
        var result = paramID.hashCode()
        result = 31 * result + paramName.hashCode()
        result = 31 * result + defaultValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteConfigParam(paramID=$paramID, paramName=$paramName, defaultValue=$defaultValue)"
    }
}
