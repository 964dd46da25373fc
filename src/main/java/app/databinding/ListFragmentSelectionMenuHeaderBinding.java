/*
 * Gives typed access to a header layout holding one cancel Button, so callers avoid their own id
 * lookups. inflate builds the view tree and passes its root to bind, which resolves the button and
 * either returns a binding or throws naming the id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/list_fragment_selection_menu_header.xml: the header of a list's
 * multi-select menu, with the button that leaves selection.
 */
public final class ListFragmentSelectionMenuHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    public ListFragmentSelectionMenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentSelectionMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated view and not the
        // parent, while a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.list_fragment_selection_menu_header, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentSelectionMenuHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            // The cast needs the layout's root element to be a LinearLayout; any other root type
            // raises ClassCastException.
            return new ListFragmentSelectionMenuHeaderBinding((LinearLayout) rootView, btnCancel);
        }
        // This point is reached only through the break, so id still holds the one lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
