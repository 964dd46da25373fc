/*
 * Marker interface. The fragment base casts its component to it on attach.
 */
package register.closeRegister.ui.screen;

public interface CloseRegisterEntryPoint {}
