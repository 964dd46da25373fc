/*
 * Binds a title bar layout with nine required children, four text views, four buttons and one
 * card, each found by id beneath the root. inflate builds the tree and hands it to bind; bind
 * checks every id in a fixed sequence and only then calls the constructor, so a returned binding
 * never holds a null field. A layout missing any of these views cannot be bound at all.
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
 * View binding for res/layout/title_layout.xml.
 */
public final class TitleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores references only; it performs no lookup or validation of its own, which bind does
     * before calling it.
     */
    public TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Button closeButton, @NonNull Button backButton, @NonNull TextView title, @NonNull Button saveButton, @NonNull TextView countLabel, @NonNull Button actionButton, @NonNull MaterialCardView cardView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.title = title;
        this.saveButton = saveButton;
        this.countLabel = countLabel;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; when attachToParent is true the root is
        // added afterwards, and a null parent then throws.
        View root = inflater.inflate(R.layout.title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TitleLayoutBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the failure path outside the labeled block reports the
        // right view.
        int id;
        missingId: {
            // title_text, title and title_view are three distinct ids, each required, so a layout
            // keeping only one of them fails at the first one absent.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.count_label;
            TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // All nine lookups passed; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new TitleLayoutBinding((LinearLayout) rootView, titleText, closeButton, backButton, title, saveButton, countLabel, actionButton, cardView, titleView);
        }
        // Example: with title_text, close_button and back_button present but title absent, the
        // break leaves id at R.id.title, so the message names that id even if later views such as
        // save_button are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
