/*
 * Data binding adapter that shows an item image only when item images are enabled for the view's
 * context, and hides the view otherwise. A non-empty id is loaded through ViewBindingsKt.loadImage
 * with the empty-image drawable as fallback, and a null or empty id shows that drawable directly.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Dimension;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.invoice.util.AppUtils;
import com.zoho.invoice.util.ViewBindingsKt;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ItemImageBindingAdapter {

    @BindingAdapter(requireAll = false, value = {"itemImageID", "imageDimension", "imageRadius", "applyFit", "emptyImageResId"})
    @JvmStatic
    public static final void bindItemImage(@Nullable ImageView imageView, @Nullable String str, @Dimension @Nullable Float f) {
        // A null view makes the call do nothing.
        if (imageView != null) {
            if (!AppUtils.isItemImageEnabled(imageView.getContext())) {
                imageView.setVisibility(View.GONE);
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            // Without a bound dimension the size defaults to 40.0f.
            float size = f != null ? f.floatValue() : 40.0f;
            if (str != null && str.length() != 0) {
                // Nothing is done with the load result.
                ViewBindingsKt.loadImage(imageView, str, size, 10.0f, false, R.drawable.zb_empty_image, result -> Unit.INSTANCE);
                return;
            }
            imageView.setImageResource(R.drawable.zb_empty_image);
        }
    }
}
