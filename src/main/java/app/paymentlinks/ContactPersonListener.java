/*
 * Callbacks a contact-person screen implements so its logic can drive progress display, the shown
 * list or empty state, errors, messages, the enabled state of two buttons, and completion.
 */
package app.paymentlinks;

import com.zoho.invoice.model.contact.ContactPerson;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactPersonListener {
    void hideProgress();

    void onDone();

    void refreshList();

    void setButtonsEnabled(boolean primaryEnabled, boolean secondaryEnabled);

    void showContactPersons(@NotNull ArrayList<ContactPerson> contactPersons);

    void showEmptyState();

    /**
     * Either the code or the message may be null, so implementers must handle both being absent.
     */
    void showError(@Nullable Integer errorCode, @Nullable String errorMessage);

    void showMessage(@NotNull String message);

    void showProgress();
}
