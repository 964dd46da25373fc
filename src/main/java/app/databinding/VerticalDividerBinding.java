/*
 * Inflates the vertical divider layout and wraps its LinearLayout root, after checking that the
 * expected divider child exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;

public final class VerticalDividerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;

    public VerticalDividerBinding(@NonNull LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static VerticalDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and without attaching, so the caller decides where the root
        // goes.
        View inflate = layoutInflater.inflate(R.layout.vertical_divider, null, false);
        if (ViewBindings.findChildViewById(inflate, R.id.horizontal_divider) != null) {
            return new VerticalDividerBinding((LinearLayout) inflate);
        }
        // A missing divider child throws NullPointerException with the absent id's resource name,
        // rather than returning a binding over an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.horizontal_divider)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
