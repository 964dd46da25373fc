package com.zoho.invoice.model.list.ewaybill;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EWayBillsList implements Serializable {

    @SerializedName("entity_type")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
