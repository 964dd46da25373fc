/*
 * Holds one e-way bill list row: the bill's id, number and status; the entity's id, type, number
 * and dates; the customer; and the formatted total. Gson fills the private fields by reflection
 * from the @SerializedName keys. Rows from the local table come through the cursor constructor,
 * which reads columns with the same snake_case names. Plain getters and setters expose each field.
 */
package com.zoho.invoice.model.list.ewaybill;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EWayBillsList implements Serializable {

    /**
     * The cursor constructor does not read this field, so rows built from a cursor leave it null.
     */
    @SerializedName("entity_date")
    private String entity_date;

    public EWayBillsList() {
    }

    /** An e-way bill row read back from the local table. A column the row does not have leaves its field unset. */
    public EWayBillsList(Cursor cursor) {
        ewaybill_id = text(cursor, "ewaybill_id");
        customer_name = text(cursor, "customer_name");
        total_formatted = text(cursor, "total_formatted");
        entity_number = text(cursor, "entity_number");
        ewaybill_status_formatted = text(cursor, "ewaybill_status_formatted");
        // The type comes from the column ewaybill_type here, while JSON fills the same field from
        // the key entity_type.
        entityType = text(cursor, "ewaybill_type");
        entityId = text(cursor, "entity_id");
        ewaybill_status = text(cursor, "ewaybill_status");
        entity_date_formatted = text(cursor, "entity_date_formatted");
        ewaybill_number = text(cursor, "ewaybill_number");
    }

    /**
     * getColumnIndex gives -1 for an unknown column, and that case returns null before getString
     * is reached.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    @SerializedName("ewaybill_number")
    private String ewaybill_number;

    @SerializedName("entity_date_formatted")
    private String entity_date_formatted;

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

    /**
     * Holds the entity_type JSON value, or the ewaybill_type column for rows built from a cursor.
     */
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

    /**
     * Returns the raw status value. getEwaybill_status_formatted returns the text that was read
     * from its own key or column.
     */
    public String getEwaybill_status() {
        return ewaybill_status;
    }

    public void setEwaybill_status(String ewaybill_status) {
        this.ewaybill_status = ewaybill_status;
    }

    /**
     * Filled from the entity_date_formatted key or column. The neighbouring entity_date field has
     * no column, so only JSON or setEntity_date fills it.
     */
    public String getEntity_date_formatted() {
        return entity_date_formatted;
    }

    public void setEntity_date_formatted(String entity_date_formatted) {
        this.entity_date_formatted = entity_date_formatted;
    }

    public String getEwaybill_number() {
        return ewaybill_number;
    }

    public void setEwaybill_number(String ewaybill_number) {
        this.ewaybill_number = ewaybill_number;
    }

    /**
     * Null for rows built from a cursor unless it was set afterwards through setEntity_date.
     */
    public String getEntity_date() {
        return entity_date;
    }

    public void setEntity_date(String entity_date) {
        this.entity_date = entity_date;
    }
}
