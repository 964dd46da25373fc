/*
 * Holds typed references to the eleven child views of the common_spinner_bottom_sheet layout and
 * its root, so the selection sheet can reach them without repeated lookups. inflate builds the
 * view tree without attaching it, adds it to the parent if asked, and then hands it to bind. bind
 * finds each child by id in a fixed order and builds the instance only when every one is present.
 * The root is cast to LinearLayout, so the layout's top element must be one. Every field is final
 * and set once in the private constructor, so a binding always matches exactly one inflated tree.
 */
package com.zoho.invoice.handler.spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding of layout common_spinner_bottom_sheet, written like the generated ones.
 */
public final class CommonSpinnerBottomSheetBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot; bind casts whatever view it is given to
     * this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ListView list;

    @NonNull
    public final LinearLayout valueLayout;

    @NonNull
    public final EditText valueEditText;

    @NonNull
    public final Button valueSaveButton;

    @NonNull
    public final TextView addNewButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private CommonSpinnerBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout searchLayout,
            @NonNull EditText searchEdit, @NonNull ImageView clearButton, @NonNull ListView list, @NonNull LinearLayout valueLayout,
            @NonNull EditText valueEditText, @NonNull Button valueSaveButton, @NonNull TextView addNewButton, @NonNull Button actionButton,
            @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.title = title;
        this.searchLayout = searchLayout;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.list = list;
        this.valueLayout = valueLayout;
        this.valueEditText = valueEditText;
        this.valueSaveButton = valueSaveButton;
        this.addNewButton = addNewButton;
        this.actionButton = actionButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonSpinnerBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses the parent to build the root's layout
        // params, and the call returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.common_spinner_bottom_sheet, parent, false);
        // A true attachToParent needs a non-null parent, because the parent is only dereferenced
        // on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CommonSpinnerBottomSheetBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below; the only
        // normal exit is the return at its end.
        missingId: {
            id = R.id.spinner_title;
            // findChildViewById searches below rootView for the id and returns null when no view
            // has it.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.spinner_search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.spinner_search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }
            id = R.id.spinner_clear_button;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.spinner_list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.spinner_value_layout;
            LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueLayout == null) {
                break missingId;
            }
            id = R.id.spinner_value_edit_text;
            EditText valueEditText = ViewBindings.findChildViewById(rootView, id);
            if (valueEditText == null) {
                break missingId;
            }
            id = R.id.spinner_value_save_button;
            Button valueSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (valueSaveButton == null) {
                break missingId;
            }
            id = R.id.spinner_add_new_button;
            TextView addNewButton = ViewBindings.findChildViewById(rootView, id);
            if (addNewButton == null) {
                break missingId;
            }
            id = R.id.spinner_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.spinner_loading;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // This line is reached only when all eleven lookups succeeded; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new CommonSpinnerBottomSheetBinding((LinearLayout) rootView, title, searchLayout, searchEdit, clearButton, list,
                    valueLayout, valueEditText, valueSaveButton, addNewButton, actionButton, loadingView);
        }
        // getResourceName turns the failing id into its full package:type/entry name; for example,
        // an absent spinner_loading is reported under that entry.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A layout that lacks a required id therefore fails at bind time with the view named,
        // instead of later at its first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
