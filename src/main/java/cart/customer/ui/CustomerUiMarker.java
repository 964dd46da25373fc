/*
 * Empty interface; AbstractHiltDialogFragment casts its generated component to this type before
 * injection.
 */
package cart.customer.ui;

public interface CustomerUiMarker {}
