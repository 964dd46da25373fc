/*
 * Reacts to a currency choice on the manual journal form. Choosing the base currency fixes the
 * exchange rate at 1.00 and hides the rate row. Any other currency shows the row with a "1 CODE =
 * " label next to the base code, fills in the journal's stored rate, and starts the service with
 * entity 147, the journal date and the currency ID, under a progress dialog. In both cases the
 * total label gets the currency symbol, and the activity's currencyId and currencyCode are
 * updated.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zoho.erp.retail.R;
import com.zoho.invoice.util.DateUtil;

public final class ManualJournalsCurrencySelectListener implements AdapterView.OnItemSelectedListener {
    public final CreateManualJournalsActivity activity;

    public ManualJournalsCurrencySelectListener(CreateManualJournalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        CreateManualJournalsActivity createManualJournalsActivity = this.activity;
        String currencyCode = createManualJournalsActivity.currencies.get(position).getCurrency_code();
        Integer.parseInt(String.valueOf(createManualJournalsActivity.currencies.get(position).getPrice_precision()));
        createManualJournalsActivity.getClass();
        // For example, selecting a base currency of USD gives a rate field of 1.00, a hidden rate
        // row and the label "Total ($)".
        if (createManualJournalsActivity.baseCurrencyCode.equals(currencyCode)) {
            createManualJournalsActivity.exchangeRateField.setText("1.00");
            createManualJournalsActivity.exchangeRateLayout.setVisibility(View.GONE);
            TextView textView = createManualJournalsActivity.totalLabel;
            StringBuilder sb = new StringBuilder();
            sb.append("Total (");
            sb.append(createManualJournalsActivity.currencies.get(position).getCurrency_symbol());
            sb.append(")");
            textView.setText(sb.toString());
        } else {
            createManualJournalsActivity.exchangeRateField.setText(Double.toString(createManualJournalsActivity.journalDetails.getExchange_rate()));
            // The two label views are looked up once, on the first switch to a foreign currency,
            // and cached on the activity.
            if (createManualJournalsActivity.emptyHintView == null) {
                createManualJournalsActivity.emptyHintView = (TextView) createManualJournalsActivity.findViewById(R.id.base_currency);
                createManualJournalsActivity.summaryView = (TextView) createManualJournalsActivity.findViewById(R.id.foreign_currency);
            }
            createManualJournalsActivity.emptyHintView.setText(createManualJournalsActivity.baseCurrencyCode);
            // For a EUR selection this reads "1 EUR = ", with the base code shown in the view
            // beside it.
            createManualJournalsActivity.summaryView.setText("1 " + currencyCode + " = ");
            createManualJournalsActivity.exchangeRateLayout.setVisibility(View.VISIBLE);
            createManualJournalsActivity.serviceIntent.putExtra("entity", 147);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(createManualJournalsActivity.yearOfDate);
            sb2.append("-");
            // The +1 turns a zero-based month index into a calendar month, so index 0 becomes 1 in
            // the "year-month-day" string before DateUtil.padDateParts is applied.
            sb2.append(createManualJournalsActivity.monthOfYear + 1);
            sb2.append("-");
            sb2.append(createManualJournalsActivity.dayOfMonth);
            createManualJournalsActivity.serviceIntent.putExtra("fromDate", DateUtil.padDateParts(sb2.toString()));
            // The currency ID comes from the spinner's current selection, not from the position
            // argument.
            createManualJournalsActivity.serviceIntent.putExtra("currencyID", createManualJournalsActivity.currencies.get(createManualJournalsActivity.currencySpinner.getSelectedItemPosition()).getCurrency_id());
            // The dialog is shown before startService, so it is visible from the moment the
            // request goes out.
            createManualJournalsActivity.showAndCloseProgressDialogBox(true);
            createManualJournalsActivity.startService(createManualJournalsActivity.serviceIntent);
            TextView textView2 = createManualJournalsActivity.totalLabel;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Total (");
            sb3.append(createManualJournalsActivity.currencies.get(position).getCurrency_symbol());
            sb3.append(")");
            textView2.setText(sb3.toString());
        }
        // These are stored after both branches, so currencyId and currencyCode always reflect the
        // newly selected row.
        createManualJournalsActivity.currencyId = createManualJournalsActivity.currencies.get(position).getCurrency_id();
        createManualJournalsActivity.currencyCode = createManualJournalsActivity.currencies.get(position).getCurrency_code();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
