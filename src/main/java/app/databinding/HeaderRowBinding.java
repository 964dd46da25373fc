/*
 * Pairs a header text view with the LinearLayout that contains it; getRoot returns that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class HeaderRowBinding implements ViewBinding {
    @NonNull public final RobotoMediumTextView headerView;
    @NonNull public final LinearLayout rootLayout;

    /**
     * The first argument becomes the root and the second the header view.
     */
    public HeaderRowBinding(@NonNull LinearLayout linearLayout, @NonNull RobotoMediumTextView robotoMediumTextView) {
        this.rootLayout = linearLayout;
        this.headerView = robotoMediumTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
