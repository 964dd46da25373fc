package sheets;

/**
 * Implemented by the fragment component, which lists it among its injectors; nothing casts the component to it and it declares no members.
 */
public interface SheetFragmentInjector {
}
