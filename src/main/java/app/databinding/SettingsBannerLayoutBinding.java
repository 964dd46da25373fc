/*
 * Binds the settings banner layout: a card holding an icon, a title and a description. bind walks
 * these four children through nested null checks instead of a labelled block. Each level
 * overwrites id before its lookup, so when a branch fails, the code after the nesting reports the
 * first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/settings_banner_layout.xml.
 */
public final class SettingsBannerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cvSettingsBanner;

    @NonNull
    public final ImageView ivBannerIcon;

    @NonNull
    public final TextView tvBannerDescription;

    @NonNull
    public final TextView tvBannerTitle;

    public SettingsBannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvSettingsBanner,
            @NonNull ImageView ivBannerIcon, @NonNull TextView tvBannerDescription, @NonNull TextView tvBannerTitle) {
        this.rootView = rootView;
        this.cvSettingsBanner = cvSettingsBanner;
        this.ivBannerIcon = ivBannerIcon;
        this.tvBannerDescription = tvBannerDescription;
        this.tvBannerTitle = tvBannerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so parent contributes layout params only; attaching
        // is left to the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SettingsBannerLayoutBinding bind(@NonNull View rootView) {
        // An explicit guard for a null root, throwing with the message rootView before any lookup
        // or getResources call is made.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The order of lookups matters only for which id is reported: with the card present but
        // the icon absent, id is iv_banner_icon when control falls through.
        int id = R.id.cv_settings_banner;
        MaterialCardView cvSettingsBanner = ViewBindings.findChildViewById(rootView, id);
        if (cvSettingsBanner != null) {
            id = R.id.iv_banner_icon;
            ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerIcon != null) {
                id = R.id.tv_banner_description;
                TextView tvBannerDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvBannerDescription != null) {
                    id = R.id.tv_banner_title;
                    TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvBannerTitle != null) {
                        // Reached only when all four lookups succeed; the cast requires the root
                        // to be a LinearLayout.
                        return new SettingsBannerLayoutBinding((LinearLayout) rootView, cvSettingsBanner, ivBannerIcon,
                                tvBannerDescription, tvBannerTitle);
                    }
                }
            }
        }
        // Reached whenever any nested check fails; getResourceName turns the integer id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
