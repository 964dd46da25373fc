/*
 * Empty interface; BaseDialogFragment casts its generated Hilt component to this type on attach.
 */
package checkout.ui;

public interface DialogFragmentComponent {
}
