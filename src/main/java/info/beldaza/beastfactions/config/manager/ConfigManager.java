/*
 * Holds the five shared configuration objects. Guice field-injects them after construction and
 * picks each one by its own binding annotation. @Singleton keeps one instance per injector.
 */
package info.beldaza.beastfactions.config.manager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.injection.annotations.FTopConfig;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;
import info.beldaza.beastfactions.injection.annotations.LangConfig;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;
import info.beldaza.beastfactions.injection.annotations.SqlConfig;

@Singleton
public class ConfigManager implements IConfigManager
{

    @LangConfig @Inject
    private IConfig langConfig;

    @MainConfiguration @Inject
    private IConfig mainConfig;

    @FTopConfig @Inject
    private IConfig ftopConfig;

    @SqlConfig @Inject
    private IConfig sqlConfig;

    @GUIConfig @Inject
    private IConfig guiConfig;

    /**
     * The fields are still null while this constructor runs, because Guice fills them only after
     * it returns.
     */
    public ConfigManager() {}

}
