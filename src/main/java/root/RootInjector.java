package root;

/**
 * Holds the dependencies interface the app component implements.
 */
public final class RootInjector {
    private RootInjector() {
    }

    /** Implemented by the app component; declares no members. */
    public interface Dependencies {
    }
}
