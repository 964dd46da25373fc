package base;

/**
 * Implemented by the app component; an entry point that declares no members.
 */
public interface BaseEntryPoint {
}
