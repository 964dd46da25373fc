/*
 * Exposes a LinearLayout root and three required child views as final fields. The binding is built
 * by inflating the layout resource or by wrapping an already inflated tree. inflate passes the new
 * root to bind, which finds the children one by one and throws on the first missing id rather than
 * returning a partly filled binding.
 */
package app.databinding;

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
 * View binding for res/layout/list_fragment_expanded_menu.xml.
 */
public final class ListFragmentExpandedMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as View rather than a TextView subtype, so the binding accepts any view type with
     * this id.
     */
    @NonNull
    public final View txtImport;

    @NonNull
    public final View txtExport;

    @NonNull
    public final View txtMore;

    public ListFragmentExpandedMenuBinding(@NonNull LinearLayout rootView, @NonNull View txtImport, @NonNull View txtExport, @NonNull View txtMore) {
        this.rootView = rootView;
        this.txtImport = txtImport;
        this.txtExport = txtExport;
        this.txtMore = txtMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentExpandedMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentExpandedMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_fragment_expanded_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentExpandedMenuBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for the error message: import, export, then more are tried, and the
        // first null exits the block with id pointing at it. For example, if txt_more is missing
        // after the other two were found, the error reports R.id.txt_more.
        missingId: {
            id = R.id.txt_import;
            View txtImport = ViewBindings.findChildViewById(rootView, id);
            if (txtImport == null) {
                break missingId;
            }
            id = R.id.txt_export;
            View txtExport = ViewBindings.findChildViewById(rootView, id);
            if (txtExport == null) {
                break missingId;
            }
            id = R.id.txt_more;
            View txtMore = ViewBindings.findChildViewById(rootView, id);
            if (txtMore == null) {
                break missingId;
            }
            return new ListFragmentExpandedMenuBinding((LinearLayout) rootView, txtImport, txtExport, txtMore);
        }
        // getResourceName returns the full package:type/entry form of the id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
