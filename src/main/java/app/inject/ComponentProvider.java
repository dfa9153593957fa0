package app.inject;

/**
 * Marks a class that supplies a key to the generated component through static methods only.
 */
public interface ComponentProvider {
}
