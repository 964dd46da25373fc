package com.zoho.invoice.model.list.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseOrderList implements Serializable {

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
}
