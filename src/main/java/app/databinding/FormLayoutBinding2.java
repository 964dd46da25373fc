/*
 * Holds the views of a form layout: a root LinearLayout, two nested AutocompleteBinding objects,
 * several rows, two edit texts, two spinners, a switch, a checkbox, icons and labels. The
 * constructor only stores what it is given and does no lookups or checks. The caller must
 * therefore pass views that belong together, already found in one inflated tree. getRoot returns
 * the root LinearLayout to satisfy the ViewBinding contract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

import app.databinding.AutocompleteBinding;

public final class FormLayoutBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * bottomDivider and topDivider are child binding objects rather than views, so their views are
     * reached through those bindings.
     */
    @NonNull
    public final AutocompleteBinding bottomDivider;
    @NonNull
    public final LinearLayout detailsRow;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final RobotoRegularEditText descriptionInput;
    @NonNull
    public final RobotoMediumSwitchCompat enableSwitch;
    @NonNull
    public final LinearLayout leftRow;
    @NonNull
    public final RobotoMediumTextView titleText;
    @NonNull
    public final RobotoRegularEditText nameInput;
    @NonNull
    public final LinearLayout priceRow;
    @NonNull
    public final MandatoryRegularTextView requiredLabel;
    @NonNull
    public final LinearLayout rateRow;
    @NonNull
    public final AutocompleteBinding topDivider;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final LinearLayout rightRow;
    @NonNull
    public final RobotoRegularTextView helpText;
    @NonNull
    public final Spinner unitSpinner;
    @NonNull
    public final RobotoRegularTextView labelText;
    @NonNull
    public final RobotoRegularTextView valueText;
    @NonNull
    public final RobotoRegularCheckBox optionCheckBox;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout switchRow;

    /**
     * Parameter order decides which view lands in each field. Many parameters share a type
     * (LinearLayout, Spinner, RobotoRegularEditText, RobotoRegularTextView, ImageView), so
     * swapping two of the same type still compiles but wires the wrong view into a field.
     */
    public FormLayoutBinding2(@NonNull LinearLayout rootView, @NonNull AutocompleteBinding bottomDivider,
            @NonNull LinearLayout detailsRow, @NonNull LinearLayout footerRow, @NonNull Spinner typeSpinner,
            @NonNull RobotoRegularEditText descriptionInput, @NonNull RobotoMediumSwitchCompat enableSwitch,
            @NonNull LinearLayout leftRow, @NonNull RobotoMediumTextView titleText,
            @NonNull RobotoRegularEditText nameInput, @NonNull LinearLayout priceRow,
            @NonNull MandatoryRegularTextView requiredLabel, @NonNull LinearLayout rateRow,
            @NonNull AutocompleteBinding topDivider, @NonNull ImageView infoIcon, @NonNull LinearLayout rightRow,
            @NonNull RobotoRegularTextView helpText, @NonNull Spinner unitSpinner,
            @NonNull RobotoRegularTextView labelText, @NonNull RobotoRegularTextView valueText,
            @NonNull RobotoRegularCheckBox optionCheckBox, @NonNull ImageView arrowIcon,
            @NonNull LinearLayout switchRow) {
        // Every field is final and set once here, so an instance always refers to the same views;
        // another view tree needs a new instance.
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.detailsRow = detailsRow;
        this.footerRow = footerRow;
        this.typeSpinner = typeSpinner;
        this.descriptionInput = descriptionInput;
        this.enableSwitch = enableSwitch;
        this.leftRow = leftRow;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.priceRow = priceRow;
        this.requiredLabel = requiredLabel;
        this.rateRow = rateRow;
        this.topDivider = topDivider;
        this.infoIcon = infoIcon;
        this.rightRow = rightRow;
        this.helpText = helpText;
        this.unitSpinner = unitSpinner;
        this.labelText = labelText;
        this.valueText = valueText;
        this.optionCheckBox = optionCheckBox;
        this.arrowIcon = arrowIcon;
        this.switchRow = switchRow;
    }

    /**
     * getRoot returns exactly the rootView passed first to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
