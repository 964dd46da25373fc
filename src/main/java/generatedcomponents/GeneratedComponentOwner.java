package generatedcomponents;

/**
 * Implemented by the application, activities and fragments that hold a generated component; the
 * component is cast to the injector interface the owner needs.
 */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
