/*
 * Binds the views of the item_price_include layout to final fields so callers reach them without
 * repeated id lookups. The inflate methods inflate the layout and hand its root to bind, which
 * looks up each required child in a fixed order and throws NullPointerException naming the first
 * id it cannot find. The constructor then adds priceText on its own, with a plain lookup that may
 * return null. bind(View) is bind(View, int) with quantity_input as the quantity id, so the
 * quantity view can come from a different id for each caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for res/layout/item_price_include.xml.
 */
public final class ItemPriceIncludeBinding implements ViewBinding {
    /**
     * The view the layout was inflated or bound from; bind casts it to LinearLayout, so the root
     * must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final View scrollAnchor;

    @NonNull
    public final EditText ipEditText;

    @NonNull
    public final TextView quantityField;

    @NonNull
    public final RobotoRegularEditText etQuantity;

    @NonNull
    public final EditText quantityInput;

    @NonNull
    public final EditText quantityEditText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button increaseButton;

    @NonNull
    public final Button decreaseButton;

    @NonNull
    public final View inputField;

    @NonNull
    public final View inputBorder;

    @NonNull
    public final EditText priceInput;

    /** The quantity shown on an item row of the item list; absent from the other rows. */
    @Nullable
    public final EditText priceText;

    /**
     * Stores the required views exactly as passed; priceText is the only field the constructor
     * looks up, and it searches under rootView for it.
     */
    public ItemPriceIncludeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailsContainer, @NonNull ImageView arrowImage, @NonNull View scrollAnchor, @NonNull EditText ipEditText, @NonNull TextView quantityField, @NonNull RobotoRegularEditText etQuantity, @NonNull EditText quantityInput, @NonNull EditText quantityEditText, @NonNull LinearLayout container, @NonNull Button increaseButton, @NonNull Button decreaseButton, @NonNull View inputField, @NonNull View inputBorder, @NonNull EditText priceInput) {
        this.rootView = rootView;
        this.detailsContainer = detailsContainer;
        this.arrowImage = arrowImage;
        this.scrollAnchor = scrollAnchor;
        this.ipEditText = ipEditText;
        this.quantityField = quantityField;
        this.etQuantity = etQuantity;
        this.quantityInput = quantityInput;
        this.quantityEditText = quantityEditText;
        this.container = container;
        this.increaseButton = increaseButton;
        this.decreaseButton = decreaseButton;
        this.inputField = inputField;
        this.inputBorder = inputBorder;
        this.priceInput = priceInput;
        // findViewById searches rootView and its descendants and yields null when no price_text
        // view exists, which is why this field alone is nullable and callers must null-check it.
        this.priceText = rootView.findViewById(R.id.price_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPriceIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root afterwards keeps layout params built from
        // parent, while bind still receives the layout's own root; inflate would return parent if
        // it attached.
        View root = inflater.inflate(R.layout.item_price_include, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemPriceIncludeBinding bind(@NonNull View rootView) {
        return bind(rootView, R.id.quantity_input);
    }

    /**
     * As {@link #bind(View)}, with the row's quantity field looked up by {@code quantityId}: a cart row
     * binds its quantity_layout's quantity field.
     */
    @NonNull
    public static ItemPriceIncludeBinding bind(@NonNull View rootView, int quantityId) {
        // id always holds the id tried last, so when a lookup breaks out of the block the throw
        // below names exactly that view.
        int id;
        // The labelled block runs the lookups in the order written and returns the binding only if
        // every one succeeds; any null breaks to the throw, so an earlier missing view is reported
        // before a later one. On return the root is cast to LinearLayout, and a root of another
        // type fails with ClassCastException.
        missingId: {
            id = R.id.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }
            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.scroll_anchor;
            View scrollAnchor = ViewBindings.findChildViewById(rootView, id);
            if (scrollAnchor == null) {
                break missingId;
            }
            id = R.id.ip_edit_text;
            EditText ipEditText = ViewBindings.findChildViewById(rootView, id);
            if (ipEditText == null) {
                break missingId;
            }
            id = R.id.quantity_field;
            TextView quantityField = ViewBindings.findChildViewById(rootView, id);
            if (quantityField == null) {
                break missingId;
            }
            id = R.id.et_quantity;
            RobotoRegularEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
            if (etQuantity == null) {
                break missingId;
            }
            // The caller's quantityId is used in place of quantity_input here, so bind(rootView)
            // and bind(rootView, R.id.quantity_input) give the same result; an id absent under
            // rootView is the one the error names.
            id = quantityId;
            EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
            if (quantityInput == null) {
                break missingId;
            }
            // quantity_edit_text must still be found for bind to succeed, though the
            // quantityEditText field is filled with the quantityInput view, as the return below
            // shows.
            id = R.id.quantity_edit_text;
            EditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
            if (quantityEditText == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.increase_button;
            Button increaseButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseButton == null) {
                break missingId;
            }
            id = R.id.decrease_button;
            Button decreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseButton == null) {
                break missingId;
            }
            id = R.id.input_field;
            View inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.input_border;
            View inputBorder = ViewBindings.findChildViewById(rootView, id);
            if (inputBorder == null) {
                break missingId;
            }
            id = R.id.price_input;
            EditText priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }
            // The row's one quantity field: the row controller reaches it as quantityEditText, the
            // decrease and select actions as quantityInput.
            return new ItemPriceIncludeBinding((LinearLayout) rootView, detailsContainer, arrowImage, scrollAnchor, ipEditText, quantityField, etQuantity, quantityInput, quantityInput, container, increaseButton, decreaseButton, inputField, inputBorder, priceInput);
        }
        // getResourceName turns the int id into package:type/entry text; an id with no resource
        // entry makes it throw Resources.NotFoundException instead of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
