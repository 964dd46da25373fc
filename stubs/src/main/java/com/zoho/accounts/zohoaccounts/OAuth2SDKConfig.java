// Stand-in for the sign-in SDK: the sign-in settings in force, here the data centre the next
// sign-in goes to (the first offered one until the user switches in the data-centre list).
package com.zoho.accounts.zohoaccounts;

public class OAuth2SDKConfig {
    private ZIAMDC dc = ZIAMDC.US;

    public ZIAMDC getDc() {
        return dc;
    }

    void setDc(ZIAMDC dc) {
        this.dc = dc;
    }
}
