/*
 * Holds the views of a contact form for view binding: name, email, phone, notes and a title, plus
 * matching billing and shipping address blocks. Each address block has a country autocomplete,
 * city and street edits and its own included LoadingBinding. The constructor only stores the
 * references it is given, and getRoot returns the outer LinearLayout. Included layouts appear as
 * their own binding objects, so their children are reached through trackingInclude,
 * billingAddressInclude and shippingAddressInclude rather than directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

public final class ContactFormBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AddressStatusBinding trackingInclude;

  @NonNull
  public final RobotoRegularEditText billingCityEdit;

  @NonNull
  public final RobotoRegularEditText billingStreetEdit;

  @NonNull
  public final RobotoRegularAutocompleteTextView billingCountryField;

  /**
   * Billing and shipping each hold a separate LoadingBinding instance of the same included layout,
   * so changes made through one do not touch the other.
   */
  @NonNull
  public final LoadingBinding billingAddressInclude;

  @NonNull
  public final RobotoRegularEditText shippingCityEdit;

  @NonNull
  public final RobotoRegularEditText shippingStreetEdit;

  @NonNull
  public final RobotoRegularAutocompleteTextView shippingCountryField;

  @NonNull
  public final LoadingBinding shippingAddressInclude;

  @NonNull
  public final RobotoRegularButton saveButton;

  @NonNull
  public final RobotoRegularEditText emailEdit;

  @NonNull
  public final RobotoRegularEditText notesEdit;

  @NonNull
  public final RobotoRegularTextView titleLabel;

  @NonNull
  public final MobileNumWithCountryCodeLayout phoneLayout;

  @NonNull
  public final RobotoRegularEditText firstNameEdit;

  @NonNull
  public final RobotoRegularEditText lastNameEdit;

  /**
   * Parameters arrive in a different order from the field declarations, and several are renamed on
   * the way in: completedButton becomes saveButton, editPhone becomes phoneLayout, labelTitle
   * becomes titleLabel, editName becomes firstNameEdit, editLname becomes lastNameEdit, editEmail
   * becomes emailEdit and editNotes becomes notesEdit. Adding a view means changing this signature
   * and every call site in step.
   */
  public ContactFormBinding3(@NonNull LinearLayout rootLayout, @NonNull AddressStatusBinding trackingInclude,
          @NonNull RobotoRegularButton completedButton, @NonNull MobileNumWithCountryCodeLayout editPhone,
          @NonNull RobotoRegularEditText editEmail, @NonNull RobotoRegularTextView labelTitle,
          @NonNull RobotoRegularEditText editName, @NonNull RobotoRegularEditText editLname,
          @NonNull LoadingBinding billingAddressInclude,
          @NonNull RobotoRegularAutocompleteTextView billingCountryField,
          @NonNull RobotoRegularEditText billingCityEdit, @NonNull RobotoRegularEditText billingStreetEdit,
          @NonNull LoadingBinding shippingAddressInclude,
          @NonNull RobotoRegularAutocompleteTextView shippingCountryField,
          @NonNull RobotoRegularEditText shippingCityEdit, @NonNull RobotoRegularEditText shippingStreetEdit,
          @NonNull RobotoRegularEditText editNotes) {
    this.rootLayout = rootLayout;
    this.trackingInclude = trackingInclude;
    this.saveButton = completedButton;
    this.phoneLayout = editPhone;
    this.emailEdit = editEmail;
    this.titleLabel = labelTitle;
    this.firstNameEdit = editName;
    this.lastNameEdit = editLname;
    this.billingAddressInclude = billingAddressInclude;
    this.billingCountryField = billingCountryField;
    this.billingCityEdit = billingCityEdit;
    this.billingStreetEdit = billingStreetEdit;
    this.shippingAddressInclude = shippingAddressInclude;
    this.shippingCountryField = shippingCountryField;
    this.shippingCityEdit = shippingCityEdit;
    this.shippingStreetEdit = shippingStreetEdit;
    this.notesEdit = editNotes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
