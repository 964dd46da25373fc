package moreactions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of a bulk submit / approve: the server's message and, when some transactions failed, the
 * approval result with its message and the failed items.
 */
public class BulkApprovalResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("approval_response")
    private ApprovalResponse approvalResponse;

    public String getMessage() {
        return message;
    }

    public ApprovalResponse getApprovalResponse() {
        return approvalResponse;
    }

    public static class ApprovalResponse implements Serializable {

        @SerializedName("error_message")
        private String errorMessage;

        @SerializedName("failed_approval_items")
        private ArrayList<FailedItem> failedApprovalItems;

        public String getErrorMessage() {
            return errorMessage;
        }

        public ArrayList<FailedItem> getFailedApprovalItems() {
            return failedApprovalItems;
        }
    }
}
