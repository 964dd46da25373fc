package email;

import com.google.gson.annotations.SerializedName;

/**
 * A domain's DKIM record: the TXT host name and value to publish in its DNS before the domain can
 * be authenticated.
 */
public record DkimRecord(
        @SerializedName("domain") String domain,
        @SerializedName("host_name") String hostName,
        @SerializedName("value") String value
) {
}
