package config.path.impl;

import config.path.IPath;
import config.path.IPathColl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths and defaults of one configuration file, in the order they are first added by init;
 * a path added again takes the later default.
 */
public abstract class PathColl implements IPathColl {

    private final Map<String, IPath> paths = new LinkedHashMap<>();

    @Override
    public void addPath(String path, Object defaultValue) {
        // Putting a key again replaces its default but keeps its first place in the order.
        paths.put(path, new Path(path, defaultValue));
    }

    @Override
    public List<IPath> getPaths() {
        // A copy, so callers cannot change the collection through the list.
        return new ArrayList<>(paths.values());
    }

}
