/*
 * Wraps the stock include layout: a LinearLayout root with a required container child and a
 * required text child. The inflate overloads both end in bind, which resolves the two children in
 * order and throws, naming the first one that is absent.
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
 * View binding for res/layout/item_stock_include.xml.
 */
public final class ItemStockIncludeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView text;

    public ItemStockIncludeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards yields the inflated root itself, not the
        // parent, for bind. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_stock_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemStockIncludeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order: container, then text. A break leaves id at the lookup that failed.
        // For example, when container is present but text is missing, R.id.text's resource name is
        // reported.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, so any other root type fails with
            // ClassCastException.
            return new ItemStockIncludeBinding((LinearLayout) rootView, container, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
