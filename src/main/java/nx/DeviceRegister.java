package nx;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A sales register as the server lists it: its location, its open session, and the payment
 * tenders and gateways configured for it. A device is mapped to one register at a time.
 */
public class DeviceRegister {
    @SerializedName("salesregister_id")
    private String registerId;
    @SerializedName("salesregister_name")
    private String registerName;
    @SerializedName("location_id")
    private String locationId;
    @SerializedName("location_name")
    private String locationName;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("status")
    private String status;
    // The offline device id the register is mapped to (the id toJsonString sends); the home screen
    // matches it against this device's id.
    @SerializedName("offline_device_id")
    private String orgId;
    @SerializedName("autonumber_generation_group_id")
    private String autonumberGroupId;
    @SerializedName("default_template_id")
    private String defaultTemplateId;
    @SerializedName("payment_tenders")
    private List<TenderEntry> tenderEntries;
    @SerializedName("payment_gateways")
    private List<GatewayEntry> gatewayEntries;

    public String getRegisterId() {
        return registerId;
    }

    public String getRegisterName() {
        return registerName;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getAutonumberGroupId() {
        return autonumberGroupId;
    }

    public String getDefaultTemplateId() {
        return defaultTemplateId;
    }

    public List<TenderEntry> getTenderEntries() {
        return tenderEntries;
    }

    public List<GatewayEntry> getGatewayEntries() {
        return gatewayEntries;
    }

    /** The body that maps this register to the device with the given offline device id. */
    public String toJsonString(String offlineDeviceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("offline_device_id", offlineDeviceId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** A payment tender enabled on the register. */
    public static class TenderEntry {
        @SerializedName("tender_id")
        private String tenderId;

        public String getTenderId() {
            return tenderId;
        }
    }

    /** A payment gateway enabled on the register. */
    public static class GatewayEntry {
        @SerializedName("gateway_id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
