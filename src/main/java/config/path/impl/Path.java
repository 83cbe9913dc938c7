/*
 * Holds one configuration key and the value that PathColl stores for it; BeastConfig writes that
 * value only where the key is missing.
 */
package config.path.impl;

import config.path.IPath;

/**
 * One configuration key with its default value.
 */
public class Path implements IPath {

    private final String path;
    private final Object defaultValue;

    public Path(String path, Object defaultValue) {
        this.path = path;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

}
