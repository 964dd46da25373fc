/*
 * Marker interface with no members that fragment components are cast to during attach.
 */
package modules.dashboard.presentation;

public interface FragmentEntryPoint {}
