/*
 * Binds the list's bottom layout: a parent group, a create-transaction view and a button row, all
 * under a LinearLayout root. inflate builds the tree and hands it to bind, which looks up the
 * three children in order and throws naming the first one missing. ListFragmentBinding also calls
 * bind on its bottom_layout include, so these checks run whenever that binding is built.
 */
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
 * View binding for res/layout/list_fragment_bottom_layout.xml.
 */
public final class ListFragmentBottomLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The LinearLayout under ll_parent_group; a view of another type there fails the cast in bind.
     */
    @NonNull
    public final LinearLayout llParentGroup;

    /**
     * A plain View, so any widget type under btn_create_transaction is accepted.
     */
    @NonNull
    public final View btnCreateTransaction;

    /** The row the list's action buttons are added to. */
    @NonNull
    public final LinearLayout llButtonGroup;

    /**
     * Public; stores the references as given, without the lookups and checks bind performs.
     */
    public ListFragmentBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParentGroup, @NonNull View btnCreateTransaction, @NonNull LinearLayout llButtonGroup) {
        this.rootView = rootView;
        this.llParentGroup = llParentGroup;
        this.btnCreateTransaction = btnCreateTransaction;
        this.llButtonGroup = llButtonGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.list_fragment_bottom_layout, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentBottomLayoutBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the missing view.
        int id;
        // Each null lookup breaks out to the single throw below instead of repeating it.
        missingId: {
            // Lookup order sets which id is reported. If ll_parent_group and ll_button_group are
            // both absent, ll_parent_group is named.
            id = R.id.ll_parent_group;
            LinearLayout llParentGroup = ViewBindings.findChildViewById(rootView, id);
            if (llParentGroup == null) {
                break missingId;
            }
            id = R.id.btn_create_transaction;
            View btnCreateTransaction = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTransaction == null) {
                break missingId;
            }
            id = R.id.ll_button_group;
            LinearLayout llButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (llButtonGroup == null) {
                break missingId;
            }
            // Reached only when all three children are found. The root must be a LinearLayout for
            // the cast.
            return new ListFragmentBottomLayoutBinding((LinearLayout) rootView, llParentGroup, btnCreateTransaction, llButtonGroup);
        }
        // For example, a missing button row gives a message ending in id/ll_button_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
