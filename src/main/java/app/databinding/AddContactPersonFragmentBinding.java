package app.databinding;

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
 * View binding for res/layout/add_contact_person_fragment.xml.
 */
public final class AddContactPersonFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View autoCompleteView;

    public AddContactPersonFragmentBinding(@NonNull LinearLayout rootView, @NonNull View autoCompleteView) {
        this.rootView = rootView;
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_contact_person_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddContactPersonFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.auto_complete_view;
            View autoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteView == null) {
                break missingId;
            }
            return new AddContactPersonFragmentBinding((LinearLayout) rootView, autoCompleteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
