package tormeTor.ui.screen;

public interface TormeTorEntryPoint {
}
