/*
 * Holds typed references to a card layout and its three text views so callers reach them without
 * repeated id lookups. A binding is made either by inflate, which builds the view tree from the
 * schedule_demo layout and passes its root to bind, or by calling bind on a tree that is already
 * inflated. bind confirms each required child exists before calling the constructor, so a binding
 * returned by bind has all four references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/schedule_demo.xml.
 */
public final class ScheduleDemoBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RobotoRegularTextView demoMessage;

    @NonNull
    public final RobotoMediumTextView demoTitle;

    @NonNull
    public final RobotoMediumTextView scheduleDemo;

    public ScheduleDemoBinding(@NonNull MaterialCardView rootView, @NonNull RobotoRegularTextView demoMessage, @NonNull RobotoMediumTextView demoTitle, @NonNull RobotoMediumTextView scheduleDemo) {
        this.rootView = rootView;
        this.demoMessage = demoMessage;
        this.demoTitle = demoTitle;
        this.scheduleDemo = scheduleDemo;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from the parent's
        // type, while false makes inflate return the layout's own root rather than the parent,
        // which bind needs; attaching is then done by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.schedule_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ScheduleDemoBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so after a break it names the first absent child;
        // for example, with demo_message found but demo_title absent, the exception reports
        // demo_title and schedule_demo is never looked up.
        int id;
        missingId: {
            id = R.id.demo_message;
            RobotoRegularTextView demoMessage = ViewBindings.findChildViewById(rootView, id);
            if (demoMessage == null) {
                break missingId;
            }
            id = R.id.demo_title;
            RobotoMediumTextView demoTitle = ViewBindings.findChildViewById(rootView, id);
            if (demoTitle == null) {
                break missingId;
            }
            id = R.id.schedule_demo;
            RobotoMediumTextView scheduleDemo = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDemo == null) {
                break missingId;
            }
            // The cast requires the layout root to be a MaterialCardView; any other root type
            // throws ClassCastException here.
            return new ScheduleDemoBinding((MaterialCardView) rootView, demoMessage, demoTitle, scheduleDemo);
        }
        // getResourceName returns the full "package:type/entry" name, so the message shows the
        // id's name instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
