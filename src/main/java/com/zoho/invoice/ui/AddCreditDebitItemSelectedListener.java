/*
 * Shows or hides the tax-exemption and cylaRel rows of the host activity when a spinner selection
 * changes, using rules chosen by the edition's Version. Only the second entry (position 1) can
 * reveal the rows, and only when the line item's tax is not disabled. When the rows are revealed,
 * the click handlers and exemption text watcher held by the activity are attached to the fields.
 * Any other selection hides the rows.
 */
package com.zoho.invoice.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.finance.util.Version;

public final class AddCreditDebitItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddCreditDebitActivity activity;

    public AddCreditDebitItemSelectedListener(AddCreditDebitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final AddCreditDebitActivity host = activity;
        final View.OnClickListener authoritiesClickListener = host.cylaRelDropDownClick;
        final View.OnClickListener exemptionsClickListener = host.taxExemptionDropDownClick;
        final TextWatcher watcher = host.exemptionTextWatcher;
        // US: position 1 with tax not disabled shows both rows; every other case hides both.
        if (host.version == Version.us) {
            if (!host.lineItem.getTaxDisability() && position == 1) {
                host.taxExemptionLayout.setVisibility(View.VISIBLE);
                host.taxExemptionField.setOnClickListener(exemptionsClickListener);
                host.taxExemptionField.addTextChangedListener(watcher);
                host.cylaRelLayout.setVisibility(View.VISIBLE);
                host.cylaRelField.setOnClickListener(authoritiesClickListener);
            } else {
                host.taxExemptionLayout.setVisibility(View.GONE);
                host.cylaRelLayout.setVisibility(View.GONE);
            }
        }

        if (host.version == Version.canada) {
            // Canada adds a third condition: the line item's account type must equal "Income", so
            // position 1 on a non-income line still hides both rows.
            if (!host.lineItem.getTaxDisability() && position == 1 && host.lineItem.getAccountType().equals("Income")) {
                host.taxExemptionLayout.setVisibility(View.VISIBLE);
                host.taxExemptionField.setOnClickListener(exemptionsClickListener);
                host.taxExemptionField.addTextChangedListener(watcher);
                host.cylaRelLayout.setVisibility(View.VISIBLE);
                host.cylaRelField.setOnClickListener(authoritiesClickListener);
            } else {
                host.taxExemptionLayout.setVisibility(View.GONE);
                host.cylaRelLayout.setVisibility(View.GONE);
            }
        }

        // Australia toggles only the exemption row, wires a touch listener rather than a click
        // listener, and leaves the cylaRel row untouched.
        if (host.version == Version.australia) {
            if (!host.lineItem.getTaxDisability() && position == 1) {
                host.taxExemptionLayout.setVisibility(View.VISIBLE);
                host.taxExemptionField.setOnTouchListener(host.taxExemptionTouchListener);
                host.taxExemptionField.addTextChangedListener(watcher);
            } else {
                host.taxExemptionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing changes when the selection is cleared, so the rows keep their last visibility.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
