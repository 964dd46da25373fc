package app.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * The form of the associate-IRN sheet: the IRN and acknowledgment number, the acknowledgment
 * date and time, and the save footer with its progress bar. Bound by the sheet from its layout.
 */
public final class PaymentDetails2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularEditText acknowledgmentNumValue;

    @NonNull
    public final LinearLayout bodyLayout;

    /** The acknowledgment date and time row. */
    @NonNull
    public final TextRowBinding deliveryDateLayout;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final RobotoRegularEditText irnValue;

    @NonNull
    public final ProgressBarBinding progressbar;

    @NonNull
    public final RobotoRegularTextView saveButton;

    public PaymentDetails2(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText acknowledgmentNumValue,
            @NonNull LinearLayout bodyLayout, @NonNull TextRowBinding deliveryDateLayout, @NonNull LinearLayout footer,
            @NonNull RobotoRegularEditText irnValue, @NonNull ProgressBarBinding progressbar,
            @NonNull RobotoRegularTextView saveButton) {
        this.rootView = rootView;
        this.acknowledgmentNumValue = acknowledgmentNumValue;
        this.bodyLayout = bodyLayout;
        this.deliveryDateLayout = deliveryDateLayout;
        this.footer = footer;
        this.irnValue = irnValue;
        this.progressbar = progressbar;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
