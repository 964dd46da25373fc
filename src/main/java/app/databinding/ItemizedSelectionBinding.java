/*
 * Binds the itemized list header layout, resolving a text header and a selection menu container
 * from an inflated root. inflate inflates detached, optionally adds the root to a parent, then
 * calls bind. bind checks the children in order, header first, and throws NullPointerException
 * naming the first id it cannot find, so a returned binding always has both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/itemized_selection.xml. The header of the itemized list: the items heading, or the selection menu while rows are being selected.
 */
public final class ItemizedSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView expenseItemHeader;

    @NonNull
    public final LinearLayout selectionMenu;

    public ItemizedSelectionBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView expenseItemHeader, @NonNull LinearLayout selectionMenu) {
        this.rootView = rootView;
        this.expenseItemHeader = expenseItemHeader;
        this.selectionMenu = selectionMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemizedSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the layout root; passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.itemized_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemizedSelectionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed; a
        // header found but no selection_menu reports selection_menu.
        missingId: {
            id = R.id.expense_item_header;
            RobotoRegularTextView expenseItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (expenseItemHeader == null) {
                break missingId;
            }
            id = R.id.selection_menu;
            LinearLayout selectionMenu = ViewBindings.findChildViewById(rootView, id);
            if (selectionMenu == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout or the cast throws ClassCastException.
            return new ItemizedSelectionBinding((LinearLayout) rootView, expenseItemHeader, selectionMenu);
        }
        // getResourceName gives the full package:type/entry name; an id unknown to the resources
        // would throw NotFoundException here instead.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
