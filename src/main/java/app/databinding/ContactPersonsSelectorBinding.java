/*
 * Gathers nine views with the LinearLayout root: a title, a close button, a search field, a count
 * label, an add label, a RecyclerView list, a ViewStub, and configure and save buttons. Both
 * inflate overloads inflate the layout detached, attach it by hand when asked, and hand the root
 * to bind. bind looks up every view by id in a fixed order and either builds the binding or
 * throws, naming the first id it did not find. The class keeps no state beyond these final
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_persons_selector.xml: the contact persons a transaction is sent to: search, the list with a checkbox each, add, configure and save
 */
public final class ContactPersonsSelectorBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final RecyclerView contactPersonList;

    /**
     * As a ViewStub it stays in the tree only until inflated; after that it is replaced, and this
     * reference no longer points at a child.
     */
    @NonNull
    public final ViewStub emptyStateStub;

    @NonNull
    public final Button configureButton;

    @NonNull
    public final Button saveButton;

    public ContactPersonsSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageButton closeButton, @NonNull EditText searchInput, @NonNull TextView selectedCount, @NonNull TextView addButton, @NonNull RecyclerView contactPersonList, @NonNull ViewStub emptyStateStub, @NonNull Button configureButton, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.title = title;
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.selectedCount = selectedCount;
        this.addButton = addButton;
        this.contactPersonList = contactPersonList;
        this.emptyStateStub = emptyStateStub;
        this.configureButton = configureButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactPersonsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactPersonsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout's own root, which bind
        // needs; a given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.contact_persons_selector, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactPersonsSelectorBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after any break it names the view that
        // was missing.
        int id;
        // Each failed lookup leaves this labeled block and falls through to the error below. For
        // example, if both search_input and save_button are absent, the checks stop at
        // search_input and only that name is reported.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.selected_count;
            TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
            if (selectedCount == null) {
                break missingId;
            }
            id = R.id.add_button;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.contact_person_list;
            RecyclerView contactPersonList = ViewBindings.findChildViewById(rootView, id);
            if (contactPersonList == null) {
                break missingId;
            }
            id = R.id.empty_state_stub;
            ViewStub emptyStateStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateStub == null) {
                break missingId;
            }
            id = R.id.configure_button;
            Button configureButton = ViewBindings.findChildViewById(rootView, id);
            if (configureButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Reached only when all nine lookups found a view. The results of findChildViewById
            // are cast to each field's type, so a view of another type under a matching id fails
            // with ClassCastException, not through the missing-id path.
            return new ContactPersonsSelectorBinding((LinearLayout) rootView, title, closeButton, searchInput, selectedCount, addButton, contactPersonList, emptyStateStub, configureButton, saveButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
