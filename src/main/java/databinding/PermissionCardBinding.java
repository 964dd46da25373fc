/*
 * Binds the permission card layout. inflate creates the card's view tree and passes it to bind,
 * which finds the five required children in a fixed order and stops at the first one that is
 * absent. A returned binding therefore has all six fields non-null. It only stores references, so
 * the caller sets the title, description, button action and the visibility of the done view
 * through these fields for as long as it keeps the binding.
 */
package databinding;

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
 * View binding for res/layout/permission_card.xml: a card with a title, a description, an action
 * button and the view shown once the permission is granted.
 */
public final class PermissionCardBinding implements ViewBinding {
    /**
     * The card itself. bind assumes the root it receives is a MaterialCardView, and the cast
     * throws ClassCastException otherwise.
     */
    @NonNull
    public final MaterialCardView rootView;
    /**
     * The container inside the card, bound separately from the root so its padding or children can
     * be changed without touching the card.
     */
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    /**
     * Typed as Button, so the view with this id in the layout must be a Button or subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView doneView;

    public PermissionCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout cardLayout,
            @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull Button actionButton,
            @NonNull TextView doneView) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
        this.doneView = doneView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no layout params from
        // a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params. The actual add
        // happens just below, and it throws NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.permission_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PermissionCardBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. It starts at the card layout and is
        // overwritten before each later lookup, so after a break it names the view that was not
        // found.
        int id = R.id.card_layout;
        missingId: {
            LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.description_view;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.done_view;
            TextView doneView = ViewBindings.findChildViewById(rootView, id);
            if (doneView == null) {
                break missingId;
            }
            // Reached only when all five lookups found a view, so the constructor's @NonNull
            // promises hold for a binding built here.
            return new PermissionCardBinding((MaterialCardView) rootView, cardLayout, titleView, descriptionView, actionButton, doneView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
