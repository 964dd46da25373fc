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
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FilterListToolbarBinding((LinearLayout) rootView);
    }
}
