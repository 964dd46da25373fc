package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_cart_header.xml: the cart's amount-summary header, whose
 * toggle button opens the summary (its arrow shows which way it goes).
 */
public final class RetailCartHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView toggleButton;

    public RetailCartHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView toggleButton) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCartHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.toggle_button;
        TextView toggleButton = ViewBindings.findChildViewById(rootView, id);
        if (toggleButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RetailCartHeaderBinding((LinearLayout) rootView, toggleButton);
    }
}
