package app.writeoff;

import android.view.View;

import app.databinding.DialogBinding2;

import com.zoho.invoice.handler.dialog.DatePickerHelper;

/**
 * Listener for date selection events triggered from the dialog UI.
 * <p>
 * Puts the selected date into the date field of the host's binding, if it is bound.
 */
public final class DialogViewBinder implements DatePickerHelper.DateSelectionCallback {

    public final WriteOffFragment host;

    public DialogViewBinder(WriteOffFragment host) {
        this.host = host;
    }

    @Override
    public final void onDateSelected(View view, String dateString) {
        // The binding may be null when no view is bound. The selected date is then dropped without
        // notice.
        DialogBinding2 binding = host.binding;
        if (binding != null) {
            binding.dateText.setText(dateString);
        }
    }

}
