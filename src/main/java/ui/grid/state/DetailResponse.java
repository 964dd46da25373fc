package ui.grid.state;

/** A record's details fetched by path; no caller reads its body yet. */
public final class DetailResponse {
}
