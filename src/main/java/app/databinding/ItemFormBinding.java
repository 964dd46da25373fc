/*
 * Holds the views of a line-item entry form in one object: a LinearLayout root, five spinners,
 * three autocomplete inputs, two edit texts, three value texts, two images, a remove button,
 * several container layouts, and four nested LoadingBinding rows. The constructor only stores the
 * views it is given, and getRoot returns the root LinearLayout for attaching to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * The five AppCompatSpinner fields (currency, account, discount, tax, unit) are exposed bare.
     * This class attaches no adapter or listener to them, so whoever uses the binding must set
     * them up.
     */
    @NonNull
    public final AppCompatSpinner currencySpinner;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final AppCompatSpinner accountSpinner;

    @NonNull
    public final AppCompatSpinner discountSpinner;

    /**
     * Three fields share the autocomplete text view type: descriptionInput, nameInput and
     * vendorInput. Like every field here, they are final and fixed at construction.
     */
    @NonNull
    public final RobotoRegularAutocompleteTextView descriptionInput;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final LinearLayout extraContainer;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * firstRow, secondRow, thirdRow and fourthRow are nested LoadingBinding objects rather than
     * views. Each row's views are reached through its own fields, and its root through its
     * getRoot.
     */
    @NonNull
    public final LoadingBinding firstRow;

    @NonNull
    public final LoadingBinding fourthRow;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final RobotoRegularTextView rateText;

    @NonNull
    public final LoadingBinding secondRow;

    @NonNull
    public final RobotoRegularAutocompleteTextView nameInput;

    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final RobotoRegularEditText noteInput;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final RobotoRegularEditText quantityInput;

    @NonNull
    public final AppCompatSpinner taxSpinner;

    @NonNull
    public final LoadingBinding thirdRow;

    @NonNull
    public final RobotoRegularTextView totalText;

    @NonNull
    public final AppCompatSpinner unitSpinner;

    @NonNull
    public final RobotoRegularAutocompleteTextView vendorInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    /**
     * Every argument is positional and many share a type, such as the spinners, the LinearLayout
     * containers and the LoadingBinding rows, so passing two in the wrong slots compiles and
     * silently wires the wrong view to a field. The parameter order does not follow the field
     * order, so check callers name by name.
     */
    public ItemFormBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatSpinner currencySpinner, @NonNull ImageView icon,
        @NonNull LinearLayout container, @NonNull LoadingBinding firstRow,
        @NonNull RobotoRegularAutocompleteTextView nameInput,
        @NonNull RobotoRegularEditText quantityInput, @NonNull ImageButton removeButton,
        @NonNull LoadingBinding secondRow, @NonNull AppCompatSpinner unitSpinner,
        @NonNull LinearLayout rowContainer, @NonNull RobotoRegularTextView rateText,
        @NonNull LinearLayout footerContainer, @NonNull RobotoRegularTextView totalText,
        @NonNull AppCompatSpinner taxSpinner, @NonNull LinearLayout extraLayout,
        @NonNull AppCompatSpinner discountSpinner, @NonNull RobotoRegularTextView amountText,
        @NonNull LinearLayout detailContainer, @NonNull ImageView expandIcon,
        @NonNull LinearLayout extraContainer, @NonNull LinearLayout bottomContainer,
        @NonNull LoadingBinding thirdRow, @NonNull AppCompatSpinner accountSpinner,
        @NonNull RobotoRegularAutocompleteTextView descriptionInput,
        @NonNull LinearLayout actionContainer, @NonNull RobotoRegularEditText noteInput,
        @NonNull LinearLayout extraLayout1, @NonNull LoadingBinding fourthRow,
        @NonNull RobotoRegularAutocompleteTextView vendorInput) {
        // Each field is assigned from the parameter of the same name, so the field a view lands in
        // depends only on its argument position.
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.bottomContainer = bottomContainer;
        this.currencySpinner = currencySpinner;
        this.detailContainer = detailContainer;
        this.accountSpinner = accountSpinner;
        this.discountSpinner = discountSpinner;
        this.descriptionInput = descriptionInput;
        this.amountText = amountText;
        this.extraContainer = extraContainer;
        this.footerContainer = footerContainer;
        this.firstRow = firstRow;
        this.fourthRow = fourthRow;
        this.expandIcon = expandIcon;
        this.rateText = rateText;
        this.secondRow = secondRow;
        this.nameInput = nameInput;
        this.removeButton = removeButton;
        this.noteInput = noteInput;
        this.rowContainer = rowContainer;
        this.quantityInput = quantityInput;
        this.taxSpinner = taxSpinner;
        this.thirdRow = thirdRow;
        this.totalText = totalText;
        this.unitSpinner = unitSpinner;
        this.vendorInput = vendorInput;
        this.container = container;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
