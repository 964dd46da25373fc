package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the payment methods sheet (res/layout/payment_methods_bottom_sheet.xml): a
 * RelativeLayout root with the included bottom-sheet header and the list the tenders go into.
 */
public final class ToolbarBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout paymentMethodsList;

    @NonNull
    public final BottomSheetHeaderBinding header;

    public ToolbarBinding2(@NonNull RelativeLayout rootView,
        @NonNull BottomSheetHeaderBinding header,
        @NonNull LinearLayout paymentMethodsList) {
        this.rootView = rootView;
        this.header = header;
        this.paymentMethodsList = paymentMethodsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
