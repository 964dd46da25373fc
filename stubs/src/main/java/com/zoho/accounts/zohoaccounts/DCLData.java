// Stand-in for the sign-in SDK: the data-centre values of a signed-in account.
package com.zoho.accounts.zohoaccounts;

import org.json.JSONArray;

public class DCLData {
    private final ZIAMDC dc;

    public DCLData(ZIAMDC dc) {
        this.dc = dc;
    }

    /** The account's data centre is its stored location (a data-centre prefix); US when unknown. */
    public static DCLData getInstance(JSONArray profile, String location) {
        ZIAMDC found = ZIAMDC.US;
        for (ZIAMDC value : ZIAMDC.values()) {
            if (value.getPrefix().equalsIgnoreCase(location)) {
                found = value;
            }
        }
        return new DCLData(found);
    }

    public String getBaseDomain() {
        return dc.getBaseDomain();
    }

    public String getPrefix() {
        return dc.getPrefix();
    }

    public boolean isPrefixed() {
        return dc.isPrefixed();
    }
}
