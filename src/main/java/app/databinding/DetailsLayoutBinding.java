package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * Binding for a RelativeLayout root with nested ToolbarBinding3, ProgressBarBinding and
 * SummaryBinding views, plus plain containers and texts.
 */
public final class DetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final RobotoRegularTextView balanceText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final InsetAwareLinearLayout detailContainer;

    @NonNull
    public final ToolbarBinding3 footerView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final InsetAwareLinearLayout infoContainer;

    @NonNull
    public final ProgressBarBinding loadingView;

    @NonNull
    public final RobotoMediumTextView nameText;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout statusContainer;

    @NonNull
    public final SummaryBinding summaryView;

    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final RobotoMediumTextView totalText;

    /**
     * Nineteen positional arguments, not in field order. Same-type groups keep this order:
     * RelativeLayouts root, bottomContainer; inset layouts info, detail; LinearLayouts header,
     * status, items; regular texts title, date, amount, balance; medium texts name, total.
     */
    public DetailsLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull InsetAwareLinearLayout insetAwareLinearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull InsetAwareLinearLayout insetAwareLinearLayout2, @NonNull ImageView imageView, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull LinearLayout linearLayout2, @NonNull MaterialCardView materialCardView, @NonNull RobotoMediumTextView robotoMediumTextView, @NonNull FrameLayout frameLayout, @NonNull ProgressBarBinding progressBarBinding, @NonNull RobotoRegularTextView robotoRegularTextView2, @NonNull LinearLayout linearLayout3, @NonNull RobotoRegularTextView robotoRegularTextView3, @NonNull ToolbarBinding3 toolbarBinding3, @NonNull RobotoRegularTextView robotoRegularTextView4, @NonNull RobotoMediumTextView robotoMediumTextView2, @NonNull SummaryBinding summaryBinding) {
        this.root = relativeLayout;
        this.headerContainer = linearLayout;
        this.infoContainer = insetAwareLinearLayout;
        this.bottomContainer = relativeLayout2;
        this.detailContainer = insetAwareLinearLayout2;
        this.iconView = imageView;
        this.titleText = robotoRegularTextView;
        this.statusContainer = linearLayout2;
        this.cardView = materialCardView;
        this.nameText = robotoMediumTextView;
        this.frameContainer = frameLayout;
        this.loadingView = progressBarBinding;
        this.dateText = robotoRegularTextView2;
        this.itemsContainer = linearLayout3;
        this.amountText = robotoRegularTextView3;
        this.footerView = toolbarBinding3;
        this.balanceText = robotoRegularTextView4;
        this.totalText = robotoMediumTextView2;
        this.summaryView = summaryBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
