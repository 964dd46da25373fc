/*
 * Focus listener that recolours the border of the quantity box: the stroke is link blue while the
 * quantity field has focus and grey otherwise, and its width is the fragment's oneDp.
 */
package barcodeScan;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import databinding.QuantityLayoutBinding;

import com.zoho.erp.retail.R;

public final class FocusStrokeListener implements View.OnFocusChangeListener {
    public final QuantityLayoutBinding binding;
    public final NativeScanItemSelFragment fragment;

    public FocusStrokeListener(QuantityLayoutBinding itemPriceIncludeBinding, NativeScanItemSelFragment nativeScanItemSelFragment) {
        this.binding = itemPriceIncludeBinding;
        this.fragment = nativeScanItemSelFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        QuantityLayoutBinding itemPriceIncludeBinding = this.binding;
        View inputField = itemPriceIncludeBinding.tvQty;
        View view2 = itemPriceIncludeBinding.quantityContainer;
        // Reads the field's current focus instead of the z argument, so the colour follows tvQty
        // even if this listener is attached to a different view.
        int colorRes = inputField.isFocused() ? R.color.zb_link_blue : R.color.zb_grey_30;
        Drawable background = view2.getBackground();
        GradientDrawable gradientDrawable = null;
        // A background that is not a GradientDrawable is left untouched.
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background;
        }
        if (gradientDrawable != null) {
            // mutate gives this view its own drawable state, so changing the stroke does not
            // recolour other views that share the same background.
            gradientDrawable.mutate();
        }
        if (gradientDrawable != null) {
            gradientDrawable.setStroke(this.fragment.oneDp, ContextCompat.getColor(view2.getContext(), colorRes));
        }
    }
}
