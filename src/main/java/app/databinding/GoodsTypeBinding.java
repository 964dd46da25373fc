/*
 * Binds the goods-type layout. inflate creates it detached and adds it to the parent only on
 * request. bind then fetches the goods-type text view and the goods and service radio buttons,
 * throwing on the first that is absent. A binding exists only once all three views are found, and
 * its root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/goods_type.xml.
 */
public final class GoodsTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a TextView, so a view with this id of an unrelated type fails the cast in bind.
     */
    @NonNull
    public final TextView goodsTypeSpinner;

    @NonNull
    public final RadioButton goodsOption;

    @NonNull
    public final RadioButton serviceOption;

    public GoodsTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsTypeSpinner, @NonNull RadioButton goodsOption, @NonNull RadioButton serviceOption) {
        this.rootView = rootView;
        this.goodsTypeSpinner = goodsTypeSpinner;
        this.goodsOption = goodsOption;
        this.serviceOption = serviceOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params; attaching with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.goods_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static GoodsTypeBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the exception after the block names the absent view.
        // For example, it names R.id.service_option when only the two earlier views were found.
        int id;
        missingId: {
            id = R.id.goods_type_spinner;
            TextView goodsTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (goodsTypeSpinner == null) {
                break missingId;
            }
            id = R.id.goods_option;
            RadioButton goodsOption = ViewBindings.findChildViewById(rootView, id);
            if (goodsOption == null) {
                break missingId;
            }
            id = R.id.service_option;
            RadioButton serviceOption = ViewBindings.findChildViewById(rootView, id);
            if (serviceOption == null) {
                break missingId;
            }
            // All three views were found; the root cast requires a LinearLayout.
            return new GoodsTypeBinding((LinearLayout) rootView, goodsTypeSpinner, goodsOption, serviceOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
