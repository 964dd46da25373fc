/*
 * Holds one remote-config condition: an ID, a name and a map from each key to a list of values.
 * Equality, hashing and toString use only the ID and name, so two conditions with different value
 * maps count as equal.
 */
package com.zoho.apptics.remoteconfig

import java.util.HashMap

internal class RemoteConfigCondition {
    lateinit var conditionID: String
    lateinit var conditionName: String
    lateinit var conditionValues: HashMap<String, List<String>>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfigCondition) return false

        if (conditionID != other.conditionID) return false
        if (conditionName != other.conditionName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conditionID.hashCode()
        result = 31 * result + conditionName.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteConfigCondition(conditionID=$conditionID, conditionName=$conditionName)"
    }
}
