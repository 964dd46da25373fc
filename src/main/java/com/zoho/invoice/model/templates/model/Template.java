package com.zoho.invoice.model.templates.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Template implements Serializable {

    @SerializedName("template_name")
    private String templateName;

    @SerializedName("template_id")
    private String templateId;

    @SerializedName("template_type")
    private String templateType;

    /** Null when the answer leaves the flag out. */
    @SerializedName("is_default")
    public Boolean is_default;

    @SerializedName("is_custom")
    public Boolean is_custom;

    public Boolean is_custom() {
        return is_custom;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @SerializedName("signature_label")
    private String signatureLabel;

    @SerializedName("signature_text")
    private String signatureText;

    public String getSignatureLabel() { return signatureLabel; }

    public String getSignatureText() { return signatureText; }
}
