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

/**
 * View binding for res/layout/first_level_line_item.xml.
 */
public final class FirstLevelLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView childRecycler;

    public FirstLevelLineItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRecycler) {
        this.rootView = rootView;
        this.childRecycler = childRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstLevelLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstLevelLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.first_level_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FirstLevelLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.child_recycler;
            RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
            if (childRecycler == null) {
                break missingId;
            }
            return new FirstLevelLineItemBinding((LinearLayout) rootView, childRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
