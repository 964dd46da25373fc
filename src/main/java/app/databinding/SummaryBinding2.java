/*
 * Holds the text views for grand total, tax, discount and adjustment, plus the two row layouts of
 * a totals summary, all under one LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class SummaryBinding2 implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RobotoMediumTextView adjustmentView;
    @NonNull public final RobotoMediumTextView discountView;
    @NonNull public final LinearLayout footerRow;
    @NonNull public final RobotoMediumTextView grandTotalView;
    @NonNull public final RobotoMediumTextView taxView;
    @NonNull public final LinearLayout totalsRow;

    /**
     * The four amount views share one type and are assigned by position: grand total, tax,
     * discount, adjustment, then the totals row and the footer row. The order of the arguments
     * decides which value lands in which view.
     */
    public SummaryBinding2(@NonNull LinearLayout linearLayout, @NonNull RobotoMediumTextView robotoMediumTextView, @NonNull RobotoMediumTextView robotoMediumTextView2, @NonNull RobotoMediumTextView robotoMediumTextView3, @NonNull RobotoMediumTextView robotoMediumTextView4, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3) {
        this.rootLayout = linearLayout;
        this.grandTotalView = robotoMediumTextView;
        this.taxView = robotoMediumTextView2;
        this.discountView = robotoMediumTextView3;
        this.adjustmentView = robotoMediumTextView4;
        this.totalsRow = linearLayout2;
        this.footerRow = linearLayout3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
