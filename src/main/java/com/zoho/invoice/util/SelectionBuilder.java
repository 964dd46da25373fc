package com.zoho.invoice.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Helper for building selection clauses for database queries.
 * Each appended clause is combined using {@code AND}. This class is <em>not</em>
 * thread safe.
 */
public final class SelectionBuilder {
    public String table = null;
    public final HashMap<String, String> projectionMap = new HashMap<String, String>();
    public final StringBuilder selection = new StringBuilder();
    public final ArrayList<String> selectionArgs = new ArrayList<String>();

    /**
     * Return the selection arguments for the current internal state.
     */
    public final String[] getSelectionArgs() {
        // Arguments come back in the order their clauses were appended, matching the ?
        // placeholders left to right.
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    /**
     * Append the given selection clause to the internal state. Each clause is
     * surrounded with parenthesis and combined using {@code AND}.
     */
    public final void where(String selection, String... selectionArgs) {
        // An empty clause is ignored, but an empty clause with arguments throws, because its
        // arguments would have no placeholders.
        if (TextUtils.isEmpty(selection)) {
            if (selectionArgs != null && selectionArgs.length > 0) {
                throw new IllegalArgumentException(
                        "Valid selection required when including arguments=");
            }

            // Shortcut when clause is empty
            return;
        }

        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }

        // Parentheses keep OR inside one clause from binding across AND: "a=1 OR b=2" then "c=3"
        // gives "(a=1 OR b=2) AND (c=3)".
        this.selection.append("(").append(selection).append(")");
        // A null argument array adds nothing; individual null elements are kept.
        if (selectionArgs != null) {
            for (String arg : selectionArgs)
                this.selectionArgs.add(arg);
        }
    }

    @Override
    public final String toString() {
        return "SelectionBuilder[table=" + table + ", selection=" + selection.toString()
                + ", selectionArgs=" + Arrays.toString(getSelectionArgs()) + "]";
    }
}
