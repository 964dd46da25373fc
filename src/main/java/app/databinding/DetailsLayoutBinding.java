/*
 * Wraps a RelativeLayout detail screen made of several containers, a card, an icon, a set of text
 * views and three nested bindings for included progress, footer and summary layouts. bind resolves
 * every required child by id in a fixed order and builds the holder. It then fills the optional
 * loadingView, because the constructor does not take it. A missing required child stops the lookup
 * and raises a NullPointerException that names the view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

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

    /**
     * Binding of the layout included as footer_view, resolved by ToolbarBinding3.bind.
     */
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

    /**
     * Bound from the view with id progress_bar_include. Unlike loadingView it is required, and
     * bind fails without it.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    /** The details' own loader (layouts with a loading_view include); null where the layout has none. */
    @androidx.annotation.Nullable
    public ProgressBarBinding loadingView;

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

    /**
     * Looked up by the id total_amount_text.
     */
    @NonNull
    public final RobotoMediumTextView totalText;

    /**
     * The 19 arguments arrive in an order different from the field declarations, and types repeat:
     * four regular-weight texts (title, date, amount, balance), three LinearLayouts (header,
     * status, items), two RelativeLayouts (root, bottom), two inset-aware layouts (info, detail)
     * and two medium-weight texts (name, total). Only the position of each argument decides which
     * field it fills, so bind must pass them in exactly this sequence. loadingView is not a
     * parameter and stays null until bind sets it.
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
        this.progressBar = progressBarBinding;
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

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // A break leaves this block and skips the return inside it, so the code after the block
        // runs only when a required child is missing.
        missingId: {
            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.info_container;
            InsetAwareLinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }
            id = R.id.bottom_container;
            RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.detail_container;
            InsetAwareLinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.title_text;
            RobotoRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.status_container;
            LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.name_text;
            RobotoMediumTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.progress_bar_include;
            // The included progress layout is fetched as a plain View because its children are
            // resolved by its own binding.
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it does happens even
            // if a later required view then turns out to be missing.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.date_text;
            RobotoRegularTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.items_container;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }
            id = R.id.amount_text;
            RobotoRegularTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.footer_view;
            // The footer include, like the progress one, is found as a View and handed to its own
            // binding class.
            View footerViewView = ViewBindings.findChildViewById(rootView, id);
            if (footerViewView == null) {
                break missingId;
            }
            ToolbarBinding3 footerView = ToolbarBinding3.bind(footerViewView);
            id = R.id.balance_text;
            RobotoRegularTextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            // The field is named totalText, but the id looked up is total_amount_text; renaming
            // either side breaks the lookup.
            id = R.id.total_amount_text;
            RobotoMediumTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.summary_view;
            // The summary include is the last required child checked.
            View summaryViewView = ViewBindings.findChildViewById(rootView, id);
            if (summaryViewView == null) {
                break missingId;
            }
            SummaryBinding summaryView = SummaryBinding.bind(summaryViewView);
            // rootView is cast to RelativeLayout here, so passing a root of another type throws
            // ClassCastException even when every child is present.
            DetailsLayoutBinding binding = new DetailsLayoutBinding((RelativeLayout) rootView, headerContainer, infoContainer, bottomContainer, detailContainer, iconView, titleText, statusContainer, cardView, nameText, frameContainer, progressBar, dateText, itemsContainer, amountText, footerView, balanceText, totalText, summaryView);
            // loading_view is looked up only after every required child succeeded. When it is
            // absent the field is set to null and no exception is thrown.
            View loadingViewView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
            binding.loadingView = loadingViewView != null ? ProgressBarBinding.bind(loadingViewView) : null;
            return binding;
        }
        // getResourceName returns the package:type/entry form. If date_text were missing, the
        // message would end with the app package followed by ":id/date_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
