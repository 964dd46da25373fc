/*
 * Empty interface that declares no methods.
 */
package common.ui;

public interface GeneratedComponent {
}
