/*
 * Inflates the contact more-details layout and holds its root LinearLayout and the child with id
 * command. Both inflate overloads inflate the layout without attaching it, and add the root to the
 * parent only when asked. Both end in bind, which looks up the required child before building the
 * binding.
 */
package com.payment.commands;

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
 * View binding for res/layout/contact_more_details.xml.
 */
public final class ContactMoreDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View command;

    public ContactMoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull View command) {
        this.rootView = rootView;
        this.command = command;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root afterwards means a null parent is fine when
        // attachToParent is false. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.contact_more_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactMoreDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a missing child break out to the shared error path below. id
        // still holds the id that was being looked up.
        missingId: {
            id = R.id.command;
            View command = ViewBindings.findChildViewById(rootView, id);
            if (command == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the view passed in is not a LinearLayout.
            return new ContactMoreDetailsBinding((LinearLayout) rootView, command);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
