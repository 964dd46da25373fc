// Stand-in for the sign-in SDK: the settings of a silent (no sign-in screen) verification of the
// signed-in user.
package com.zoho.accounts.zohoaccounts.pojo;

public class SilentVerificationConfigs {
    /** What the verification is for, as the caller names it (may be empty). */
    private final String reason;

    public SilentVerificationConfigs(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
