/*
 * Builds and shows a modal dialog for editing an exchange rate against the base currency. The rate
 * is prefilled only when it parses as a valid number, the recalculate checkbox appears only when
 * requested, and tapping outside does not close the dialog. ExchangeRateSaveListener handles
 * saving and reports through the static listener field, so the result goes to whichever listener
 * is set there when Save is tapped.
 */
package com.zoho.invoice.handler.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import ui.listeners.SwitchClickListener;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.DensityUtils;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.model.common.ExchangeRate;
import com.zoho.invoice.util.PreferenceUtil;
import com.zoho.invoice.util.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ExchangeRateDialog {
    /**
     * Shared by every dialog instance, so one assignment replaces any earlier listener. While it
     * is null a saved rate is dropped, though the dialog still closes.
     */
    @Nullable
    public static ExchangeRateListener listener;

    public interface ExchangeRateListener {

        void onRateSaved(@NotNull ExchangeRate exchangeRate, boolean recalculateItemRate);
    }

    public static void showExchangeRateDialog(@NotNull BaseActivity activity, @NotNull String exchangeRate, @Nullable String currencyCode, boolean showRecalculateOption) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View viewInflate = layoutInflater.inflate(R.layout.transaction_exchange_rate_edit_layout, null);
        EditText editText = (EditText) viewInflate.findViewById(R.id.exchange_rate);
        String strE = androidx.browser.browseractions.a_2.e("1 ", currencyCode, " =");
        TextView textView = (TextView) viewInflate.findViewById(R.id.exchange_rate_currency);
        if (textView != null) {
            textView.setText(strE);
        }
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.base_currency);
        if (textView2 != null) {
            textView2.setText(PreferenceUtil.getBaseCurrency(activity));
        }
        CheckBox checkBox = (CheckBox) viewInflate.findViewById(R.id.re_calculate_item_rate);
        if (checkBox != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden checkbox takes no space in the
            // layout.
            checkBox.setVisibility(showRecalculateOption ? 0 : 8);
        }
        if (StringUtils.isValidNumber(exchangeRate, true)) {
            if (editText != null) {
                editText.setText(exchangeRate);
            }
            if (editText != null) {
                // Places the cursor after the last character so typing continues the prefilled
                // rate.
                editText.setSelection(exchangeRate.length());
            }
        } else if (editText != null) {
            editText.setText("");
        }
        TextView textView3 = new TextView(activity);
        textView3.setText(R.string.zb_edit_exchange_rate);
        textView3.setTextColor(ContextCompat.getColor(activity, R.color.zf_dark_gray));
        textView3.setTextSize(18.0f);
        // Only the left and top sides get 20dp of padding, converted to pixels for the current
        // screen density.
        textView3.setPadding(DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(20.0f), 0, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(viewInflate);
        AlertDialog alertDialogCreate = builder.create();
        alertDialogCreate.setCustomTitle(textView3);
        alertDialogCreate.setCanceledOnTouchOutside(false);
        alertDialogCreate.show();
        // Save and Cancel are views inside the inflated layout, not the dialog's own buttons, so
        // they are found in viewInflate and wired by hand.
        TextView textView4 = (TextView) viewInflate.findViewById(R.id.save);
        if (textView4 != null) {
            textView4.setOnClickListener(new ExchangeRateSaveListener(editText, viewInflate, alertDialogCreate));
        }
        TextView textView5 = (TextView) viewInflate.findViewById(R.id.cancel);
        if (textView5 != null) {
            textView5.setOnClickListener(new SwitchClickListener(alertDialogCreate, 2));
        }
    }
}
