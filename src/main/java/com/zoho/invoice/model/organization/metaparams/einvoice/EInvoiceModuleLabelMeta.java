package com.zoho.invoice.model.organization.metaparams.einvoice;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zoho.erp.retail.R;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Triple;

/** The e-invoice labels of one module (push action, its confirmation, yet-to-push texts, status descriptions). */
public class EInvoiceModuleLabelMeta implements Serializable {

    @SerializedName("push_einvoice")
    private EInvoiceLabel pushEinvoice;

    @SerializedName("confirm_push")
    private EInvoiceLabel confirmPush;

    @SerializedName("yet_to_push_warn")
    private String yetToPushWarn;

    @SerializedName("yet_to_push_wait")
    private String yetToPushWait;

    /** E-invoice status (yet_to_be_pushed, pushed, accepted, failed, ...) to its description. */
    @SerializedName("status_description")
    private HashMap<String, String> statusDescription;

    public EInvoiceLabel getPushEinvoice() {
        return pushEinvoice;
    }

    public String getYetToPushWarn() {
        return yetToPushWarn;
    }

    public String getYetToPushWait() {
        return yetToPushWait;
    }

    /**
     * Title, message and button text of the push confirmation; null when the meta has no confirmation
     * title or message. The button is the confirmation's own text, else the push action's title, else Send.
     */
    public Triple<String, String, String> getConfirmPushDetails(Context context) {
        if (confirmPush == null || confirmPush.getTitle() == null || confirmPush.getDescription() == null) {
            return null;
        }
        String button = confirmPush.getButtonText();
        if (button == null && pushEinvoice != null) {
            button = pushEinvoice.getTitle();
        }
        if (button == null) {
            button = context.getString(R.string.zohoinvoice_android_common_send);
        }
        return new Triple<>(confirmPush.getTitle(), confirmPush.getDescription(), button);
    }

    /** The description of a status; a null status reads as yet_to_be_pushed. Null when the meta has none. */
    public String getDescriptionBasedOnStatus(String status, Context context) {
        if (statusDescription == null) {
            return null;
        }
        return statusDescription.get(status != null ? status : "yet_to_be_pushed");
    }
}
