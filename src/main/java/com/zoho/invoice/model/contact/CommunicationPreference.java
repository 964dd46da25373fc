package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommunicationPreference implements Serializable {

    @SerializedName("is_email_enabled")
    private boolean isEmailEnabled;

    @SerializedName("communication_variable")
    private String communicationVariable;

    @SerializedName("is_whatsapp_enabled")
    private boolean isWhatsappEnabled;

    @SerializedName("is_sms_enabled")
    private boolean isSmsEnabled;

    public String getCommunicationVariable() {
        return communicationVariable;
    }

    public void setCommunicationVariable(String communicationVariable) {
        this.communicationVariable = communicationVariable;
    }

    public boolean isWhatsappEnabled() {
        return isWhatsappEnabled;
    }

    public void setWhatsappEnabled(boolean isWhatsappEnabled) {
        this.isWhatsappEnabled = isWhatsappEnabled;
    }

    public boolean isSmsEnabled() {
        return isSmsEnabled;
    }

    public void setSmsEnabled(boolean isSmsEnabled) {
        this.isSmsEnabled = isSmsEnabled;
    }

    public boolean isEmailEnabled() {
        return isEmailEnabled;
    }

    public void setEmailEnabled(boolean isEmailEnabled) {
        this.isEmailEnabled = isEmailEnabled;
    }
}
