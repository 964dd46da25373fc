package app.templates;

/**
 * Implemented by the activity component. The template viewer's context listener only casts the component to this type and calls nothing on it.
 */
public interface ZITemplateViewerActivity_GeneratedInjector {
}
