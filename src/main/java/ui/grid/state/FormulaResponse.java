package ui.grid.state;

/** The server's answer to a formula-field calculation; no caller reads its body yet. */
public final class FormulaResponse {
}
