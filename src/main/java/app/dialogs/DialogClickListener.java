/*
 * One click listener class serves three unrelated buttons and picks its behaviour from an int code
 * set at construction. The two Object fields are cast to different types in each branch, so
 * callers must pass the pair that matches the code.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.einvoice.TrackingHelper;

import com.zoho.invoice.modules.contact.details.ContactDetailsView;

import kotlin.jvm.functions.Function3;

import location.list.LocationListBottomSheet;
import location.model.Location2;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 confirms a contact dialog, 1 calls a function with the key "storages", and any other value
     * selects a location; no check guards the casts, so a mismatched pair throws
     * ClassCastException on click.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) first;
                ContactDetailsView contactDetailsView = (ContactDetailsView) second;
                alertDialog.dismiss();
                contactDetailsView.onDialogConfirmed();
                return;
            case 1:
                Function3 function = (Function3) first;
                String text = (String) second;
                // The function gets "storages", true and a null third argument, and then a click
                // event labelled with the passed text is sent.
                function.invoke("storages", Boolean.TRUE, null);
                boolean trackingOptional = TrackingHelper.advancedTrackingOptional;
                TrackingHelper.sendTrackingDetailsClickEvent(text);
                return;
            default:
                LocationListBottomSheet locationListBottomSheet = (LocationListBottomSheet) first;
                Location2 location = (Location2) second;
                // Every code other than 0 and 1 lands here, so the chosen location's id and name
                // go to the sheet's presenter.
                locationListBottomSheet.getPresenter().onLocationSelected(location.getLocationId(), location.getLocationName());
                return;
        }
    }
}
