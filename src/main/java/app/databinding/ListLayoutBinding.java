/*
 * Holds the views of a list layout rooted in an InsetAwareLinearLayout: a RecyclerView of items,
 * content, summary and button containers, an overlay RelativeLayout, detail and total texts, a
 * medium-weight text kept as addNetworkViaIp, and a nested DetailsToolbarBinding kept as
 * printToolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final DetailsToolbarBinding printToolbar;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final RobotoRegularTextView detailText;

    @NonNull
    public final RobotoMediumTextView addNetworkViaIp;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final InsetAwareLinearLayout root;

    @NonNull
    public final LinearLayout summaryContainer;

    @NonNull
    public final RobotoMediumTextView totalTextView;

    /**
     * Fields are filled by position. The two RobotoMediumTextView arguments go to addNetworkViaIp
     * and then totalTextView. The three LinearLayout arguments go to contentContainer,
     * summaryContainer and buttonContainer, in that order. Because these types repeat, a reordered
     * call still compiles but attaches views to the wrong fields, so call sites must match this
     * sequence.
     */
    public ListLayoutBinding(@NonNull InsetAwareLinearLayout insetAwareLinearLayout, @NonNull RobotoMediumTextView robotoMediumTextView, @NonNull LinearLayout linearLayout, @NonNull DetailsToolbarBinding detailsToolbarBinding, @NonNull RelativeLayout relativeLayout, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull RobotoMediumTextView robotoMediumTextView2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView) {
        this.root = insetAwareLinearLayout;
        this.addNetworkViaIp = robotoMediumTextView;
        this.contentContainer = linearLayout;
        this.printToolbar = detailsToolbarBinding;
        this.overlayLayout = relativeLayout;
        this.detailText = robotoRegularTextView;
        this.totalTextView = robotoMediumTextView2;
        this.summaryContainer = linearLayout2;
        this.buttonContainer = linearLayout3;
        this.itemList = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
