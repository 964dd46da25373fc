package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularRadioButton;

/**
 * View binding for res/layout/transaction_vat_basis_bottom_sheet_layout.xml: the sheet's title bar
 * (title_layout) and the accrual (first) and cash (second) radio buttons.
 */
public final class TransactionVatBasisBottomSheetLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleLayoutBinding2 includedLayout;

    @NonNull
    public final RobotoRegularRadioButton firstRadioButton;

    @NonNull
    public final RobotoRegularRadioButton secondRadioButton;

    public TransactionVatBasisBottomSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleLayoutBinding2 includedLayout, @NonNull RobotoRegularRadioButton firstRadioButton, @NonNull RobotoRegularRadioButton secondRadioButton) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
