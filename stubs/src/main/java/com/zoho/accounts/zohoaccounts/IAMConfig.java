// Stand-in for the sign-in SDK: the app's sign-in settings given at startup.
package com.zoho.accounts.zohoaccounts;

public class IAMConfig {
    private static final IAMConfig INSTANCE = new IAMConfig();

    private String clientId;
    private String scopes;
    private String redirectUrl;
    private String accountsServerUrl;
    /** Accounts address of a custom-domain set-up, used instead of the data centre's; none here. */
    private String customAccountsUrl;

    public static IAMConfig getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return clientId;
    }

    public String getScopes() {
        return scopes;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getAccountsServerUrl() {
        return accountsServerUrl;
    }

    public String getCustomAccountsUrl() {
        return customAccountsUrl;
    }

    void set(String clientId, String scopes, String redirectUrl, String accountsServerUrl) {
        this.clientId = clientId;
        this.scopes = scopes;
        this.redirectUrl = redirectUrl;
        this.accountsServerUrl = accountsServerUrl;
    }
}
