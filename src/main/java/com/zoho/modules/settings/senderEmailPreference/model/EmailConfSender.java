package com.zoho.modules.settings.senderEmailPreference.model;

import com.google.gson.annotations.SerializedName;

/** A sender address of an e-mail configuration; isSelected marks the one in use. */
public record EmailConfSender(
        @SerializedName("email") String email,
        @SerializedName("is_selected") Boolean isSelected
) {
}
