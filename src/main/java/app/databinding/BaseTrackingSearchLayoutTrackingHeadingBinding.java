/*
 * Holds typed references to the tracking heading section: a LinearLayout root, five texts for
 * titles and storage names, an info icon, a done view, a close icon and a card. inflate builds the
 * view tree and passes its root to bind. bind looks up the nine children in a fixed order and
 * returns a new binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id that is missing. Nothing is shared between instances.
 */
package app.databinding;

import com.google.android.material.card.MaterialCardView;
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
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/base_tracking_search_layout_tracking_heading.xml.
 */
public final class BaseTrackingSearchLayoutTrackingHeadingBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given view to LinearLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared and checked as a TextView despite its name; a view of another type under this id
     * makes the lookup's cast fail.
     */
    @NonNull
    public final TextView layoutSourceStorageName;

    @NonNull
    public final TextView tvStorageTitle;

    @NonNull
    public final TextView tvStorageName;

    @NonNull
    public final TextView tvBatchInformationTitle;

    @NonNull
    public final ImageView ivInfoIcon;

    /**
     * Typed as a plain View, so only View methods are available without a further cast.
     */
    @NonNull
    public final View btnDone;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MaterialCardView cardBatchInformation;

    /**
     * Just stores the ten references; it is bind's lookups that make the non-null annotations
     * hold.
     */
    public BaseTrackingSearchLayoutTrackingHeadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView layoutSourceStorageName, @NonNull TextView tvStorageTitle, @NonNull TextView tvStorageName, @NonNull TextView tvBatchInformationTitle, @NonNull ImageView ivInfoIcon, @NonNull View btnDone, @NonNull ImageView ivClose, @NonNull MaterialCardView cardBatchInformation) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.layoutSourceStorageName = layoutSourceStorageName;
        this.tvStorageTitle = tvStorageTitle;
        this.tvStorageName = tvStorageName;
        this.tvBatchInformationTitle = tvBatchInformationTitle;
        this.ivInfoIcon = ivInfoIcon;
        this.btnDone = btnDone;
        this.ivClose = ivClose;
        this.cardBatchInformation = cardBatchInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTrackingSearchLayoutTrackingHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTrackingSearchLayoutTrackingHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so that bind receives the layout
        // root rather than the parent; a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.base_tracking_search_layout_tracking_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BaseTrackingSearchLayoutTrackingHeadingBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so after a break id is the first child not found.
        // If tv_title through tv_batch_information_title are present but iv_info_icon is not, the
        // message names iv_info_icon, and btn_done, iv_close and the card are never checked.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.layout_source_storage_name;
            TextView layoutSourceStorageName = ViewBindings.findChildViewById(rootView, id);
            if (layoutSourceStorageName == null) {
                break missingId;
            }
            id = R.id.tv_storage_title;
            TextView tvStorageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageTitle == null) {
                break missingId;
            }
            id = R.id.tv_storage_name;
            TextView tvStorageName = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageName == null) {
                break missingId;
            }
            id = R.id.tv_batch_information_title;
            TextView tvBatchInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchInformationTitle == null) {
                break missingId;
            }
            id = R.id.iv_info_icon;
            ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoIcon == null) {
                break missingId;
            }
            id = R.id.btn_done;
            View btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.card_batch_information;
            MaterialCardView cardBatchInformation = ViewBindings.findChildViewById(rootView, id);
            if (cardBatchInformation == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed; the root's cast happens here, after the
            // children.
            return new BaseTrackingSearchLayoutTrackingHeadingBinding((LinearLayout) rootView, tvTitle, layoutSourceStorageName, tvStorageTitle, tvStorageName, tvBatchInformationTitle, ivInfoIcon, btnDone, ivClose, cardBatchInformation);
        }
        // Converts the failing int id to its resource name, so the error identifies the view by
        // name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
