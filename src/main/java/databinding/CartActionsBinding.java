/*
 * Binds the cart actions bar: a close icon, a ComposeView (composeSwipeToClear), two action
 * layouts and an inner view with id root. bind looks up the five children in order and stops at
 * the first absent one, reporting its resource name. inflate only builds the tree and delegates to
 * bind. The binding holds the views and sets no content on the ComposeView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * View binding for res/layout/cart_actions.xml.
 */
public final class CartActionsBinding implements ViewBinding {
    /**
     * The outer root, returned by getRoot; it is a different object from the root field, which is
     * an InsetAwareLinearLayout found among its descendants.
     */
    @NonNull
    public final InsetAwareLinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ComposeView composeSwipeToClear;

    @NonNull
    public final LinearLayout invoiceActions;

    @NonNull
    public final LinearLayout invoiceActionsLayout;

    /**
     * Despite its name this is not what getRoot returns; it is the view with id root inside the
     * tree. ViewBindings.findChildViewById searches only the root's children and their subtrees,
     * so it cannot return rootView itself.
     */
    @NonNull
    public final InsetAwareLinearLayout root;

    public CartActionsBinding(@NonNull InsetAwareLinearLayout rootView, @NonNull AppCompatImageView close, @NonNull ComposeView composeSwipeToClear, @NonNull LinearLayout invoiceActions, @NonNull LinearLayout invoiceActionsLayout, @NonNull InsetAwareLinearLayout root) {
        this.rootView = rootView;
        this.close = close;
        this.composeSwipeToClear = composeSwipeToClear;
        this.invoiceActions = invoiceActions;
        this.invoiceActionsLayout = invoiceActionsLayout;
        this.root = root;
    }

    @Override
    @NonNull
    public InsetAwareLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only; attachToParent true with a null parent throws
        // from addView.
        View root = inflater.inflate(R.layout.cart_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CartActionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // This id is camel case, unlike the snake_case ids around it, so an error for it names
            // composeSwipeToClear in that form.
            id = R.id.composeSwipeToClear;
            ComposeView composeSwipeToClear = ViewBindings.findChildViewById(rootView, id);
            if (composeSwipeToClear == null) {
                break missingId;
            }
            id = R.id.invoice_actions;
            LinearLayout invoiceActions = ViewBindings.findChildViewById(rootView, id);
            if (invoiceActions == null) {
                break missingId;
            }
            id = R.id.invoice_actions_layout;
            LinearLayout invoiceActionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (invoiceActionsLayout == null) {
                break missingId;
            }
            // Looked up last; if any earlier child is missing, this lookup never runs.
            id = R.id.root;
            InsetAwareLinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }
            // Both the outer cast and the inner root must be InsetAwareLinearLayout, and they are
            // two different views.
            return new CartActionsBinding((InsetAwareLinearLayout) rootView, close, composeSwipeToClear, invoiceActions, invoiceActionsLayout, root);
        }
        // The resource name is built only on failure, so a successful bind does no string work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
