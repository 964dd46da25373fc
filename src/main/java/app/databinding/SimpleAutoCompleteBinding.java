/*
 * Gives typed access to the single text view of the auto-complete layout. inflate builds the view
 * tree and passes it to bind. bind looks up that child, fails with the missing id's resource name,
 * and otherwise casts the root to RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/simple_auto_complete.xml.
 */
public final class SimpleAutoCompleteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RobotoRegularTextView autoCompleteText;

    public SimpleAutoCompleteBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView autoCompleteText) {
        this.rootView = rootView;
        this.autoCompleteText = autoCompleteText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_auto_complete, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SimpleAutoCompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, after the break, it names the view that was not
            // found.
            id = R.id.auto_complete_text;
            RobotoRegularTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteText == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new SimpleAutoCompleteBinding((RelativeLayout) rootView, autoCompleteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
