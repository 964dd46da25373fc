/*
 * Binds an already inflated contact-persons layout. bind looks up five required children by id; if
 * all exist, it wraps the root and three of the LinearLayouts in a new binding, and otherwise it
 * throws with the resource name of the missing id. The add action button and the contact persons
 * text are only checked for presence and are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

public final class ContactPersonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContactPersonsContainer;

  @NonNull
  public final LinearLayout contactPersonsContainer;

  @NonNull
  public final LinearLayout contactPersonsList;

  public ContactPersonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addContactPersonsContainer,
      @NonNull LinearLayout contactPersonsContainer, @NonNull LinearLayout contactPersonsList) {
    this.rootView = rootView;
    this.addContactPersonsContainer = addContactPersonsContainer;
    this.contactPersonsContainer = contactPersonsContainer;
    this.contactPersonsList = contactPersonsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPersonsBinding bind(@NonNull View rootView) {
    // Every required child is checked; the id of the first missing one is reported.
    int id;
    // Any break leaves this labelled block and falls through to the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      // id is reassigned before each lookup so that the error names the right view. For example,
      // if contact_persons is absent, id is R.id.contact_persons when the block is left.
      id = R.id.add_action_button;
      RobotoMediumTextView addActionButton = ViewBindings.findChildViewById(rootView, id);
      if (addActionButton == null) {
        break missingId;
      }

      id = R.id.add_contact_persons;
      LinearLayout addContactPersons = ViewBindings.findChildViewById(rootView, id);
      if (addContactPersons == null) {
        break missingId;
      }

      id = R.id.contact_persons;
      LinearLayout contactPersons = ViewBindings.findChildViewById(rootView, id);
      if (contactPersons == null) {
        break missingId;
      }

      id = R.id.contact_persons_list;
      LinearLayout contactPersonsList = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonsList == null) {
        break missingId;
      }

      id = R.id.contact_persons_text;
      RobotoMediumTextView contactPersonsText = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonsText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new ContactPersonsBinding((LinearLayout) rootView, addContactPersons,
          contactPersons, contactPersonsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
