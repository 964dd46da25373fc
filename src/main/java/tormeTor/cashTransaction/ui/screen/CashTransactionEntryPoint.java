/*
 * Empty type that the base fragment casts its Hilt component to.
 */
package tormeTor.cashTransaction.ui.screen;

public interface CashTransactionEntryPoint {
}
