package app.databinding;

import com.zoho.invoice.common.BarcodeScannerView;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/included_row.xml.
 */
public class IncludedRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final View sectionView;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final TextView titleView;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final LinearLayout emptyContainer;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final Button selectedButton;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final TextView emptyText;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final View emptyAction;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final LinearLayout scannerContainer;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final BarcodeScannerView scannerView;

    /** Null in a section row without this part (see the five-view constructor). */
    @Nullable
    public final View divider;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View clickTarget;

    @NonNull
    public final View arrowView;

    public IncludedRowBinding(@NonNull LinearLayout rootView, @NonNull View sectionView, @NonNull TextView titleView, @NonNull LinearLayout emptyContainer, @NonNull Button selectedButton, @NonNull TextView emptyText, @NonNull View emptyAction, @NonNull LinearLayout scannerContainer, @NonNull BarcodeScannerView scannerView, @NonNull View divider, @NonNull TextView labelView, @NonNull ImageView iconView, @NonNull View clickTarget, @NonNull View arrowView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.iconView = iconView;
        this.clickTarget = clickTarget;
        this.arrowView = arrowView;
        this.sectionView = sectionView;
        this.titleView = titleView;
        this.emptyContainer = emptyContainer;
        this.selectedButton = selectedButton;
        this.emptyText = emptyText;
        this.emptyAction = emptyAction;
        this.scannerContainer = scannerContainer;
        this.scannerView = scannerView;
        this.divider = divider;
    }

    /**
     * A section row that has only its root, label, icon, click target and arrow (such as the tracking
     * details selection row); its empty-state, scanner and divider parts are null.
     */
    protected IncludedRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView, @NonNull ImageView iconView, @NonNull View clickTarget, @NonNull View arrowView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.iconView = iconView;
        this.clickTarget = clickTarget;
        this.arrowView = arrowView;
        this.sectionView = null;
        this.titleView = null;
        this.emptyContainer = null;
        this.selectedButton = null;
        this.emptyText = null;
        this.emptyAction = null;
        this.scannerContainer = null;
        this.scannerView = null;
        this.divider = null;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IncludedRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.section_view;
            View sectionView = ViewBindings.findChildViewById(rootView, id);
            if (sectionView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.empty_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.selected_button;
            Button selectedButton = ViewBindings.findChildViewById(rootView, id);
            if (selectedButton == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.empty_action;
            View emptyAction = ViewBindings.findChildViewById(rootView, id);
            if (emptyAction == null) {
                break missingId;
            }
            id = R.id.scanner_container;
            LinearLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (scannerContainer == null) {
                break missingId;
            }
            id = R.id.scanner_view;
            BarcodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.click_target;
            View clickTarget = ViewBindings.findChildViewById(rootView, id);
            if (clickTarget == null) {
                break missingId;
            }
            id = R.id.arrow_view;
            View arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }
            return new IncludedRowBinding((LinearLayout) rootView, sectionView, titleView, emptyContainer, selectedButton, emptyText, emptyAction, scannerContainer, scannerView, divider, labelView, iconView, clickTarget, arrowView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
