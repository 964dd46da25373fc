/*
 * Runs a search with the text of a tapped suggestion row.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zoho.erp.retail.R;

public final class SearchBoxItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchBox searchBox;

    public SearchBoxItemClickListener(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows without a tv_str view are ignored; otherwise surrounding whitespace is trimmed
        // before searching, so "  invoice " searches for "invoice".
        TextView textView = (TextView) view.findViewById(R.id.tv_str);
        if (textView != null) {
            String string = textView.getText().toString();
            SearchBox.performSearch(this.searchBox, string.trim());
        }
    }
}
