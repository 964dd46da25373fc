package com.zoho.finance.model.autocomplete;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutocompleteObject implements Serializable {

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
}
