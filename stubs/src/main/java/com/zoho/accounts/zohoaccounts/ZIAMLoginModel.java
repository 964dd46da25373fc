// Stand-in for the sign-in SDK: one data centre the user can sign in to, as the data-centre switch
// list (DCSwitchBottomSheet) shows it: the data centre and its sign-in (or sign-up) address.
package com.zoho.accounts.zohoaccounts;

public class ZIAMLoginModel {
    private final ZIAMDC dc;
    private final String url;

    public ZIAMLoginModel(ZIAMDC dc, String url) {
        this.dc = dc;
        this.url = url;
    }

    public ZIAMDC getDc() {
        return dc;
    }

    /** The data centre's sign-up address; null or empty when it offers none. */
    public String getUrl() {
        return url;
    }
}
