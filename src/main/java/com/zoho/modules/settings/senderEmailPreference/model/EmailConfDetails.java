package com.zoho.modules.settings.senderEmailPreference.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One e-mail configuration of the organization (the sender-address choice a kind of mail uses):
 * its name and the sender addresses it may go out from, the one in use marked selected.
 */
public record EmailConfDetails(
        @SerializedName("name") String name,
        @SerializedName("senders") List<EmailConfSender> senders
) {
}
