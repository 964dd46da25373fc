package ui.grid.state;

import com.google.gson.annotations.SerializedName;

/** The answer to a formula calculation request. Holds the API's status code and message. */
public final class FormulaResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
