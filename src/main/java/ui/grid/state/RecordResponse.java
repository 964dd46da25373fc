package ui.grid.state;

/**
 * The server's answer to creating or updating a custom-module record. The creation screen only
 * needs the call to succeed (a failure throws), so nothing of the body is read.
 */
public final class RecordResponse {
}
