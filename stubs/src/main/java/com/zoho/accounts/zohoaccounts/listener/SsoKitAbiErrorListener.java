// Stand-in for the sign-in SDK: the listener the app registers for the single-sign-on kit's
// native-library (ABI) failures. The stand-in has no native kit, so it never reports one.
package com.zoho.accounts.zohoaccounts.listener;

public interface SsoKitAbiErrorListener {
}
