/*
 * Marker interface with no members, used by HiltFragment as the cast target for the generated
 * component.
 */
package settings;

public interface ComponentHolder {
}
