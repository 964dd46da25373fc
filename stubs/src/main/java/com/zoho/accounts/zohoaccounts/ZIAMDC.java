// Stand-in for the sign-in SDK: the data centres an account can live in.
package com.zoho.accounts.zohoaccounts;

public enum ZIAMDC {
    US("us", "accounts.example", false),
    EU("eu", "eu.accounts.example", true),
    IN("in", "in.accounts.example", true),
    AU("au", "au.accounts.example", true);

    private final String prefix;
    private final String baseDomain;
    private final boolean prefixed;

    ZIAMDC(String prefix, String baseDomain, boolean prefixed) {
        this.prefix = prefix;
        this.baseDomain = baseDomain;
        this.prefixed = prefixed;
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
