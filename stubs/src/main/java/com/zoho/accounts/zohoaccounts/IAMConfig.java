// Stand-in for the sign-in SDK: the app's sign-in settings given at startup.
package com.zoho.accounts.zohoaccounts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IAMConfig {
    private static final IAMConfig INSTANCE = new IAMConfig();

    private String clientId;
    private String scopes;
    private String redirectUrl;
    private String accountsServerUrl;
    /** Accounts address of a custom-domain set-up, used instead of the data centre's; none here. */
    private String customAccountsUrl;
    /** One entry per data centre the app offers for sign-in, in the app's order. */
    private final List<ZIAMLoginModel> loginModels = new ArrayList<>();
    private final OAuth2SDKConfig sdkConfig = new OAuth2SDKConfig();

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

    /** The data centres offered for sign-in (the data-centre switch list). */
    public List<ZIAMLoginModel> getAllZIAMUsers() {
        return Collections.unmodifiableList(loginModels);
    }

    /** Switching is offered only when the app gives more than one data centre. */
    public boolean isMultiDCSwitchingEnabled() {
        return loginModels.size() > 1;
    }

    public OAuth2SDKConfig getOAuth2SDKConfigInstance() {
        return sdkConfig;
    }

    /** The offered data centres, each with the sign-up address; the first is chosen unless the chosen one stays offered. */
    void setLoginDataCenters(List<ZIAMDC> dataCenters, String signUpUrl) {
        loginModels.clear();
        boolean chosenOffered = false;
        for (ZIAMDC dc : dataCenters) {
            loginModels.add(new ZIAMLoginModel(dc, signUpUrl));
            chosenOffered |= dc == sdkConfig.getDc();
        }
        if (!chosenOffered && !dataCenters.isEmpty()) {
            sdkConfig.setDc(dataCenters.get(0));
        }
    }

    /** The data centre the next sign-in goes to. */
    void selectDc(ZIAMDC dc) {
        sdkConfig.setDc(dc);
    }
}
