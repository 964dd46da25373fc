/*
 * Holds a manual journal for a list, filled either by Gson from JSON or by the Cursor constructor
 * from a local table row. The Cursor path reads six columns through text and never sets the debit
 * and credit totals or the two status fields, so they stay null. Getters return fields as stored.
 * The status fields have getters only, so they are filled only from JSON.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManualJournalList implements Serializable {

    /**
     * The no-argument constructor, which Gson uses to create instances from JSON.
     */
    public ManualJournalList() {
    }

    /** A journal row read back from the local table. A column the row does not have leaves its field unset. */
    public ManualJournalList(Cursor cursor) {
        // Reads the row the cursor is already on; the caller must position it first, because
        // nothing here moves it.
        journal_id = text(cursor, "journal_id");
        entry_number = text(cursor, "entry_number");
        reference_number = text(cursor, "reference_number");
        journal_date_formatted = text(cursor, "journal_date_formatted");
        total_formatted = text(cursor, "total_formatted");
        notes = text(cursor, "notes");
    }

    /**
     * getColumnIndex gives -1 for a column the cursor lacks, and that case returns null without
     * calling getString. Example: a cursor holding only journal_id and notes leaves entry_number,
     * reference_number, journal_date_formatted and total_formatted null.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("notes")
    private String notes;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("journal_id")
    private String journal_id;

    @SerializedName("journal_date_formatted")
    private String journal_date_formatted;

    @SerializedName("entry_number")
    private String entry_number;

    /**
     * debit_total_formatted and credit_total_formatted come only from JSON; the cursor constructor
     * does not fill them.
     */
    @SerializedName("debit_total_formatted")
    private String debitTotalFormatted;

    @SerializedName("credit_total_formatted")
    private String creditTotalFormatted;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(String journal_id) {
        this.journal_id = journal_id;
    }

    public String getJournal_date_formatted() {
        return journal_date_formatted;
    }

    public void setJournal_date_formatted(String journal_date_formatted) {
        this.journal_date_formatted = journal_date_formatted;
    }

    public String getEntry_number() {
        return entry_number;
    }

    public void setEntry_number(String entry_number) {
        this.entry_number = entry_number;
    }

    public String getDebitTotalFormatted() {
        return debitTotalFormatted;
    }

    public void setDebitTotalFormatted(String debitTotalFormatted) {
        this.debitTotalFormatted = debitTotalFormatted;
    }

    public String getCreditTotalFormatted() {
        return creditTotalFormatted;
    }

    public void setCreditTotalFormatted(String creditTotalFormatted) {
        this.creditTotalFormatted = creditTotalFormatted;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    /**
     * status and status_formatted are set only by deserialization: there are no setters, and the
     * cursor constructor skips them.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    public String getStatus() {
        return status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }
}
