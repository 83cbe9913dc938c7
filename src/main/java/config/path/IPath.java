/*
 * Describes one configuration entry as a path string paired with its default value.
 */
package config.path;

public interface IPath {

    String getPath();

    Object getDefaultValue();
}
