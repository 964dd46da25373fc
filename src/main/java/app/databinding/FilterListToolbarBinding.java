/*
 * Binds the filter list toolbar layout: a LinearLayout root holding a card, a close icon, a
 * subtitle info icon, a select-all text and several title views. bind looks the nine children up
 * in a fixed order and builds the binding through the full constructor, so a binding from bind or
 * inflate has every child set. The one-argument constructor sets only the root and leaves every
 * child field null. A layout missing any child makes bind throw a NullPointerException that names
 * the first missing id.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/filter_list_toolbar.xml.
 */
public final class FilterListToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The child fields are mutable and nullable because the root-only constructor never assigns
     * them. Code holding such a binding must check for null before use.
     */
    @Nullable
    public AppCompatImageView close;

    @Nullable
    public MaterialCardView filterListToolbarCardView;

    @Nullable
    public AppCompatImageView preferredBinSubtitleInfo;

    @Nullable
    public RobotoRegularTextView selectAll;

    @Nullable
    public RobotoRegularTextView subTitle;

    @Nullable
    public RobotoRegularTextView title;

    @Nullable
    public RobotoRegularTextView titleLabel;

    @Nullable
    public LinearLayout titleLayout;

    @Nullable
    public RobotoMediumTextView titleValue;

    /**
     * Only rootView is set here. The nine child fields stay null until something assigns them.
     */
    public FilterListToolbarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public FilterListToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull MaterialCardView filterListToolbarCardView, @NonNull AppCompatImageView preferredBinSubtitleInfo, @NonNull RobotoRegularTextView selectAll, @NonNull RobotoRegularTextView subTitle, @NonNull RobotoRegularTextView title, @NonNull RobotoRegularTextView titleLabel, @NonNull LinearLayout titleLayout, @NonNull RobotoMediumTextView titleValue) {
        this.rootView = rootView;
        this.close = close;
        this.filterListToolbarCardView = filterListToolbarCardView;
        this.preferredBinSubtitleInfo = preferredBinSubtitleInfo;
        this.selectAll = selectAll;
        this.subTitle = subTitle;
        this.title = title;
        this.titleLabel = titleLabel;
        this.titleLayout = titleLayout;
        this.titleValue = titleValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. Attaching is done manually below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.filter_list_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FilterListToolbarBinding bind(@NonNull View rootView) {
        // Fails fast with the argument's name rather than inside a later lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Holds the id of the lookup in progress, so after a break it identifies the child that
        // was not found.
        int id;
        // Each lookup that comes back null breaks out of this labelled block, skipping the
        // constructor and falling through to the error at the end. For example, if the close icon
        // and card are present but preferred_bin_subtitle_info is absent, id holds that id when
        // the block exits.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.filter_list_toolbar_card_view;
            MaterialCardView filterListToolbarCardView = ViewBindings.findChildViewById(rootView, id);
            if (filterListToolbarCardView == null) {
                break missingId;
            }
            id = R.id.preferred_bin_subtitle_info;
            AppCompatImageView preferredBinSubtitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (preferredBinSubtitleInfo == null) {
                break missingId;
            }
            id = R.id.select_all;
            RobotoRegularTextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }
            id = R.id.sub_title;
            RobotoRegularTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoRegularTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title_label;
            RobotoRegularTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.title_value;
            RobotoMediumTextView titleValue = ViewBindings.findChildViewById(rootView, id);
            if (titleValue == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null views. The root cast still
            // throws ClassCastException if the root is not a LinearLayout.
            return new FilterListToolbarBinding((LinearLayout) rootView, close, filterListToolbarCardView, preferredBinSubtitleInfo, selectAll, subTitle, title, titleLabel, titleLayout, titleValue);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
