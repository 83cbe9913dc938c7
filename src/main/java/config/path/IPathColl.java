/*
 * Groups configuration paths with defaults, registered through addPath and read back through
 * getPaths.
 */
package config.path;

import java.util.List;

public interface IPathColl {

    void addPath(String path, Object defaultValue);

    void init();

    List<IPath> getPaths();

}
