/*
 * Holds one autocomplete match as Gson maps it from JSON. Each of its six fields is a String under
 * its SerializedName key, read and written through plain getters and setters, and Serializable
 * lets Java serialization carry it. No field has a default, so a key missing from the JSON leaves
 * its field null.
 */
package com.zoho.finance.model.autocomplete;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutocompleteObject implements Serializable {

    /**
     * Kept as text, not a number, so a caller that computes with it must parse it and handle null.
     */
    @SerializedName("percentage")
    private String percentage;

    @SerializedName("people_id")
    private String peopleId;

    @SerializedName("text")
    private String text;

    @SerializedName("id")
    private String id;

    @SerializedName("entity_number")
    private String entity_number;

    @SerializedName("entity_id")
    private String entity_id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntity_number() {
        return entity_number;
    }

    public void setEntity_number(String entity_number) {
        this.entity_number = entity_number;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
