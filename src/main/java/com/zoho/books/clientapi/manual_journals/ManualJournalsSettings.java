package com.zoho.books.clientapi.manual_journals;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.settings.misc.ExpenseCategory;
import com.zoho.invoice.model.transaction.Details;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The edit page of a manual journal: the journal itself (when editing), the accounts a line can
 * use, the journal numbering (prefix and next number) and the organization's fiscal year.
 */
public class ManualJournalsSettings implements Serializable {

    @SerializedName("journal")
    private Details manualJournalDetails;
    @SerializedName("accounts_list")
    private ArrayList<ExpenseCategory> journalAccounts;
    @SerializedName("prefix_string")
    private String prefixString;
    @SerializedName("next_number")
    private String nextNumber;
    @SerializedName("fiscal_year")
    private FiscalYearDetails fiscalYearDetails;

    public Details getManualJournalDetails() {
        return manualJournalDetails;
    }

    public ArrayList<ExpenseCategory> getJournalAccounts() {
        return journalAccounts;
    }

    public String getPrefixString() {
        return prefixString;
    }

    public String getNextNumber() {
        return nextNumber;
    }

    public FiscalYearDetails getFiscalYearDetails() {
        return fiscalYearDetails;
    }

    /** Where the organization's fiscal year starts: its day of month and its month name ("april"). */
    public static class FiscalYearDetails implements Serializable {
        @SerializedName("fiscal_year_start_date_formatted")
        private String fiscalYearStartDateFormatted;
        @SerializedName("fiscal_year_start_month")
        private String fiscalYearStartMonth;

        public String getFiscalYearStartDateFormatted() {
            return fiscalYearStartDateFormatted;
        }

        public String getFiscalYearStartMonth() {
            return fiscalYearStartMonth;
        }
    }
}
