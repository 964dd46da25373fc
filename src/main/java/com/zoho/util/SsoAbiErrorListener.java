/*
 * Implements SsoKitAbiErrorListener by holding the supplied SwitchAction in errorHandler; the
 * class declares no other members.
 */
package com.zoho.util;

import com.zoho.accounts.zohoaccounts.listener.SsoKitAbiErrorListener;

import unnamed.SwitchAction;

public final class SsoAbiErrorListener implements SsoKitAbiErrorListener {
    public final SwitchAction errorHandler;

    public SsoAbiErrorListener(SwitchAction errorHandler) {
        this.errorHandler = errorHandler;
    }
}
