/*
 * Wraps an ArrayList of items in a single final field.
 */
package ui.menu;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items;

    public ItemListHolder(ArrayList items) {
        this.items = items;
    }
}
