package com.zoho.invoice.model.list.ewaybill;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EWayBillsList implements Serializable {

    @SerializedName("ewaybill_status")
    private String ewaybill_status;

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("ewaybill_status_formatted")
    private String ewaybill_status_formatted;

    @SerializedName("entity_number")
    private String entity_number;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("ewaybill_id")
    private String ewaybill_id;

    @SerializedName("entity_type")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEwaybill_id() {
        return ewaybill_id;
    }

    public void setEwaybill_id(String ewaybill_id) {
        this.ewaybill_id = ewaybill_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getEntity_number() {
        return entity_number;
    }

    public void setEntity_number(String entity_number) {
        this.entity_number = entity_number;
    }

    public String getEwaybill_status_formatted() {
        return ewaybill_status_formatted;
    }

    public void setEwaybill_status_formatted(String ewaybill_status_formatted) {
        this.ewaybill_status_formatted = ewaybill_status_formatted;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEwaybill_status() {
        return ewaybill_status;
    }

    public void setEwaybill_status(String ewaybill_status) {
        this.ewaybill_status = ewaybill_status;
    }
}
