/*
 * Empty interface that RetailCheckoutBaseFragment casts its generated component to during attach.
 */
package checkout.ui;

public interface RetailCheckoutComponent {
}
