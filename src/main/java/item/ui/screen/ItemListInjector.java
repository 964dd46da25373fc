/*
 * Component contract that injects the retail item list fragment's dependencies.
 */
package item.ui.screen;

public interface ItemListInjector {
    void inject(RetailItemListFragment retailItemListFragment);
}
