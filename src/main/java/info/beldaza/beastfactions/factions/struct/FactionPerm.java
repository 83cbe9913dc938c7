/*
 * Lists the faction permissions as enum constants, each carrying a fixed description string that
 * its constructor stores and getDesc reads back.
 */
package info.beldaza.beastfactions.factions.struct;

/**
 * The faction permissions a role, player or relation can hold, each with the default text of its
 * description in the Lang config. The names are the permission names, so toString stays name().
 */
public enum FactionPerm {

    /**
     * Declaration order sets each constant's ordinal and the order of values(), so inserting or
     * reordering constants changes both.
     */
    DISBAND("Disband the faction"),
    MANAGEPERMISSIONS("Manage the permissions of roles, players and relations"),
    CLAIM("Claim land for the faction"),
    UNCLAIM("Unclaim land of the faction"),
    AUTOCLAIM("Claim land automatically while walking"),
    MULTICLAIM("Claim several chunks at once"),
    UNCLAIMALL("Unclaim all the land of the faction"),
    MULTIUNCLAIM("Unclaim several chunks at once"),
    INVITE("Invite players to the faction"),
    KICK("Kick players from the faction"),
    FLY("Fly in the land of the faction"),
    SETHOME("Set the home of the faction"),
    HOME("Teleport to the home of the faction"),
    USEWARPS("Teleport to the warps of the faction"),
    CREATEWARPS("Create warps of the faction"),
    DELETEWARPS("Delete warps of the faction"),
    UPDATEWARPS("Update the location of warps of the faction"),
    CHANGE_TAG("Change the name of the faction"),
    RENAME("Rename the faction"),
    MANAGE_RELATIONS("Manage the relations with other factions"),
    NEAR_COMMAND("See the members of the faction near you"),
    WITHDRAW_MONEY("Withdraw money from the faction bank"),
    DEPOSIT_MONEY("Deposit money into the faction bank"),
    ADD_LAND_OWNERS("Add owners to a claim of the faction"),
    REMOVE_LAND_OWNERS("Remove owners from a claim of the faction"),
    TNTBANK("Use the TNT bank of the faction"),
    SETROLE("Set the role of members"),
    CREATEROLE("Create and remove roles of the faction"),
    CHANGEROLEPREFIX("Change the prefix of roles");

    /**
     * Set only by the constructor; nothing in this enum changes it afterwards.
     */
    private String desc;

    FactionPerm(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the description given in the constant's declaration.
     */
    public String getDesc() {
        return desc;
    }
}
