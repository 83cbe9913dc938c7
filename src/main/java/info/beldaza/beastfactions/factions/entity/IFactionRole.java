/*
 * A named faction role carrying a settable display name, an int priority, a mutable list of
 * IPermission entries and an isDefaultRole flag.
 */
package info.beldaza.beastfactions.factions.entity;

import java.util.List;

public interface IFactionRole  {

    String getRoleName();
    List<IPermission> getPermissions();
    boolean hasPermission(IPermission permission);
    void addRolePermission(IPermission permission);
    void removeRolePermission(IPermission permission);
    String getDisplayName();
    void setDisplayName(String displayName);
    void setName(String name);
    boolean isDefaultRole();
    int getPriority();
    void setPriority(int priority);
}
