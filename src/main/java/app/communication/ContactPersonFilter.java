/*
 * Filters the adapter's contact persons by a search text and pushes the result back into that
 * adapter. performFiltering builds a new list from adapter.contactPersons. publishResults diffs
 * that list against adapter.filteredPersons, swaps it in and dispatches the changes. It asks the
 * adapter's filterListener to notify the fragment when the list turns empty or stops being empty.
 * As an android.widget.Filter, performFiltering runs on a worker thread and publishResults runs on
 * the UI thread.
 */
package app.communication;

import android.widget.Filter;

import androidx.recyclerview.widget.DiffUtil;

import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ContactPersonFilter extends Filter {
    public final ContactPersonAdapter adapter;

    public ContactPersonFilter(ContactPersonAdapter contactPersonAdapter) {
        this.adapter = contactPersonAdapter;
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) this.adapter.contactPersons) {
            ContactPersonSelector contactPersonSelector = (ContactPersonSelector) obj;
            String displayName = contactPersonSelector.getDisplayName();
            CharSequence charSequence2 = "";
            String trimmed;
            // Match on the display name first, then fall back to the secondary text
            if (!(displayName == null || (trimmed = StringsKt.trim(displayName).toString()) == null || !StringsKt.contains(trimmed, charSequence == null ? "" : charSequence, true))) {
                arrayList.add(obj);
            } else {
                String secondaryText = contactPersonSelector.getSecondaryText();
                if (secondaryText != null && (trimmed = StringsKt.trim(secondaryText).toString()) != null) {
                    if (charSequence != null) {
                        charSequence2 = charSequence;
                    }
                    if (StringsKt.contains(trimmed, charSequence2, true)) {
                        arrayList.add(obj);
                    }
                }
            }
        }
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        List list = null;
        Object obj = filterResults != null ? filterResults.values : null;
        if (obj instanceof List) {
            list = (List) obj;
        }
        // Anything but a List in values, including null results, leaves the shown list untouched.
        if (list != null) {
            ContactPersonAdapter contactPersonAdapter = this.adapter;
            FragmentCallback fragmentCallback = contactPersonAdapter.filterListener;
            // The diff and the emptiness check must read the old filteredPersons before it is
            // replaced.
            DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(contactPersonAdapter.new ContactPersonDiffCallback(contactPersonAdapter.filteredPersons, list));
            boolean isEmpty = contactPersonAdapter.filteredPersons.isEmpty();
            // The swap comes before dispatchUpdatesTo, so the adapter already holds the new list
            // when it is told of the changes.
            contactPersonAdapter.filteredPersons = list;
            calculateDiff.dispatchUpdatesTo(contactPersonAdapter);
            // Only a change between empty and non-empty notifies the fragment: 0 to 3 items or 3
            // to 0 does, 2 to 5 does not.
            if (isEmpty && !list.isEmpty()) {
                if (fragmentCallback != null) {
                    fragmentCallback.notifyFragment();
                }
            } else if (!isEmpty && list.isEmpty() && fragmentCallback != null) {
                fragmentCallback.notifyFragment();
            }
        }
    }
}
