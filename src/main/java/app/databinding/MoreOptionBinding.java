/*
 * Wraps a relative layout that must contain a more_option image view, checked in bind, and returns
 * that layout as its root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;

public final class MoreOptionBinding implements ViewBinding {

    @NonNull

    public final RelativeLayout rootLayout;

    public MoreOptionBinding(@NonNull RelativeLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static MoreOptionBinding bind(@NonNull View rootView) {
        // The child is only checked, not kept; if it is absent, a NullPointerException names its
        // resource, and a root that is not a RelativeLayout fails the cast.
        ImageView findChildViewById = ViewBindings.findChildViewById(rootView, R.id.more_option);
        if (findChildViewById != null) {
            return new MoreOptionBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more_option)));
    }

}
