/*
 * Wraps the select-all layout: bind needs its one text view and throws with that view's id when it
 * is missing. The inflate overloads inflate the layout and then bind it. ReceiveDetailsBinding
 * binds this layout from its select_all include root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/receive_details_select_all.xml.
 */
public final class ReceiveDetailsSelectAllBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView selectAllText;

    public ReceiveDetailsSelectAllBinding(@NonNull LinearLayout rootView, @NonNull TextView selectAllText) {
        this.rootView = rootView;
        this.selectAllText = selectAllText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveDetailsSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, so the view is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveDetailsSelectAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added only if requested. A true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.receive_details_select_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReceiveDetailsSelectAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.select_all_text;
            // Looked up only under rootView, so this select_all_text does not collide with the
            // receive section's view of the same id.
            TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
            if (selectAllText == null) {
                break missingId;
            }
            // Casts the root to LinearLayout; a different root type throws ClassCastException.
            return new ReceiveDetailsSelectAllBinding((LinearLayout) rootView, selectAllText);
        }
        // Only reachable through the break, so the message always names select_all_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
