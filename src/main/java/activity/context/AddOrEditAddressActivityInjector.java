package activity.context;

/**
 * Implemented by the activity component. The address activity's context listener only casts the component to this type and calls nothing on it.
 */
public interface AddOrEditAddressActivityInjector {
}
