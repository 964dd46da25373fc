/*
 * Recolors the border of one denomination row's quantity input when its focus changes. It uses
 * link blue on focus and the rounded-corner background color otherwise, drawn as a stroke of the
 * fragment's oneDp width. Only a GradientDrawable background is changed.
 */
package payments.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import payments.ui.RetailDenominationItemBinding;

import com.zoho.erp.retail.R;

public final class RetailCashDenominationFocusListener implements View.OnFocusChangeListener {
    public final RetailDenominationItemBinding binding;
    public final RetailCashDenominationFragment fragment;

    public RetailCashDenominationFocusListener(RetailCashDenominationFragment retailCashDenominationFragment, RetailDenominationItemBinding retailDenominationItemBinding) {
        this.fragment = retailCashDenominationFragment;
        this.binding = retailDenominationItemBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i;
        GradientDrawable gradientDrawable;
        RetailCashDenominationFragment retailCashDenominationFragment = this.fragment;
        if (z) {
            i = R.color.zb_link_blue;
        } else {
            i = R.color.zr_rounded_corner_bg_color;
        }
        int color = ContextCompat.getColor(retailCashDenominationFragment.getMActivity(), i);
        Drawable background = this.binding.quantityLayout.mBinding.inputLayout.getBackground();
        // Any other background type cannot take a stroke and is left as it is.
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background;
        } else {
            gradientDrawable = null;
        }
        if (gradientDrawable != null) {
            // mutate gives this view its own drawable state, so the stroke does not spread to
            // other views whose background came from the same resource.
            gradientDrawable.mutate();
        }
        if (gradientDrawable != null) {
            gradientDrawable.setStroke(retailCashDenominationFragment.oneDp, color);
        }
    }
}
