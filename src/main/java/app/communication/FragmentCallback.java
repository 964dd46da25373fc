package app.communication;

public final class FragmentCallback {
    public final CommunicationAdapterOwner fragment;

    public FragmentCallback(CommunicationAdapterOwner communicationAdapterOwner) {
        this.fragment = communicationAdapterOwner;
    }

    /**
     * The filter calls this when its results switch between empty and non-empty.
     */
    public final void notifyFragment() {
        this.fragment.refreshData();
    }
}
