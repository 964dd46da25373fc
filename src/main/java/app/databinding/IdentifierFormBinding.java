/*
 * Gives typed access to the identifier_form layout, a LinearLayout with 23 required children. They
 * form three groups. First come two AutoCompleteTextViews, manufacturer and brand. Next are four
 * code rows (upc, ean, isbn, mpn), each made of a label TextView, an EditText and a
 * BarcodeScannerView, followed by the more_identifiers_button TextView. Last come dimension fields
 * (length, width, height and a unit Spinner) and weight fields (weight and a unit Spinner), each
 * in its own LinearLayout. bind checks all 23 children in exactly that order and throws at the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.BarcodeScannerView;

/**
 * View binding for res/layout/identifier_form.xml: the item's identifiers (manufacturer, brand,
 * UPC, EAN, ISBN, MPN, each code with its scanner) and its package dimensions and weight.
 */
public final class IdentifierFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Manufacturer and brand are AutoCompleteTextViews, while the four codes are plain EditTexts.
     * Code that reads or sets these fields should use the type declared here.
     */
    @NonNull
    public final AutoCompleteTextView manufacturer;

    @NonNull
    public final AutoCompleteTextView brand;

    @NonNull
    public final TextView upcLabel;

    /**
     * The upc, ean, isbn and mpn rows all have the same three parts, label, input and scanner,
     * declared in that order.
     */
    @NonNull
    public final EditText upc;

    /**
     * The BarcodeScannerView declared next to the upc input. Nothing in this binding connects the
     * scanner to the EditText; any link between them is made elsewhere.
     */
    @NonNull
    public final BarcodeScannerView upcScanner;

    @NonNull
    public final TextView eanLabel;

    @NonNull
    public final EditText ean;

    @NonNull
    public final BarcodeScannerView eanScanner;

    @NonNull
    public final TextView isbnLabel;

    @NonNull
    public final EditText isbn;

    @NonNull
    public final BarcodeScannerView isbnScanner;

    @NonNull
    public final TextView mpnLabel;

    @NonNull
    public final EditText mpn;

    @NonNull
    public final BarcodeScannerView mpnScanner;

    /**
     * Declared as a TextView, not a Button. This binding attaches no click handling to it.
     */
    @NonNull
    public final TextView moreIdentifiersButton;

    /**
     * Container for the length, width and height inputs and their unit spinner. Each of these
     * inputs is bound on its own, so code can reach them without going through the container.
     */
    @NonNull
    public final LinearLayout dimensionsLayout;

    @NonNull
    public final EditText length;

    @NonNull
    public final EditText width;

    @NonNull
    public final EditText height;

    /**
     * One unit spinner serves all three dimension inputs. Nothing here gives it entries or a
     * default selection.
     */
    @NonNull
    public final Spinner dimensionUnitSpinner;

    @NonNull
    public final LinearLayout weightLayout;

    @NonNull
    public final EditText weight;

    /**
     * The weight unit spinner is a separate view from the dimension unit spinner, so each unit is
     * chosen on its own.
     */
    @NonNull
    public final Spinner weightUnitSpinner;

    /**
     * The arguments are assigned in the same order bind finds the views. A new child must be added
     * to this parameter list, to the field list and to bind's lookup chain in the same position.
     */
    public IdentifierFormBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView manufacturer, @NonNull AutoCompleteTextView brand, @NonNull TextView upcLabel, @NonNull EditText upc, @NonNull BarcodeScannerView upcScanner, @NonNull TextView eanLabel, @NonNull EditText ean, @NonNull BarcodeScannerView eanScanner, @NonNull TextView isbnLabel, @NonNull EditText isbn, @NonNull BarcodeScannerView isbnScanner, @NonNull TextView mpnLabel, @NonNull EditText mpn, @NonNull BarcodeScannerView mpnScanner, @NonNull TextView moreIdentifiersButton, @NonNull LinearLayout dimensionsLayout, @NonNull EditText length, @NonNull EditText width, @NonNull EditText height, @NonNull Spinner dimensionUnitSpinner, @NonNull LinearLayout weightLayout, @NonNull EditText weight, @NonNull Spinner weightUnitSpinner) {
        this.rootView = rootView;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.upcLabel = upcLabel;
        this.upc = upc;
        this.upcScanner = upcScanner;
        this.eanLabel = eanLabel;
        this.ean = ean;
        this.eanScanner = eanScanner;
        this.isbnLabel = isbnLabel;
        this.isbn = isbn;
        this.isbnScanner = isbnScanner;
        this.mpnLabel = mpnLabel;
        this.mpn = mpn;
        this.mpnScanner = mpnScanner;
        this.moreIdentifiersButton = moreIdentifiersButton;
        this.dimensionsLayout = dimensionsLayout;
        this.length = length;
        this.width = width;
        this.height = height;
        this.dimensionUnitSpinner = dimensionUnitSpinner;
        this.weightLayout = weightLayout;
        this.weight = weight;
        this.weightUnitSpinner = weightUnitSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IdentifierFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdentifierFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only decides the root's LayoutParams. The root is attached below, and only if
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.identifier_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IdentifierFormBinding bind(@NonNull View rootView) {
        int id;
        // Every one of the 23 steps sets id before its lookup. Breaking out leaves id holding the
        // child that was not found, and the lines after the block read it.
        missingId: {
            id = R.id.manufacturer;
            AutoCompleteTextView manufacturer = ViewBindings.findChildViewById(rootView, id);
            if (manufacturer == null) {
                break missingId;
            }
            id = R.id.brand;
            AutoCompleteTextView brand = ViewBindings.findChildViewById(rootView, id);
            if (brand == null) {
                break missingId;
            }
            id = R.id.upc_label;
            TextView upcLabel = ViewBindings.findChildViewById(rootView, id);
            if (upcLabel == null) {
                break missingId;
            }
            // The code rows are checked label first, then input, then scanner. For a layout
            // missing both the upc input and its scanner, the error names upc.
            id = R.id.upc;
            EditText upc = ViewBindings.findChildViewById(rootView, id);
            if (upc == null) {
                break missingId;
            }
            id = R.id.upc_scanner;
            BarcodeScannerView upcScanner = ViewBindings.findChildViewById(rootView, id);
            if (upcScanner == null) {
                break missingId;
            }
            id = R.id.ean_label;
            TextView eanLabel = ViewBindings.findChildViewById(rootView, id);
            if (eanLabel == null) {
                break missingId;
            }
            id = R.id.ean;
            EditText ean = ViewBindings.findChildViewById(rootView, id);
            if (ean == null) {
                break missingId;
            }
            id = R.id.ean_scanner;
            BarcodeScannerView eanScanner = ViewBindings.findChildViewById(rootView, id);
            if (eanScanner == null) {
                break missingId;
            }
            id = R.id.isbn_label;
            TextView isbnLabel = ViewBindings.findChildViewById(rootView, id);
            if (isbnLabel == null) {
                break missingId;
            }
            id = R.id.isbn;
            EditText isbn = ViewBindings.findChildViewById(rootView, id);
            if (isbn == null) {
                break missingId;
            }
            id = R.id.isbn_scanner;
            BarcodeScannerView isbnScanner = ViewBindings.findChildViewById(rootView, id);
            if (isbnScanner == null) {
                break missingId;
            }
            id = R.id.mpn_label;
            TextView mpnLabel = ViewBindings.findChildViewById(rootView, id);
            if (mpnLabel == null) {
                break missingId;
            }
            id = R.id.mpn;
            EditText mpn = ViewBindings.findChildViewById(rootView, id);
            if (mpn == null) {
                break missingId;
            }
            id = R.id.mpn_scanner;
            BarcodeScannerView mpnScanner = ViewBindings.findChildViewById(rootView, id);
            if (mpnScanner == null) {
                break missingId;
            }
            // The button is checked after all four code rows, so a missing mpn row child is
            // reported ahead of it.
            id = R.id.more_identifiers_button;
            TextView moreIdentifiersButton = ViewBindings.findChildViewById(rootView, id);
            if (moreIdentifiersButton == null) {
                break missingId;
            }
            // The dimension and weight groups are checked last. A layout missing only these fields
            // still fails after all 16 earlier lookups have succeeded.
            id = R.id.dimensions_layout;
            LinearLayout dimensionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dimensionsLayout == null) {
                break missingId;
            }
            id = R.id.length;
            EditText length = ViewBindings.findChildViewById(rootView, id);
            if (length == null) {
                break missingId;
            }
            id = R.id.width;
            EditText width = ViewBindings.findChildViewById(rootView, id);
            if (width == null) {
                break missingId;
            }
            id = R.id.height;
            EditText height = ViewBindings.findChildViewById(rootView, id);
            if (height == null) {
                break missingId;
            }
            // Checked after height. Without this spinner the binding cannot be created, even if
            // all the dimension inputs exist.
            id = R.id.dimension_unit_spinner;
            Spinner dimensionUnitSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dimensionUnitSpinner == null) {
                break missingId;
            }
            id = R.id.weight_layout;
            LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightLayout == null) {
                break missingId;
            }
            id = R.id.weight;
            EditText weight = ViewBindings.findChildViewById(rootView, id);
            if (weight == null) {
                break missingId;
            }
            // Last lookup. Reaching the return below means every child was found.
            id = R.id.weight_unit_spinner;
            Spinner weightUnitSpinner = ViewBindings.findChildViewById(rootView, id);
            if (weightUnitSpinner == null) {
                break missingId;
            }
            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException after all lookups have passed.
            return new IdentifierFormBinding((LinearLayout) rootView, manufacturer, brand, upcLabel, upc, upcScanner, eanLabel, ean, eanScanner, isbnLabel, isbn, isbnScanner, mpnLabel, mpn, mpnScanner, moreIdentifiersButton, dimensionsLayout, length, width, height, dimensionUnitSpinner, weightLayout, weight, weightUnitSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Worked case: if ean_label and weight_unit_spinner are both absent, the chain breaks at
        // ean_label, the sixth lookup, and only <package>:id/ean_label appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
