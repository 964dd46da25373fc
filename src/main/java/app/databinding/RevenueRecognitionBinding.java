/*
 * Binds the revenue recognition section, resolving seven children by id. These are the type, rule,
 * schedule and deferred account rows, plus the text views for type, rule and deferred account.
 * inflate builds the view tree and passes its root to bind, which constructs the binding only once
 * every child is found. The schedule row is bound as a layout with no separate text field.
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
 * View binding for res/layout/revenue_recognition.xml.
 */
public final class RevenueRecognitionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout typeLayout;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final LinearLayout ruleLayout;

    @NonNull
    public final LinearLayout scheduleLayout;

    @NonNull
    public final LinearLayout deferredAccountLayout;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView deferredAccountText;

    /**
     * Only stores the views; all lookup and checking happens in bind.
     */
    public RevenueRecognitionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout typeLayout, @NonNull TextView typeText, @NonNull LinearLayout ruleLayout, @NonNull LinearLayout scheduleLayout, @NonNull LinearLayout deferredAccountLayout, @NonNull TextView ruleText, @NonNull TextView deferredAccountText) {
        this.rootView = rootView;
        this.typeLayout = typeLayout;
        this.typeText = typeText;
        this.ruleLayout = ruleLayout;
        this.scheduleLayout = scheduleLayout;
        this.deferredAccountLayout = deferredAccountLayout;
        this.ruleText = ruleText;
        this.deferredAccountText = deferredAccountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevenueRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevenueRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is this layout's root. A requested
        // attach is done afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.revenue_recognition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RevenueRecognitionBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in the order the views appear in the constructor, with id set just
        // before each one, so a break leaves id on the failing view.
        missingId: {
            id = R.id.type_layout;
            LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }
            id = R.id.type_text;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }
            // Example: when type_layout and type_text are present but rule_layout is absent,
            // control leaves the block here with id set to rule_layout. The thrown message ends in
            // id/rule_layout, and later views are not searched.
            id = R.id.rule_layout;
            LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
            if (ruleLayout == null) {
                break missingId;
            }
            id = R.id.schedule_layout;
            LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLayout == null) {
                break missingId;
            }
            id = R.id.deferred_account_layout;
            LinearLayout deferredAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (deferredAccountLayout == null) {
                break missingId;
            }
            id = R.id.rule_text;
            TextView ruleText = ViewBindings.findChildViewById(rootView, id);
            if (ruleText == null) {
                break missingId;
            }
            id = R.id.deferred_account_text;
            TextView deferredAccountText = ViewBindings.findChildViewById(rootView, id);
            if (deferredAccountText == null) {
                break missingId;
            }
            // Reached only when all seven views exist. The root is cast to LinearLayout, so
            // another root type throws ClassCastException.
            return new RevenueRecognitionBinding((LinearLayout) rootView, typeLayout, typeText, ruleLayout, scheduleLayout, deferredAccountLayout, ruleText, deferredAccountText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
