// Stand-in for the sign-in SDK: an account-recovery push notification (the account it is for, the
// challenge's request id and token, and the comma-separated numbers offered to choose from).
package com.zoho.accounts.zohoaccounts;

public class IAMNotification {
    private String userId;
    private String email;
    private String requestId;
    private String verificationToken;
    private String challengeNumbers;

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public String getChallengeNumbers() {
        return challengeNumbers;
    }
}
