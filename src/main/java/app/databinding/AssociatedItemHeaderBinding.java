/*
 * Holds the item header layout's name view and kit chip view, plus three nullable string
 * variables: name, combo type and formatted combo type. The setters for these variables are
 * abstract and left to a subclass. inflate and bind both resolve item_name_with_kit_chip_layout
 * with the default binding component, so either route yields an instance of the mapped subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding of res/layout/item_name_with_kit_chip_layout.xml, an associated item's header: its
 * name and, for a combo (kit) item, the chip naming the combo type; ItemNameWithKitChipLayoutBinding
 * binds it.
 */
public abstract class AssociatedItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView itemName;

    @NonNull
    public final RobotoMediumTextView kitChip;

    @Nullable
    protected String mName;

    @Nullable
    protected String mComboType;

    @Nullable
    protected String mComboTypeFormatted;

    protected AssociatedItemHeaderBinding(Object bindingComponent, View root, RobotoRegularTextView itemName, RobotoMediumTextView kitChip) {
        // The 0 is the count of observable local fields this binding watches, so the base class
        // tracks no field changes for it.
        super(bindingComponent, root, 0);
        this.itemName = itemName;
        this.kitChip = kitChip;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setComboType(@Nullable String comboType);

    public abstract void setComboTypeFormatted(@Nullable String comboTypeFormatted);

    @NonNull
    public static AssociatedItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout and builds the binding through the app's mapper. The
        // cast holds only while that mapper maps this layout to a subclass of this type.
        return ViewDataBinding.<AssociatedItemHeaderBinding>inflateInternal(inflater, R.layout.item_name_with_kit_chip_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AssociatedItemHeaderBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The base bind matches the view's layout tag
        // against this layout id before the cast.
        return (AssociatedItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_name_with_kit_chip_layout);
    }
}
