/*
 * Wraps the bottom sheet so the adapter's filter can ask it to refresh its data when the filtered
 * list turns empty or non-empty.
 */
package app.communication;

public final class FragmentCallback {
    public final ContactPersonsSelectorBottomSheet fragment;

    public FragmentCallback(ContactPersonsSelectorBottomSheet contactPersonsSelector) {
        this.fragment = contactPersonsSelector;
    }

    public final void notifyFragment() {
        this.fragment.refreshData();
    }
}
