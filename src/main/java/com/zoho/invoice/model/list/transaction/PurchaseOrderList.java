/*
 * Holds one purchase order list row, extending the shared transaction row of BaseTransactionList.
 * Gson fills the private fields by reflection from the JSON keys. The cursor constructors chain
 * down to one three-argument constructor, which lets the base class read the shared columns and
 * then reads this class's id and number. Status, billing, receiving and shipment fields come from
 * JSON only, so a row from the local table keeps them null, false or 0.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseOrderList extends BaseTransactionList implements Serializable {

    /**
     * Gson uses this no-argument constructor, so a key absent from the JSON leaves its field at
     * Java's default value.
     */
    public PurchaseOrderList() {
    }

    /**
     * Both shorter overloads pass false for each flag they lack, so every cursor build ends in the
     * three-argument constructor.
     */
    public PurchaseOrderList(Cursor cursor) {
        this(cursor, false, false);
    }

    public PurchaseOrderList(Cursor cursor, boolean isCustomerAssociated) {
        this(cursor, isCustomerAssociated, false);
    }

    /** A row read back from the local list table; see {@link BaseTransactionList}. */
    public PurchaseOrderList(Cursor cursor, boolean isCustomerAssociated, boolean isItemAssociated) {
        // Java runs the base constructor first. The generic transaction_id and transaction_number
        // columns are then mapped to this class's id and number fields.
        super(cursor, isItemAssociated);
        purchaseorder_id = columnString(cursor, "transaction_id");
        purchaseorder_number = columnString(cursor, "transaction_number");
    }

    @SerializedName("received_status_formatted")
    private String received_status_formatted;

    @SerializedName("billed_status_formatted")
    private String billed_status_formatted;

    @SerializedName("received_status")
    private String received_status;

    @SerializedName("billed_status")
    private String billed_status;

    @SerializedName("is_backorder")
    private boolean is_backorder;

    /** The purchase order's place in a sales order: 1 a backorder, 0 a drop shipment. */
    @SerializedName("sostatus")
    private int sostatus;

    /**
     * Returns 0 both when the server sends 0 and when the key is missing, since an int field
     * defaults to 0, so the two cases cannot be told apart here.
     */
    public int getSostatus() {
        return sostatus;
    }

    @SerializedName("order_sub_status_formatted")
    private String order_sub_status_formatted;

    @SerializedName("is_drop_shipment")
    private boolean is_drop_shipment;

    @SerializedName("purchaseorder_number")
    private String purchaseorder_number;

    @SerializedName("purchaseorder_id")
    private String purchaseorder_id;

    @SerializedName("order_status_formatted")
    private String order_status_formatted;

    @SerializedName("order_status")
    private String order_status;

    public String getPurchaseorder_number() {
        return purchaseorder_number;
    }

    public void setPurchaseorder_number(String purchaseorder_number) {
        this.purchaseorder_number = purchaseorder_number;
    }

    public String getPurchaseorder_id() {
        return purchaseorder_id;
    }

    public void setPurchaseorder_id(String purchaseorder_id) {
        this.purchaseorder_id = purchaseorder_id;
    }

    public String getOrder_status_formatted() {
        return order_status_formatted;
    }

    public void setOrder_status_formatted(String order_status_formatted) {
        this.order_status_formatted = order_status_formatted;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * Boolean accessors take the is_ name of their field, and their setters drop the is prefix.
     * Gson uses neither and writes the field directly.
     */
    public boolean is_drop_shipment() {
        return is_drop_shipment;
    }

    public void set_drop_shipment(boolean is_drop_shipment) {
        this.is_drop_shipment = is_drop_shipment;
    }

    public String getOrder_sub_status_formatted() {
        return order_sub_status_formatted;
    }

    public void setOrder_sub_status_formatted(String order_sub_status_formatted) {
        this.order_sub_status_formatted = order_sub_status_formatted;
    }

    public boolean is_backorder() {
        return is_backorder;
    }

    public void set_backorder(boolean is_backorder) {
        this.is_backorder = is_backorder;
    }

    public String getBilled_status() {
        return billed_status;
    }

    public void setBilled_status(String billed_status) {
        this.billed_status = billed_status;
    }

    public String getReceived_status() {
        return received_status;
    }

    public void setReceived_status(String received_status) {
        this.received_status = received_status;
    }

    public String getBilled_status_formatted() {
        return billed_status_formatted;
    }

    public void setBilled_status_formatted(String billed_status_formatted) {
        this.billed_status_formatted = billed_status_formatted;
    }

    public String getReceived_status_formatted() {
        return received_status_formatted;
    }

    public void setReceived_status_formatted(String received_status_formatted) {
        this.received_status_formatted = received_status_formatted;
    }

}
