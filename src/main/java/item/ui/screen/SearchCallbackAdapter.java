/*
 * Search listener that sends each search text change to the item list fragment's searchItems.
 */
package item.ui.screen;

import common.ItemSearchLayout;

public final class SearchCallbackAdapter implements ItemSearchLayout.SearchListener {
    public final RetailItemListFragment fragment;

    public SearchCallbackAdapter(RetailItemListFragment retailItemListFragment) {
        this.fragment = retailItemListFragment;
    }

    @Override
    public final void onSearchTextChanged(String str) {
        fragment.searchItems(str);
    }

    @Override
    public final RetailItemListFragment getInstance() {
        // Gives the search layout the wrapped fragment itself.
        return this.fragment;
    }
}
