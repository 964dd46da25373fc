package register.openRegister.ui.screen;

/**
 * Entry point resolved from the generated component when the fragment attaches.
 */
public interface OpenRegisterEntryPoint {
}
