/*
 * Declares an interface with no methods, so implementers need no members.
 */
package cart.ui;

public interface RetailCartListener {
    }
