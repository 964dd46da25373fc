/*
 * Empty interface that RetailCashDenominationFragmentBase casts its generated component to.
 */
package payments.ui;

public interface RetailCashDenominationEntryPoint {
}
