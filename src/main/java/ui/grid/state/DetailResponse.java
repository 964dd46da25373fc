package ui.grid.state;

import com.google.gson.annotations.SerializedName;

/** The answer to a details fetch by path. Holds the API's status code and message. */
public final class DetailResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
