/*
 * Component contract that injects a cart fragment's dependencies; the retail cart base fragment
 * calls it on first attach.
 */
package cart.ui;

public interface RetailCartInjector {
    void inject(RetailCartFragment retailCartFragment);
}
