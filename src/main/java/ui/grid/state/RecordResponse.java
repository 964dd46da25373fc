package ui.grid.state;

import com.google.gson.annotations.SerializedName;

/** The answer to a record's create or update. Holds the API's status code and message. */
public final class RecordResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
