/*
 * Wraps the notes layout: a LinearLayout root with three text views and add, edit and remove
 * icons. inflate creates the views and passes them to bind, which finds the six children by id in
 * order and stops at the first one missing. It then throws a NullPointerException naming that id,
 * so a binding is returned only when every view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/notes.xml.
 */
public final class NotesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView revenueRecognitionRuleText;

    @NonNull
    public final TextView deferredAccountText;

    @NonNull
    public final TextView contentLayout;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final ImageView removeButton;

    /**
     * The fields are assigned in a different order from the parameters, which has no effect since
     * each is written once.
     */
    public NotesBinding(@NonNull LinearLayout rootView, @NonNull TextView revenueRecognitionRuleText, @NonNull TextView deferredAccountText, @NonNull TextView contentLayout, @NonNull ImageView addButton, @NonNull ImageView editButton, @NonNull ImageView removeButton) {
        this.removeButton = removeButton;
        this.editButton = editButton;
        this.addButton = addButton;
        this.rootView = rootView;
        this.revenueRecognitionRuleText = revenueRecognitionRuleText;
        this.deferredAccountText = deferredAccountText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, the root is added to the parent
        // afterward, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static NotesBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the labeled block with id still holding the child that was
        // not found.
        int id;
        missingId: {
            // The lookups run in this order: the two texts, content_layout, then the add, edit and
            // remove icons. For example, if both edit_button and remove_button are absent,
            // edit_button is the one reported.
            id = R.id.revenue_recognition_rule_text;
            TextView revenueRecognitionRuleText = ViewBindings.findChildViewById(rootView, id);
            if (revenueRecognitionRuleText == null) {
                break missingId;
            }
            id = R.id.deferred_account_text;
            TextView deferredAccountText = ViewBindings.findChildViewById(rootView, id);
            if (deferredAccountText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            TextView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.add_button;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.edit_button;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.remove_button;
            ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            // Reached only when all six children are found. The root must be a LinearLayout for
            // the cast.
            return new NotesBinding((LinearLayout) rootView, revenueRecognitionRuleText, deferredAccountText, contentLayout, addButton, editButton, removeButton);
        }
        // Turns the id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
