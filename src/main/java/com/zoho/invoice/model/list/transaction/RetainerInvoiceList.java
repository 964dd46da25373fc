package com.zoho.invoice.model.list.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetainerInvoiceList implements Serializable {

    @SerializedName("retainerinvoice_id")
    private String retainerinvoice_id;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("status_formatted")
    private String status_formatted;

    @SerializedName("status")
    private String status;

    @SerializedName("retainerinvoice_number")
    private String retainerinvoice_number;

    @SerializedName("project_or_estimate_name")
    private String project_or_estimate_name;

    @SerializedName("drawn_status_formatted")
    private String drawn_status_formatted;

    @SerializedName("drawn_status")
    private String drawn_status;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("contact_name")
    private String contact_name;

    @SerializedName("client_view_tooltip")
    private String clientViewTooltip;

    @SerializedName("client_view_status_icon")
    private String clientViewStatusIcon;

    @SerializedName("can_show_retainer_drawn_status")
    private boolean canShowRetainerDrawnStatus;

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRetainerinvoice_number() {
        return retainerinvoice_number;
    }

    public void setRetainerinvoice_number(String retainerinvoice_number) {
        this.retainerinvoice_number = retainerinvoice_number;
    }

    public String getProject_or_estimate_name() {
        return project_or_estimate_name;
    }

    public void setProject_or_estimate_name(String project_or_estimate_name) {
        this.project_or_estimate_name = project_or_estimate_name;
    }

    public String getDrawn_status_formatted() {
        return drawn_status_formatted;
    }

    public void setDrawn_status_formatted(String drawn_status_formatted) {
        this.drawn_status_formatted = drawn_status_formatted;
    }

    public String getDrawn_status() {
        return drawn_status;
    }

    public void setDrawn_status(String drawn_status) {
        this.drawn_status = drawn_status;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getClientViewTooltip() {
        return clientViewTooltip;
    }

    public void setClientViewTooltip(String clientViewTooltip) {
        this.clientViewTooltip = clientViewTooltip;
    }

    public String getClientViewStatusIcon() {
        return clientViewStatusIcon;
    }

    public void setClientViewStatusIcon(String clientViewStatusIcon) {
        this.clientViewStatusIcon = clientViewStatusIcon;
    }

    public boolean isCanShowRetainerDrawnStatus() {
        return canShowRetainerDrawnStatus;
    }

    public void setCanShowRetainerDrawnStatus(boolean canShowRetainerDrawnStatus) {
        this.canShowRetainerDrawnStatus = canShowRetainerDrawnStatus;
    }

    public String getRetainerinvoice_id() {
        return retainerinvoice_id;
    }

    public void setRetainerinvoice_id(String retainerinvoice_id) {
        this.retainerinvoice_id = retainerinvoice_id;
    }
}
