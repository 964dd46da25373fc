/*
 * Holds a details layout rooted in a NestedScrollView, with three regular-weight texts (title,
 * label, footer) and two medium-weight ones (header, value). The scroll view itself is the root,
 * so there is no separate root field and getRoot returns scrollView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ScrollDetailsBinding implements ViewBinding {
    @NonNull
    public final RobotoRegularTextView footerText;

    @NonNull
    public final RobotoMediumTextView headerText;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final RobotoMediumTextView valueText;

    /**
     * The order is root, title, header, value, label, footer. Both text types appear more than
     * once, so position alone decides which field each argument fills.
     */
    public ScrollDetailsBinding(@NonNull NestedScrollView nestedScrollView, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull RobotoMediumTextView robotoMediumTextView, @NonNull RobotoMediumTextView robotoMediumTextView2, @NonNull RobotoRegularTextView robotoRegularTextView2, @NonNull RobotoRegularTextView robotoRegularTextView3) {
        this.scrollView = nestedScrollView;
        this.titleText = robotoRegularTextView;
        this.headerText = robotoMediumTextView;
        this.valueText = robotoMediumTextView2;
        this.labelText = robotoRegularTextView2;
        this.footerText = robotoRegularTextView3;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
