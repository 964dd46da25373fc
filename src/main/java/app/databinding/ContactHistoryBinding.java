/*
 * Binds the contact_history layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds the required header and list and calls the constructor. The constructor then
 * fills the history header and the second list itself by searching from the root. The recyclerView
 * and historyRecyclerView fields are both looked up by the id history_recycler_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;

/**
 * View binding for res/layout/contact_history.xml.
 */
public final class ContactHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleLayoutBinding headerBinding;

    @NonNull
    public final InsetAwareRecyclerView recyclerView;

    @NonNull
    public final ContactHistoryHistoryHeaderBinding historyHeader;

    @NonNull
    public final RecyclerView historyRecyclerView;

    public ContactHistoryBinding(@NonNull LinearLayout rootView, @NonNull TitleLayoutBinding headerBinding, @NonNull InsetAwareRecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        // The header is bound here rather than in bind, so every construction, including a direct
        // call, needs a history_header view under the root that holds title and close_button, or
        // the nested bind throws.
        this.historyHeader = ContactHistoryHistoryHeaderBinding.bind(rootView.findViewById(R.id.history_header));
        // findViewById also matches the root itself and any depth, and uses the same id bind used
        // for recyclerView.
        this.historyRecyclerView = rootView.findViewById(R.id.history_recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false only lets the inflater build layout params for it;
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.contact_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_binding;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            TitleLayoutBinding headerBinding = TitleLayoutBinding.bind(headerBindingView);
            id = R.id.history_recycler_view;
            InsetAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here instead of the
            // missing-view error.
            return new ContactHistoryBinding((LinearLayout) rootView, headerBinding, recyclerView);
        }
        // id still holds the id that failed, so with both views absent the message names
        // header_binding, which is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
