package ui.exchange;

import android.view.View;

import com.zoho.invoice.handler.dialog.DatePickerHelper;

/**
 * Passes a date picked for the refund date field on to the refund fragment.
 */
public final class RefundDatePickerCallback implements DatePickerHelper.DateSelectionCallback {
    public final RefundFragment refundFragment;

    public RefundDatePickerCallback(RefundFragment refundFragment) {
        this.refundFragment = refundFragment;
    }

    @Override
    public final void onDateSelected(View view, String selectedDate) {
        refundFragment.onRefundDateSelected(selectedDate);
    }
}
