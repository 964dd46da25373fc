/*
 * Binds the cart header's root LinearLayout with its toggle text and more-actions image button.
 * Only bind creates it, looking up the two children in turn and throwing for the first one absent.
 * RetailCartBinding calls it from its constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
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

    /** The cart's more-actions button (ActionClickListener kind 1 anchors its tablet popup here). */
    @NonNull
    public final AppCompatImageView moreActionsBtn;

    /**
     * Stores the views as given; no lookup or check happens here, so direct callers must pass the
     * right views.
     */
    public RetailCartHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView toggleButton,
            @NonNull AppCompatImageView moreActionsBtn) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
        this.moreActionsBtn = moreActionsBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCartHeaderBinding bind(@NonNull View rootView) {
        // Each child is checked and thrown for immediately instead of through a labelled block.
        // toggle_button is looked up first, so if both are missing the message names it.
        int id = R.id.toggle_button;
        TextView toggleButton = ViewBindings.findChildViewById(rootView, id);
        if (toggleButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.more_actions_btn;
        AppCompatImageView moreActionsBtn = ViewBindings.findChildViewById(rootView, id);
        if (moreActionsBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root passed in to be a LinearLayout.
        return new RetailCartHeaderBinding((LinearLayout) rootView, toggleButton, moreActionsBtn);
    }
}
