// Stand-in for the sign-in SDK: the data centres an account can live in.
package com.zoho.accounts.zohoaccounts;

import com.zoho.erp.retail.R;

public enum ZIAMDC {
    US("us", "accounts.example", false, R.string.iam_dc_us),
    EU("eu", "eu.accounts.example", true, R.string.iam_dc_eu),
    IN("in", "in.accounts.example", true, R.string.iam_dc_in),
    AU("au", "au.accounts.example", true, R.string.iam_dc_au);

    private final String prefix;
    private final String baseDomain;
    private final boolean prefixed;
    /** The data centre's name as the data-centre switch list shows it. */
    private final int nameRes;

    ZIAMDC(String prefix, String baseDomain, boolean prefixed, int nameRes) {
        this.prefix = prefix;
        this.baseDomain = baseDomain;
        this.prefixed = prefixed;
        this.nameRes = nameRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getBaseDomain() {
        return baseDomain;
    }

    public boolean isPrefixed() {
        return prefixed;
    }
}
