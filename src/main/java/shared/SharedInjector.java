package shared;

/**
 * Holds the dependencies interface the app component implements.
 */
public final class SharedInjector {
    private SharedInjector() {
    }

    /** Implemented by the app component; declares no members. */
    public interface Dependencies {
    }
}
