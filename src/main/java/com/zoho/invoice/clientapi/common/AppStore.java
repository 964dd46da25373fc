package com.zoho.invoice.clientapi.common;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.clientapi.settings.VersionMessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The latest version of the app in one app store (the version check's answer lists one per
 * store): its code and name, and the update messages by language. A store without values of its
 * own leaves them null, and the version's own values apply.
 */
public class AppStore implements Serializable {
    @SerializedName("current_version_code")
    private Integer currentVersionCode;

    @SerializedName("current_version_name")
    private String currentVersionName;

    @SerializedName("version_messages")
    private ArrayList<VersionMessage> versionMessages;

    public Integer getCurrentVersionCode() {
        return currentVersionCode;
    }

    public String getCurrentVersionName() {
        return currentVersionName;
    }

    public ArrayList<VersionMessage> getVersionMessages() {
        return versionMessages;
    }
}
