/*
 * Reads customer rows for the current organisation. The constructor opens the database once to
 * capture the retail_customer column names and to read the autocomplete setting. buildWhereClause
 * returns a selection limited to the organisation's active rows, and its argument list fills the
 * two placeholders in order, so the pair can go straight into queryContacts.
 */
package common.data.repo.customer;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.compose.foundation.contextmenu.t;
import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.provider.ZInvoiceDatabaseHelper;
import com.zoho.invoice.provider.RetailContract;
import com.zoho.invoice.util.RetailSyncPreferences;

import common.data.local.fts.RetailContactFtsService;

import database.DatabaseAccessor;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CustomerRepository {

    @NotNull
    public final DatabaseAccessor database;

    @NotNull
    public final RetailContactFtsService ftsService;

    @NotNull
    public final RetailSyncPreferences utils;

    @NotNull
    public final SharedPreferences prefs;

    /**
     * Column names of retail_customer, fixed at construction.
     */
    @NotNull
    public final String[] columnNames;

    /**
     * Read once in the constructor, with a default of false. Later changes to the preference are
     * not seen unless this field is set again.
     */
    public boolean autocompleteEnabled;

    @Inject
    public CustomerRepository(@NotNull DatabaseAccessor database, @NotNull RetailContactFtsService ftsService, @NotNull RetailSyncPreferences utils, @NotNull SharedPreferences prefs) {
        this.database = database;
        this.ftsService = ftsService;
        this.utils = utils;
        this.prefs = prefs;
        // Empty query, only used to read the column names of the customer table
        SQLiteDatabase db = new ZInvoiceDatabaseHelper(database.getMContext()).getReadableDatabase();
        Cursor localCursor = db.rawQuery("SELECT * FROM retail_customer LIMIT 0", null);
        this.columnNames = localCursor.getColumnNames();
        // Both the cursor and the database are closed at once, because only the names array is
        // kept.
        localCursor.close();
        db.close();
        this.autocompleteEnabled = prefs.getBoolean("is_customfield_autocomplete_enabled_retail", false);
    }

    @NotNull
    public final Pair<String, ArrayList<String>> buildWhereClause(@Nullable String clause) {
        String selection;
        // Null, empty and whitespace-only names all fall back to the unqualified selection.
        if (clause != null && !StringsKt.isBlank((CharSequence) clause)) {
            // Qualify the columns with the given table name
            selection = t.c(clause, ".companyID=? AND ", clause, ".status=?");
        } else {
            selection = "companyID=? AND status=?";
        }

        // The argument order matches the placeholders: organisation id for companyID, then active
        // for status. For example, a blank clause gives companyID=? AND status=? with those two
        // values.
        ArrayList<String> arrayList = CollectionsKt.arrayListOf(new String[]{this.database.getMOrgID(), "active"});
        return new Pair(selection, arrayList);
    }

    public final Cursor queryContacts(String selection, ArrayList<String> args) {
        Uri contentUri = RetailContract.RetailCustomer2.contentUri;
        // The list is copied into an array of exactly its size. The null projection requests all
        // columns, sorted by contact name ignoring case.
        String[] selectionArgs = args.toArray(new String[0]);
        return this.database.getRows(contentUri, null, selection, selectionArgs, "contact_name COLLATE NOCASE ASC");
    }
}
