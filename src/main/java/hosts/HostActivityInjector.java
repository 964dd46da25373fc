package hosts;

/**
 * Implemented by the activity component, which lists it among its injectors; nothing casts the component to it and it declares no members.
 */
public interface HostActivityInjector {
}
