/*
 * Holds one retainer invoice list row on top of BaseTransactionList and works out what the row's
 * client-view icon and drawn status show. Gson fills the fields from JSON. The cursor constructors
 * read only the id, number and balance, so the view flags, tooltip and drawn status stay false or
 * null for a local row. The derived getters read the current fields on each call, so they reflect
 * any setter used before them.
 */
package com.zoho.invoice.model.list.transaction;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zoho.erp.retail.R;

import kotlin.jvm.functions.Function1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetainerInvoiceList extends BaseTransactionList implements Serializable {

    /**
     * Gson builds instances through this constructor, and a missing key leaves its field at Java's
     * default value.
     */
    public RetainerInvoiceList() {
    }

    public RetainerInvoiceList(Cursor cursor) {
        this(cursor, false, false);
    }

    public RetainerInvoiceList(Cursor cursor, boolean isCustomerAssociated) {
        this(cursor, isCustomerAssociated, false);
    }

    /** A row read back from the local list table; see {@link BaseTransactionList}. */
    public RetainerInvoiceList(Cursor cursor, boolean isCustomerAssociated, boolean isItemAssociated) {
        // After the base class reads the shared columns, the generic transaction_id and
        // transaction_number columns become the retainer id and number.
        super(cursor, isItemAssociated);
        retainerinvoice_id = columnString(cursor, "transaction_id");
        retainerinvoice_number = columnString(cursor, "transaction_number");
        balance_formatted = columnString(cursor, "balance_formatted");
    }

    @SerializedName("balance_formatted")
    private String balance_formatted;

    @SerializedName("retainerinvoice_id")
    private String retainerinvoice_id;

    @SerializedName("retainerinvoice_number")
    private String retainerinvoice_number;

    @SerializedName("project_or_estimate_name")
    private String project_or_estimate_name;

    @SerializedName("drawn_status_formatted")
    private String drawn_status_formatted;

    @SerializedName("drawn_status")
    private String drawn_status;

    @SerializedName("client_view_tooltip")
    private String clientViewTooltip;

    @SerializedName("can_show_retainer_drawn_status")
    private boolean canShowRetainerDrawnStatus;

    /**
     * The view flags and the viewed time have getters but no setters, so only Gson sets them.
     */
    @SerializedName("is_viewed_in_mail")
    private boolean is_viewed_in_mail;

    @SerializedName("is_emailed")
    private boolean is_emailed;

    @SerializedName("client_viewed_time_formatted")
    private String client_viewed_time_formatted;

    @SerializedName("is_viewed_by_client")
    private boolean is_viewed_by_client;

    public boolean is_viewed_by_client() {
        return is_viewed_by_client;
    }

    public String getClient_viewed_time_formatted() {
        return client_viewed_time_formatted;
    }

    public boolean is_emailed() {
        return is_emailed;
    }

    public boolean is_viewed_in_mail() {
        return is_viewed_in_mail;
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

    /**
     * The client-view icon's tooltip: the one the server sends, else "Viewed" with the time the
     * client viewed it, when known.
     */
    public String getClientViewTooltip(Context context) {
        // TextUtils.isEmpty treats null and empty alike. With no server tooltip and a viewed time
        // of 10:30 AM, the result is the zb_viewed text, a space, then 10:30 AM. With no time
        // either, the result is the zb_viewed text alone.
        if (!TextUtils.isEmpty(clientViewTooltip)) {
            return clientViewTooltip;
        }
        String viewed = context.getString(R.string.zb_viewed);
        return TextUtils.isEmpty(client_viewed_time_formatted) ? viewed : viewed + " " + client_viewed_time_formatted;
    }

    public void setClientViewTooltip(String clientViewTooltip) {
        this.clientViewTooltip = clientViewTooltip;
    }

    /** The client has seen the retainer invoice, in the portal or in the mail. */
    public boolean hasClientViewStatus() {
        return is_viewed_by_client || is_viewed_in_mail;
    }

    /** The client-view icon: an open eye once viewed in the portal, else the mail icon. */
    public int getClientViewStatusIcon() {
        // The portal view wins, so with both flags true the eye icon is returned. With neither
        // flag set it still returns the mail icon, so pair it with hasClientViewStatus().
        return is_viewed_by_client ? R.drawable.ic_eye_open : R.drawable.ic_zf_mail_icon;
    }

    /**
     * Whether the row shows the drawn status: the server's flag, else a drawn status is present
     * for a retainer that is paid (only a paid retainer is drawn on by invoices).
     */
    public Function1<Context, Boolean> getCanShowRetainerDrawnStatus() {
        // The returned function ignores its Context and reads the fields and getStatus() when it
        // is invoked, not when it is created. With the flag false, a non-empty drawn_status and
        // status paid, it yields true, and any other status yields false. Calling "paid".equals on
        // the literal keeps a null status from throwing.
        return context -> canShowRetainerDrawnStatus
                || (!TextUtils.isEmpty(drawn_status) && "paid".equals(getStatus()));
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

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }
}
