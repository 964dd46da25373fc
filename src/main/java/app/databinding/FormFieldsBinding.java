/*
 * Holds the views of a form section for view binding: a section title and entries for name, email,
 * phone, company, address, city, zip and country, with getRoot returning the outer LinearLayout.
 * Only name, address and country keep their edit text here. Email is held through a row and a
 * label, and phone, company, city and zip through labels alone. The constructor stores each
 * argument unchanged under the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FormFieldsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularEditText nameEdit;

    @NonNull
    public final LinearLayout nameRow;

    /**
     * The name and email labels are MandatoryRegularTextView, unlike every other label, which is a
     * RobotoRegularTextView. Swapping one kind for the other means changing both the field type
     * and the matching constructor parameter.
     */
    @NonNull
    public final MandatoryRegularTextView nameLabel;

    @NonNull
    public final LinearLayout emailRow;

    @NonNull
    public final MandatoryRegularTextView emailLabel;

    @NonNull
    public final RobotoRegularTextView phoneLabel;

    @NonNull
    public final RobotoRegularTextView companyLabel;

    @NonNull
    public final RobotoRegularTextView addressLabel;

    @NonNull
    public final RobotoRegularEditText addressEdit;
    
    /**
     * Name, email, address and country each have a row LinearLayout held alongside the label. This
     * lets the entry's container be changed as one view, separate from its label or edit.
     */
    @NonNull
    public final LinearLayout addressRow;

    @NonNull
    public final RobotoRegularTextView cityLabel;

    @NonNull
    public final RobotoMediumTextView sectionTitle;

    @NonNull
    public final RobotoRegularTextView zipLabel;

    @NonNull
    public final RobotoRegularTextView countryLabel;

    @NonNull
    public final LinearLayout countryRow;

    @NonNull
    public final RobotoRegularEditText countryEdit;

    /**
     * Parameter names match the field names one to one, with no renaming, and the order follows
     * the field declarations.
     */
    public FormFieldsBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularEditText nameEdit,
                             @NonNull LinearLayout nameRow, @NonNull MandatoryRegularTextView nameLabel,
                             @NonNull LinearLayout emailRow, @NonNull MandatoryRegularTextView emailLabel,
                             @NonNull RobotoRegularTextView phoneLabel, @NonNull RobotoRegularTextView companyLabel,
                             @NonNull RobotoRegularTextView addressLabel, @NonNull RobotoRegularEditText addressEdit,
                             @NonNull LinearLayout addressRow, @NonNull RobotoRegularTextView cityLabel,
                             @NonNull RobotoMediumTextView sectionTitle, @NonNull RobotoRegularTextView zipLabel,
                             @NonNull RobotoRegularTextView countryLabel, @NonNull LinearLayout countryRow,
                             @NonNull RobotoRegularEditText countryEdit) {
        this.rootLayout = rootLayout;
        this.nameEdit = nameEdit;
        this.nameRow = nameRow;
        this.nameLabel = nameLabel;
        this.emailRow = emailRow;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.companyLabel = companyLabel;
        this.addressLabel = addressLabel;
        this.addressEdit = addressEdit;
        this.addressRow = addressRow;
        this.cityLabel = cityLabel;
        this.sectionTitle = sectionTitle;
        this.zipLabel = zipLabel;
        this.countryLabel = countryLabel;
        this.countryRow = countryRow;
        this.countryEdit = countryEdit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
