/*
 * Receives the result of connecting to the Play install referrer service, records where the
 * install came from and then notifies a callback. On success, the referrer string is split into
 * query parameters. These are sent as an analytics event whose name depends on whether the string
 * carries gclid, a utm_source or neither, and the campaign source and medium are kept in the
 * UserPrefs preferences. Unavailable-service and unsupported-feature results are tracked as
 * events. Codes 0 to 3 end the connection before the callback's onFinished runs.
 */
package com.zoho.invoice.util;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.util.PreferencesKt;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.launcher.GSFragmentActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final String appStore;
    public final GSFragmentActivity activity;
    /**
     * May be null; onReferrerResult then finishes without notifying anyone.
     */
    public final InstallReferrerHelper.ReferrerCallback callback;

    public InstallReferrerHandler(InstallReferrerClient referrerClient, String appStore, GSFragmentActivity activity, InstallReferrerHelper.ReferrerCallback referrerCallback) {
        this.referrerClient = referrerClient;
        this.appStore = appStore;
        this.activity = activity;
        this.callback = referrerCallback;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        onReferrerResult(responseCode);
    }

    /**
     * A lost connection needs nothing here: every setup result already ended the connection.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Codes 0 to 3 match the library's OK, service unavailable, feature not supported and
     * developer error results; any other code goes straight to the callback.
     */
    public final void onReferrerResult(int responseCode) {
        GSFragmentActivity gSFragmentActivity = this.activity;
        InstallReferrerClient referrerClient = this.referrerClient;

        if (responseCode == 0) {
            try {
                // Any exception from reading the referrer or tracking it is reported as a
                // non-fatal when Apptics is enabled, and the tracked flag is then left unset.
                String string = referrerClient.getInstallReferrer().getInstallReferrer();
                // A blank referrer sends the default event with only the store name.
                if (StringsKt.isBlank(string)) {
                    HashMap map = new HashMap();
                    map.put("appStore", this.appStore);
                    TrackingUtils.trackEventWithProperties("Default", "Install_Referrer", map);
                } else {
                    HashMap map2 = new HashMap();
                    // Splits the referrer query string into key/value pairs.
                    try {
                        // Pairs without an equals sign are dropped, and each pair is split at its
                        // first one. So "utm_source=google&utm_medium=cpc&x" gives
                        // utm_source=google and utm_medium=cpc, and "a=b=c" gives key a with value
                        // b=c.
                        for (String str : StringsKt.split(string, new String[]{"&"}, false, 0)) {
                            if (str.contains("=")) {
                                int index = str.indexOf("=");
                                map2.put(str.substring(0, index), str.substring(index + 1, str.length()));
                            }
                        }
                        map2.toString();
                    } catch (Exception e) {
                        // If parsing fails, the raw referrer is kept under referrerUrl so the
                        // event still carries it.
                        map2.put("referrerUrl", string);
                        BaseAppDelegate baseAppDelegate = BaseAppDelegate.instance;
                        if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                            AppticsNonFatals.INSTANCE.getClass();
                            AppticsNonFatals.recordNonFatalException(e, null);
                        }
                    }
                    // The gclid check scans the whole raw string and runs first, so a referrer
                    // with both gclid and utm_source is tracked as an ad click and stores gclid as
                    // the source.
                    if (string.contains("gclid")) {
                        map2.put("appStore", this.appStore);
                        PreferencesKt.putPreferenceValue(gSFragmentActivity.getSharedPreferences("UserPrefs", 0), "utm_source", "gclid");
                        TrackingUtils.trackEventWithProperties("play_store_ad_click", "Install_Referrer", map2);
                    } else if (map2.containsKey("utm_source")) {
                        String str2 = (String) map2.get("utm_source");
                        if (str2 == null) {
                            str2 = "";
                        }
                        PreferencesKt.putPreferenceValue(gSFragmentActivity.getSharedPreferences("UserPrefs", 0), "utm_source", str2);
                        if (map2.containsKey("utm_medium")) {
                            String str3 = (String) map2.get("utm_medium");
                            String str4 = str3 != null ? str3 : "";
                            PreferencesKt.putPreferenceValue(gSFragmentActivity.getSharedPreferences("UserPrefs", 0), "utm_medium", str4);
                        }
                        InstallReferrerHelper.INSTANCE.trackCampaign(map2, "", gSFragmentActivity);
                    } else {
                        map2.put("appStore", this.appStore);
                        TrackingUtils.trackEventWithProperties("Default", "Install_Referrer", map2);
                    }
                }
                // Reached only when nothing above threw, after any of the three tracking branches.
                PreferencesKt.putPreferenceValue(gSFragmentActivity.getSharedPreferences("UserPrefs", 0), "is_install_referrer_tracked", Boolean.TRUE);
            } catch (Exception e) {
                BaseAppDelegate baseAppDelegate = BaseAppDelegate.instance;
                if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                    AppticsNonFatals.INSTANCE.getClass();
                    AppticsNonFatals.recordNonFatalException(e, null);
                }
            } finally {
                // The connection is ended whether reading succeeded or failed.
                referrerClient.endConnection();
            }
        } else if (responseCode == 1) {
            PreferencesKt.putPreferenceValue(gSFragmentActivity.getSharedPreferences("UserPrefs", 0), "is_install_referrer_tracked", Boolean.TRUE);
            TrackingUtils.trackEvent("Service_Unavailable", "Install_Referrer");
            referrerClient.endConnection();
        } else if (responseCode == 2) {
            PreferencesKt.putPreferenceValue(gSFragmentActivity.getSharedPreferences("UserPrefs", 0), "is_install_referrer_tracked", Boolean.TRUE);
            TrackingUtils.trackEvent("Feature_Not_Supported", "Install_Referrer");
            referrerClient.endConnection();
        } else if (responseCode == 3) {
            // A developer error ends the connection but leaves the tracked flag unset.
            referrerClient.endConnection();
        }
        InstallReferrerHelper.ReferrerCallback referrerCallback = this.callback;
        if (referrerCallback != null) {
            referrerCallback.onFinished();
        }
    }
}
