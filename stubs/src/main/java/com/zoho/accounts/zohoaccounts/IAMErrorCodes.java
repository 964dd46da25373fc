// Stand-in for the sign-in SDK: the error codes its callbacks report.
package com.zoho.accounts.zohoaccounts;

public enum IAMErrorCodes {
    OK("Success"),
    no_user("No user is signed in"),
    user_cancelled("The user cancelled the sign-in"),
    NETWORK_ERROR("Network error"),
    invalid_mobile_code("Invalid mobile code"),
    inactive_refreshtoken("The session has expired; sign in again"),
    unconfirmed_user("The account is not confirmed"),
    scope_already_enhanced("Scopes already enhanced"),
    iam_network_response_error("Error response from the accounts server"),
    invalid_json_response("Invalid response from the accounts server");

    private String description;
    private Throwable trace;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** Replaces the text reported with this error (shared by every later report of it). */
    public IAMErrorCodes setDescription(String description) {
        this.description = description;
        return this;
    }

    /** The exception behind the last report of this error, if any. */
    public Throwable getTrace() {
        return trace;
    }

    public IAMErrorCodes setTrace(Throwable trace) {
        this.trace = trace;
        return this;
    }
}
