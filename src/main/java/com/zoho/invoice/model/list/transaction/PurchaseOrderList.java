package com.zoho.invoice.model.list.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseOrderList implements Serializable {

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

    @SerializedName("order_sub_status_formatted")
    private String order_sub_status_formatted;

    @SerializedName("is_drop_shipment")
    private boolean is_drop_shipment;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("purchaseorder_number")
    private String purchaseorder_number;

    @SerializedName("purchaseorder_id")
    private String purchaseorder_id;

    @SerializedName("order_status_formatted")
    private String order_status_formatted;

    @SerializedName("order_status")
    private String order_status;

    @SerializedName("date_formatted")
    private String date_formatted;

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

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

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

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
