/*
 * Forwards an exchange rate saved in the dialog to the refund fragment's selection handler.
 */
package ui.exchange;

import com.zoho.invoice.handler.dialog.ExchangeRateDialog;
import com.zoho.invoice.model.common.ExchangeRate;

public final class ExchangeRateSelectionListener implements ExchangeRateDialog.ExchangeRateListener {
    public final RefundFragment refundFragment;

    public ExchangeRateSelectionListener(RefundFragment refundFragment) {
        this.refundFragment = refundFragment;
    }

    @Override
    public final void onRateSaved(ExchangeRate exchangeRate, boolean setAsDefault) {
        RefundFragment refundFragment = this.refundFragment;
        // The setAsDefault flag is not used; only the rate is passed on.
        refundFragment.onExchangeRateSelected(exchangeRate);
    }
}
