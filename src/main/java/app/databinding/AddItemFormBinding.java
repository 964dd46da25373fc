/*
 * Keeps direct references to the views of an item entry form, handed in already found, so callers
 * read fields instead of searching by id. Apart from the constructor's assignments and getRoot, it
 * has no behaviour.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class AddItemFormBinding implements ViewBinding {

    @NonNull

    public final RelativeLayout rootLayout;
    @NonNull

    public final RobotoRegularEditText nameInput;
    @NonNull

    public final LinearLayout itemsContainer;
    @NonNull

    public final Spinner unitSpinner;

    @NonNull

    public final LinearLayout taxContainer;

    @NonNull

    public final InsetAwareLinearLayout discountLayout;
    /**
     * A nested binding of type LoadingSpinnerBinding; the views inside it are reached through this
     * object, not as fields of this class.
     */
    @NonNull

    public final LoadingSpinnerBinding includedToolbar;
    @NonNull

    public final RobotoMediumTextView titleText;
    @NonNull

    public final InsetAwareLinearLayout notesLayout;
    @NonNull

    public final RobotoRegularEditText quantityInput;
    /**
     * Filled from the constructor's first parameter, rootView.
     */
    @NonNull

    public final WebView webView;

    /**
     * Arguments arrive in a different order from the fields, and several share a type (two
     * LinearLayout, two RobotoRegularEditText, two InsetAwareLinearLayout), so a swapped pair
     * still compiles and binds the wrong view.
     */
    public AddItemFormBinding(@NonNull WebView rootView, @NonNull LinearLayout itemsContainer, @NonNull LinearLayout taxContainer, @NonNull RelativeLayout rootLayout, @NonNull Spinner unitSpinner, @NonNull LoadingSpinnerBinding includedToolbar, @NonNull RobotoMediumTextView titleText, @NonNull RobotoRegularEditText nameInput, @NonNull RobotoRegularEditText quantityInput, @NonNull InsetAwareLinearLayout discountLayout, @NonNull InsetAwareLinearLayout notesLayout) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.itemsContainer = itemsContainer;
        this.unitSpinner = unitSpinner;
        this.taxContainer = taxContainer;
        this.discountLayout = discountLayout;
        this.includedToolbar = includedToolbar;
        this.titleText = titleText;
        this.notesLayout = notesLayout;
        this.quantityInput = quantityInput;
        this.webView = rootView;
    }

    /**
     * Returns rootLayout, so the view given as rootView is reachable only through webView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

}
