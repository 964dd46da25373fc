// Stand-in for the sign-in SDK: the data-centre values of a signed-in account.
package com.zoho.accounts.zohoaccounts;

import org.json.JSONArray;
import org.json.JSONObject;

public class DCLData {
    private final String prefix;
    private final String baseDomain;
    private final boolean prefixed;

    public DCLData(ZIAMDC dc) {
        this(dc.getPrefix(), dc.getBaseDomain(), dc.isPrefixed());
    }

    private DCLData(String prefix, String baseDomain, boolean prefixed) {
        this.prefix = prefix;
        this.baseDomain = baseDomain;
        this.prefixed = prefixed;
    }

    /**
     * The account's data centre is its stored location (a data-centre prefix): the profile's entry
     * for that location ("location", "basedomain", "is_prefixed") when it has one, else the known
     * data centre of that prefix; US when unknown.
     */
    public static DCLData getInstance(JSONArray profile, String location) {
        if (profile != null) {
            for (int i = 0; i < profile.length(); i++) {
                JSONObject entry = profile.optJSONObject(i);
                if (entry != null && entry.optString("location").equalsIgnoreCase(location)
                        && !entry.optString("basedomain").isEmpty()) {
                    return new DCLData(entry.optString("location"), entry.optString("basedomain"),
                            entry.optBoolean("is_prefixed", false));
                }
            }
        }
        ZIAMDC found = ZIAMDC.US;
        for (ZIAMDC value : ZIAMDC.values()) {
            if (value.getPrefix().equalsIgnoreCase(location)) {
                found = value;
            }
        }
        return new DCLData(found);
    }

    public String getBaseDomain() {
        return baseDomain;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isPrefixed() {
        return prefixed;
    }
}
