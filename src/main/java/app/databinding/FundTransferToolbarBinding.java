package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/fund_transfer_toolbar.xml: a Toolbar (the screens set it as their
 * action bar) with its own title text.
 */
public final class FundTransferToolbarBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final TextView title;

    /** The toolbar itself (the root), for callers that set it up as the action bar. */
    @NonNull
    public final Toolbar toolbar;

    public FundTransferToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
        this.toolbar = rootView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static FundTransferToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundTransferToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fund_transfer_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FundTransferToolbarBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FundTransferToolbarBinding((Toolbar) rootView, title);
    }
}
