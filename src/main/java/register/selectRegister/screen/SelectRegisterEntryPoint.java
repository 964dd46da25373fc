package register.selectRegister.screen;

/**
 * Entry point resolved from the generated component when the fragment attaches.
 */
public interface SelectRegisterEntryPoint {
}
