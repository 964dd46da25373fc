/*
 * Binds the header row of a bottom sheet. bind requires four children and stops at the first
 * missing one, throwing NullPointerException with its resource name. The constructor then adds the
 * optional subtitle. BottomSheetBinding builds one of these from its header child, so a missing
 * header child makes that binding fail as well.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/bottom_sheet_header.xml.
 */
public final class BottomSheetHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Optional: null when the layout has no subtitle id, because only the four constructor
     * parameters are checked.
     */
    @NonNull
    public final TextView subtitle;

    public BottomSheetHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button closeButton, @NonNull TextView titleText, @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.title = title;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitle = rootView.findViewById(R.id.subtitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params. When attachToParent is true
        // the view is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BottomSheetHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on a break it names the view that failed. Lookups run
        // title, close_button, title_text, close_icon, and only the first absent one is reported.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new BottomSheetHeaderBinding((LinearLayout) rootView, title, closeButton, titleText, closeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
