/*
 * Checks the typed rate when Save is tapped. A valid number is rounded to six decimal places and
 * handed, with the checkbox state, to the shared ExchangeRateDialog listener, and then the dialog
 * closes. An invalid entry only reveals the inline error message and keeps the dialog open.
 */
package com.zoho.invoice.handler.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.common.ExchangeRate;
import com.zoho.invoice.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ExchangeRateSaveListener implements View.OnClickListener {
    public final EditText rateInput;
    public final View dialogView;
    public final AlertDialog dialog;

    public ExchangeRateSaveListener(EditText editText, View view, AlertDialog alertDialog) {
        this.rateInput = editText;
        this.dialogView = view;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // With no input field, String.valueOf turns the null into the string "null", which is then
        // checked like any other text.
        String rateText = String.valueOf(this.rateInput != null ? this.rateInput.getText() : null);
        if (StringUtils.isValidNumber(rateText, true)) {
            ExchangeRate exchangeRate = new ExchangeRate();
            // Rounding is HALF_UP at scale 6 followed by doubleValue. For example, "1.23456789"
            // becomes "1.234568", and "2.500000" is stored as "2.5" because the double drops
            // trailing zeros.
            exchangeRate.setRate(String.valueOf(new BigDecimal(rateText).setScale(6, RoundingMode.HALF_UP).doubleValue()));
            ExchangeRateDialog.ExchangeRateListener exchangeRateListener = ExchangeRateDialog.listener;
            if (exchangeRateListener != null) {
                exchangeRateListener.onRateSaved(exchangeRate, ((CheckBox) this.dialogView.findViewById(R.id.re_calculate_item_rate)).isChecked());
            }
            this.dialog.dismiss();
            return;
        }
        TextView textView = (TextView) this.dialogView.findViewById(R.id.error_message);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
