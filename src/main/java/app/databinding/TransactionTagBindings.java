package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The payment section of the transaction form: the payment mode, account and payment field rows of
 * a single payment, and the banner that replaces them once the payment is split.
 */
public final class TransactionTagBindings implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout paymentModeLayout;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout paymentFieldsLayout;

    @NonNull
    public final LinearLayout splitPaymentBannerLayout;

    /** The banner's text, e.g. the number of split payments added. */
    @NonNull
    public final TextView splitPaymentBannerText;

    public TransactionTagBindings(@NonNull LinearLayout rootView, @NonNull LinearLayout paymentModeLayout,
            @NonNull LinearLayout accountLayout, @NonNull LinearLayout paymentFieldsLayout,
            @NonNull LinearLayout splitPaymentBannerLayout, @NonNull TextView splitPaymentBannerText) {
        this.rootView = rootView;
        this.paymentModeLayout = paymentModeLayout;
        this.accountLayout = accountLayout;
        this.paymentFieldsLayout = paymentFieldsLayout;
        this.splitPaymentBannerLayout = splitPaymentBannerLayout;
        this.splitPaymentBannerText = splitPaymentBannerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
