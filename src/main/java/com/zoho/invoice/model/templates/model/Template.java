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
    /** The module group the template belongs to ("invoice", "estimate", ...), as in "template_group". */
    @SerializedName("template_group")
    private String templateGroup;

    /** Null when the answer leaves the flag out. */
    @SerializedName("is_signature_required")
    public Boolean is_signature_required;

    /** Null when the answer leaves the flag out. */
    @SerializedName("is_default")
    public Boolean is_default;

    @SerializedName("is_custom")
    public Boolean is_custom;

    /** The caption printed with the signature, e.g. "Authorized Signature". */
    @SerializedName("signature_label")
    private String signatureLabel;

    /** The text printed beside the signature. */
    @SerializedName("signature_text")
    private String signatureText;

    public String getSignatureLabel() {
        return signatureLabel;
    }

    public void setSignatureLabel(String signatureLabel) {
        this.signatureLabel = signatureLabel;
    }

    public String getSignatureText() {
        return signatureText;
    }

    public void setSignatureText(String signatureText) {
        this.signatureText = signatureText;
    }

    public Boolean is_custom() {
        return is_custom;
    }

    /** False unless the answer set the flag. */
    public boolean isSignatureRequired() {
        return Boolean.TRUE.equals(is_signature_required);
    }

    public String getTemplateGroup() {
        return templateGroup;
    }

    public void setTemplateGroup(String templateGroup) {
        this.templateGroup = templateGroup;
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
}
