package model

import com.google.gson.annotations.SerializedName
import nx.DeviceRegister

/**
 * The list of sales registers.
 */
class SalesRegisterList {
    @SerializedName("salesregisters")
    val registers: List<DeviceRegister>? = null
}
