package config.path.impl;

import config.path.IPath;
import config.path.IPathColl;

import java.util.ArrayList;
import java.util.List;

/**
 * The paths and defaults of one configuration file, in the order they are added by init.
 */
public abstract class PathColl implements IPathColl {

    private final List<IPath> paths = new ArrayList<>();

    @Override
    public void addPath(String path, Object defaultValue) {
        paths.add(new Path(path, defaultValue));
    }

    @Override
    public List<IPath> getPaths() {
        return paths;
    }

}
