/*
 * Shows imported contact rows one at a time for review before import. Rows arrive as a serialized
 * list in the intent. Each value lines up by position with the selectedPredefinedFiled list, whose
 * non-empty entries are looked up in import_headers_value to pick a label from import_headers.
 * Previous and Next move currentIndex and redraw the screen, and the Import menu item returns
 * RESULT_OK.
 */
package com.zoho.invoice.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.erp.retail.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreviewContactsActivity extends DefaultActivity {

    /**
     * Index into contactRows of the contact on screen. showContact steps it back when Next runs
     * past the last row.
     */
    public int currentIndex = 0;
    public LinearLayout rootLayout;
    public List<List<Object>> contactRows;
    public ArrayList selectedFields;
    public ArrayList<String> headerValues;
    public TextView contactNumberView;
    public String[] headerLabels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The cast is unchecked, so every row must be a list of Strings for the casts in
        // showContact to hold.
        contactRows = (List<List<Object>>) getIntent().getSerializableExtra("resultdata");
        selectedFields = getIntent().getStringArrayListExtra("selectedPredefinedFiled");
        headerValues = new ArrayList<String>(Arrays.asList(appResources.getStringArray(R.array.import_headers_value)));
        headerLabels = appResources.getStringArray(R.array.import_headers);
        contactNumberView = (TextView) findViewById(R.id.contact_number);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        // The first row received is dropped before display, so the contact shown at index 0 is the
        // second row received.
        contactRows.remove(0);
        showContact(0);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        menu.add(Menu.NONE, 1, 1, R.string.import_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Item 1 is the Import action added in onCreateOptionsMenu. It confirms the preview by
            // returning RESULT_OK.
            case 1:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void showContact(int index) {
        try {
            // Fetched before any view is cleared. An out-of-range index therefore throws here and
            // leaves the previous contact on screen.
            List<Object> resultList = contactRows.get(index);
            // The label is one-based: index 0 is shown as contact 1.
            contactNumberView.setText(appResources.getString(R.string.contact_no_label, (index + 1)));
            rootLayout.removeAllViews();
            for (int fieldIndex = 0; fieldIndex < resultList.size(); fieldIndex++) {
                String column = (String) selectedFields.get(fieldIndex);
                // Values whose column was left empty are skipped, so only mapped columns get a
                // row.
                if (!TextUtils.isEmpty(column)) {
                    String value = (String) resultList.get(fieldIndex);
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.preview_contact_row, null);

                    TextView labelView = (TextView) layout.findViewById(R.id.label);
                    TextView valueView = (TextView) layout.findViewById(R.id.value);
                    // The label sits at the same position in headerLabels as the column's key in
                    // headerValues, so both arrays must keep the same order.
                    labelView.setText(headerLabels[headerValues.indexOf(column)]);
                    valueView.setText(value);
                    rootLayout.addView(layout);
                }
            }
        } catch (IndexOutOfBoundsException exx) {
            // Reached when Next moves past the last row. The index returns to the row still
            // displayed, so extra Next taps at the end change nothing visible.
            currentIndex--;
        }
    }

    public void onPreviouseClick(View view) {
        // Stays on the first contact instead of going below index 0.
        if (currentIndex > 0) {
            currentIndex--;
            showContact(currentIndex);
        }
    }

    public void onNextClick(View view) {
        // Previous is re-enabled on every forward step.
        findViewById(R.id.previous).setEnabled(true);
        currentIndex++;
        showContact(currentIndex);
    }
}
