/*
 * Declares the injection call that HiltBaseActivityFragment makes on a RetailHomeFragment the
 * first time it is attached.
 */
package common.ui;

public interface RetailHomeInjector {
    void injectFragment(RetailHomeFragment fragment);
}
