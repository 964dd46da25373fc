/*
 * Shows a dialog with hour, minute and second NumberPickers, seeded from a TextView's
 * colon-separated text. The text is split on ':' into parts. Then the custom_time_picker layout is
 * inflated and its three pickers are gathered into a PickerBinding. Each picker gets its range,
 * its start value and a two-digit formatter. OK hands the binding and the text view to
 * DialogClickHandler, and Cancel gets EwayBillsDialogClickListener. If a picker is missing from
 * the layout, a NullPointerException names the first missing id.
 */
package com.zoho.invoice.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import app.databinding.PickerBinding;

import com.zoho.erp.retail.R;
import com.zoho.invoice.address.fragment.DialogClickHandler;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.ui.EwayBillsDialogClickListener;

import app.transaction.irn.IrnHelper;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TimePickerHelper {

    @Nullable
    public static IrnHelper.Callback sharedInstance;

    /**
     * Expects the text as hour:minute:second. For example, "14:05:30" splits into "14", "05" and
     * "30" and opens the pickers at 14, 5 and 30. Each part is read with Integer.parseInt, so
     * there must be at least three parts and each must be a plain integer.
     */
    public static void showTimePicker(TextView textView, BaseActivity baseActivity) {
        String text;
        CharSequence viewText;
        Integer secondValue = 0;
        // These defaults are kept when the text is empty, so the pickers then start at 00:00:00.
        String[] parts = new String[]{"00", "00", "00"};
        if (textView == null || (viewText = textView.getText()) == null) {
            text = null;
        } else {
            text = viewText.toString();
        }
        if (StringUtils.isNotEmpty(text)) {
            // Reset so that non-empty text is taken only from the split result; if no split result
            // is set, each picker falls back to 0.
            parts = null;
            if (text != null) {
                String[] delimiters = new String[]{":"};
                List partList = StringsKt.split(text, delimiters, false, 0);
                if (partList != null) {
                    parts = new String[partList.size()];
                    parts = (String[]) partList.toArray(parts);
                }
            }
        }
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.custom_time_picker, null, false);
        // Id of the first child view that could not be found, reported in the exception below
        int missingId = R.id.hour_picker;
        NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.hour_picker);
        if (hourPicker != null) {
            missingId = R.id.minute_picker;
            NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.minute_picker);
            if (minutePicker != null) {
                missingId = R.id.second_picker;
                NumberPicker secondPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.second_picker);
                if (secondPicker != null) {
                    // The inflated root is cast to LinearLayout, so the layout's root element must
                    // be one.
                    PickerBinding bind = new PickerBinding((LinearLayout) view, hourPicker, minutePicker, secondPicker);
                    AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                    builder.setView(bind.rootView);
                    // The ranges follow a 24-hour clock: hours run from 0 to 23, and minutes and
                    // seconds from 0 to 59.
                    bind.hourPicker.setMinValue(0);
                    bind.hourPicker.setMaxValue(23);
                    bind.minutePicker.setMinValue(0);
                    bind.minutePicker.setMaxValue(59);
                    bind.secondPicker.setMinValue(0);
                    bind.secondPicker.setMaxValue(59);
                    String hourText;
                    String minuteText;
                    bind.hourPicker.setValue((parts == null || (hourText = parts[0]) == null) ? 0 : Integer.parseInt(hourText));
                    bind.minutePicker.setValue((parts == null || (minuteText = parts[1]) == null) ? 0 : Integer.parseInt(minuteText));
                    NumberPicker picker = bind.secondPicker;
                    String secondText = parts == null ? null : parts[2];
                    if (secondText != null) {
                        secondValue = Integer.valueOf(Integer.parseInt(secondText));
                    }
                    picker.setValue(secondValue.intValue());
                    // One formatter instance serves all three pickers: two digits, zero-padded.
                    NumberPicker.Formatter formatter = value -> String.format(Locale.getDefault(), "%02d", value);
                    bind.hourPicker.setFormatter(formatter);
                    bind.minutePicker.setFormatter(formatter);
                    bind.secondPicker.setFormatter(formatter);
                    // setCancelable(true) lets a back press or an outside touch close the dialog
                    // without running either button listener.
                    builder.setCancelable(true).setPositiveButton(baseActivity.getString(R.string.zohoinvoice_android_common_ok), new DialogClickHandler(bind, textView)).setNegativeButton(baseActivity.getString(R.string.zohoinvoice_android_common_cancel), new EwayBillsDialogClickListener(1));
                    builder.create().show();
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
