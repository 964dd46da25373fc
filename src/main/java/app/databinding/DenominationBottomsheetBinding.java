/*
 * Binds a bottom sheet whose RelativeLayout root holds a fragment container, a material card and a
 * close image. inflate builds the layout and calls bind, which checks the three ids in order and
 * throws naming the first one absent. The public constructor stores the views without checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/denomination_bottomsheet.xml.
 */
public final class DenominationBottomsheetBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bottomSheetFragmentContainer;

    @NonNull
    public final MaterialCardView bottomSheetRootView;

    @NonNull
    public final AppCompatImageView close;

    /**
     * The parameters keep the layout's snake_case ids. Each is copied to the camelCase field for
     * the same id.
     */
    public DenominationBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottom_sheet_fragment_container, @NonNull MaterialCardView bottom_sheet_root_view, @NonNull AppCompatImageView close) {
        this.rootView = rootView;
        this.bottomSheetFragmentContainer = bottom_sheet_fragment_container;
        this.bottomSheetRootView = bottom_sheet_root_view;
        this.close = close;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DenominationBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DenominationBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only lends layout params. With attachToParent
        // the view is added here, which needs a non-null parent.
        View root = inflater.inflate(R.layout.denomination_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DenominationBottomsheetBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the code after it can read the id that
        // failed.
        int id;
        missingId: {
            // The order is the fragment container, then the card, then close. The first null
            // breaks out and skips the rest.
            id = R.id.bottom_sheet_fragment_container;
            FrameLayout bottom_sheet_fragment_container = ViewBindings.findChildViewById(rootView, id);
            if (bottom_sheet_fragment_container == null) {
                break missingId;
            }
            id = R.id.bottom_sheet_root_view;
            MaterialCardView bottom_sheet_root_view = ViewBindings.findChildViewById(rootView, id);
            if (bottom_sheet_root_view == null) {
                break missingId;
            }
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // The root must be a RelativeLayout or this cast throws.
            return new DenominationBottomsheetBinding((RelativeLayout) rootView, bottom_sheet_fragment_container, bottom_sheet_root_view, close);
        }
        // Example: with only close missing, id stays at R.id.close, giving a message that ends
        // with close's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
