package com.zoho.invoice.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.zoho.erp.retail.R;

/**
 * The search box's history: one row per earlier search (the "search_text" column of the history
 * rows), shown in tv_str, which the box's item listener searches again. requestCode is the list
 * the history belongs to; module, when set, keeps only that module's searches.
 */
public final class HistoryCursorAdapter extends CursorAdapter {
    public final int requestCode;
    public final String module;

    public HistoryCursorAdapter(Context context, Cursor cursor, int requestCode, String module) {
        super(context, cursor, 0);
        this.requestCode = requestCode;
        this.module = module;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.search_history_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView text = view.findViewById(R.id.tv_str);
        int moduleColumn = cursor.getColumnIndex("module");
        boolean otherModule = module != null && moduleColumn >= 0 && !module.equals(cursor.getString(moduleColumn));
        int column = cursor.getColumnIndex("search_text");
        text.setText(column >= 0 ? cursor.getString(column) : "");
        view.setVisibility(otherModule ? View.GONE : View.VISIBLE);
    }
}
