/*
 * Marker type for the configuration manager; it declares no methods.
 */
package info.beldaza.beastfactions.config.manager;

public interface IConfigManager
{



}
