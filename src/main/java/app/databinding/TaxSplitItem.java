package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * The views of one item row of the tax split-up sheet: the item, its tax and amount, and the
 * warning icon shown when the item's tax category is not mapped (tooltips anchor to it).
 */
public final class TaxSplitItem implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout itemDetails;

    @NonNull
    public final RobotoRegularTextView itemName;

    @NonNull
    public final RobotoMediumTextView taxAmount;

    /** The tax category warning icon. */
    @NonNull
    public final AppCompatImageView anchorView;

    @NonNull
    public final RobotoRegularTextView taxName;

    public TaxSplitItem(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemDetails,
            @NonNull RobotoRegularTextView itemName, @NonNull RobotoMediumTextView taxAmount,
            @NonNull AppCompatImageView anchorView, @NonNull RobotoRegularTextView taxName) {
        this.rootView = rootView;
        this.itemDetails = itemDetails;
        this.itemName = itemName;
        this.taxAmount = taxAmount;
        this.anchorView = anchorView;
        this.taxName = taxName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
