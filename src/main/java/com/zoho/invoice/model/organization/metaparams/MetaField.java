/*
 * Holds one configurable field as Gson reads it from JSON: key, label, display name, type, sample
 * value, help text, the rules acting on it, two option lists and an optional linked field of the
 * same type. The option lists and the linked field have no setters, so they are filled only by
 * Gson's reflective field access or by Java deserialization.
 */
package com.zoho.invoice.model.organization.metaparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MetaField implements Serializable {

    @SerializedName("label")
    private String label;

    @SerializedName("key")
    private String key;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("type")
    private String type;

    @SerializedName("sample_value")
    private String sampleValue;

    @SerializedName("rules")
    private List<MetaFieldRule> rules;

    @SerializedName("options")
    private List<MetaFieldOption> options;

    @SerializedName("labels")
    private List<MetaFieldOption> labels;

    /**
     * Same type as its holder, so fields can chain to any depth and Gson and Java serialization
     * both walk the chain recursively; JSON text cannot form a cycle here.
     */
    @SerializedName("linked_label_field")
    private MetaField linkedLabelField;

    @SerializedName("help_text")
    private String helpText;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSampleValue() {
        return sampleValue;
    }

    public void setSampleValue(String sampleValue) {
        this.sampleValue = sampleValue;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object;
     * null when the JSON had no rules key.
     */
    public List<MetaFieldRule> getRules() {
        return rules;
    }

    public void setRules(List<MetaFieldRule> rules) {
        this.rules = rules;
    }

    public List<MetaFieldOption> getOptions() {
        return options;
    }

    public List<MetaFieldOption> getLabels() {
        return labels;
    }

    public MetaField getLinkedLabelField() {
        return linkedLabelField;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }
}
