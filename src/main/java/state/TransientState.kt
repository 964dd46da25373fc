package state

/**
 * A piece of UI state that is not kept across recreation: its saver writes an empty string for it
 * and restores nothing.
 */
class TransientState
