package core;

/**
 * Holds the dependencies interface the app component implements.
 */
public final class CoreInjector {
    private CoreInjector() {
    }

    /** Implemented by the app component; declares no members. */
    public interface Dependencies {
    }
}
