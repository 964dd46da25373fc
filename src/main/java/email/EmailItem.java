package email;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item of the sender email settings with its list of values; values() is null when the answer
 * leaves them out.
 */
public record EmailItem(
        @SerializedName("values") List<String> values
) {
}
