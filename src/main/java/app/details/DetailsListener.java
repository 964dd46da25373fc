/*
 * Callbacks for a dismiss event and for selecting an item by integer id.
 */
package app.details;

public interface DetailsListener {
    void onDismiss();

    void onSelect(int id);
}
