/*
 * Gives typed access to the views of a bottom-sheet header layout: a root LinearLayout holding a
 * card, a title and subtitle, a contact label and value row, and a close button. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves every child by id and only then calls the
 * constructor, so it returns a binding only when all seven children were found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.databinding;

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
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/auto_complete_bottom_sheet_header.xml.
 */
public final class AutoCompleteBottomSheetHeaderBinding implements ViewBinding {
    /**
     * The layout's root, cast from the view given to bind; getRoot returns it so the whole header
     * can be added to a parent or used as content.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contactNameValue;

    @NonNull
    public final TextView contactLabel;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout contactLayout;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final MaterialCardView headerCard;

    /**
     * Stores the views as given without checking them; bind is the path that ensures each one was
     * found before this runs.
     */
    public AutoCompleteBottomSheetHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView contactNameValue, @NonNull TextView contactLabel, @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout contactLayout, @NonNull Button closeButton, @NonNull MaterialCardView headerCard) {
        this.rootView = rootView;
        this.contactNameValue = contactNameValue;
        this.contactLabel = contactLabel;
        this.subtitle = subtitle;
        this.title = title;
        this.contactLayout = contactLayout;
        this.closeButton = closeButton;
        this.headerCard = headerCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCompleteBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoCompleteBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout
        // parameters for the root from it, while attaching is done separately below; when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.auto_complete_bottom_sheet_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AutoCompleteBottomSheetHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id being
        // looked up, so the code after the block can name it. Lookups run in a fixed order, so
        // with both contact_name_value and close_button missing only contact_name_value is
        // reported.
        missingId: {
            id = R.id.contact_name_value;
            TextView contactNameValue = ViewBindings.findChildViewById(rootView, id);
            if (contactNameValue == null) {
                break missingId;
            }
            id = R.id.contact_label;
            TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactLabel == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.contact_layout;
            LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactLayout == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.header_card;
            MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }
            return new AutoCompleteBottomSheetHeaderBinding((LinearLayout) rootView, contactNameValue, contactLabel, subtitle, title, contactLayout, closeButton, headerCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
