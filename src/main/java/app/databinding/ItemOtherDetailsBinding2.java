package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Data binding for res/layout/item_other_details.xml (root tag "layout/item_other_details_0"), which the app's mapper builds for that tag:
 * the ItemOtherDetailsBinding that the item's other-details screen declares, its views found by id in the inflated root (the item
 * code details through their own binding, item_code_details_view).
 */
public class ItemOtherDetailsBinding2 extends ItemOtherDetailsBinding {

    public ItemOtherDetailsBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
