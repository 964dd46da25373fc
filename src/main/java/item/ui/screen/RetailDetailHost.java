/*
 * Empty marker type that the detail fragment's component is cast to on attach.
 */
package item.ui.screen;

public interface RetailDetailHost {}
