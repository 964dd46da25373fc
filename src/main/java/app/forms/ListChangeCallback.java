/*
 * Receives notice when the split state flips or the payment list changes.
 */
package app.forms;

public interface ListChangeCallback {
    public void onSplitToggled();
    public void onPaymentsChanged();
}
