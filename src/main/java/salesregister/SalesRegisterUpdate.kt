/*
 * Gson model of the register details response; every field starts as null and stays null when its
 * key is missing from the JSON.
 */
package salesregister

import com.google.gson.annotations.SerializedName
import common.data.model.paymentTender.PaymentTender
import nx.DeviceRegister

/**
 * The register details response (also the answer to mapping a register to the device): the
 * register, the org's payment tenders and terminal devices, and the print templates.
 */
class SalesRegisterUpdate {
    /**
     * Private, so it is read only through message().
     */
    @SerializedName("message")
    private val message: String? = null

    /**
     * Read from the "salesregister" key.
     */
    @SerializedName("salesregister")
    val deviceRegister: DeviceRegister? = null

    @SerializedName("payment_tenders")
    val paymentTenders: List<PaymentTender>? = null

    @SerializedName("terminal_devices")
    val terminalDevices: List<TerminalDevice>? = null

    @SerializedName("templates")
    val templates: List<Template>? = null

    fun message(): String? = message

    /**
     * A payment terminal of the organization, with the gateway it belongs to and its status.
     */
    class TerminalDevice {
        @SerializedName("status")
        val status: String? = null

        @SerializedName("gateway_id")
        val gatewayId: String? = null

        @SerializedName("payment_gateway")
        val paymentGateway: String? = null

        @SerializedName("device_id")
        val deviceID: String? = null

        @SerializedName("device_name")
        val deviceName: String? = null
    }

    /**
     * Names a print template by id, type and group, the same three values the template edit page
     * request takes as "template_id", "template_type" and "template_group".
     */
    class Template {
        @SerializedName("template_id")
        val templateId: String? = null

        @SerializedName("template_type")
        val templateType: String? = null

        @SerializedName("template_group")
        val templateGroup: String? = null
    }
}
