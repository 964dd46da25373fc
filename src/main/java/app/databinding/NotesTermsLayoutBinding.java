/*
 * Wraps the notes-and-terms layout: a LinearLayout root with a single select-all text view.
 * inflate builds it and calls bind, which looks up that one child and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/notes_terms_layout.xml.
 */
public final class NotesTermsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView selectAllToggle;

    public NotesTermsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView selectAllToggle) {
        this.rootView = rootView;
        this.selectAllToggle = selectAllToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotesTermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotesTermsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When attachToParent is true, the parent must be non-null for the
        // addView that follows.
        View root = inflater.inflate(R.layout.notes_terms_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static NotesTermsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With only one child to check, the block can break only at select_all_toggle, and so that
        // is the only name the error can report.
        missingId: {
            id = R.id.select_all_toggle;
            TextView selectAllToggle = ViewBindings.findChildViewById(rootView, id);
            if (selectAllToggle == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new NotesTermsLayoutBinding((LinearLayout) rootView, selectAllToggle);
        }
        // getResourceName gives the message the id's resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
