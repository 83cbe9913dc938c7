package info.beldaza.beastfactions.factions.struct;

/**
 * The sub-commands of /f, each with its command name and its block in the Lang config.
 */
public enum FCommandType {

    HELP_COMMAND("help"),
    CREATE_COMMAND("create"),
    RELOAD_COMMAND("reload"),
    LEAVE_COMMAND("leave"),
    DISBAND_COMMAND("disband"),
    PERMISSION_COMMAND("permission"),
    LISTPERMISSIONS_COMMAND("listpermissions"),
    POWER_COMMAND("power"),
    SHOW_COMMAND("show"),
    CLAIM_COMMAND("claim"),
    UNCLAIM_COMMAND("unclaim"),
    INVITE_COMMAND("invite"),
    ACCEPT_COMMAND("accept"),
    FLY_COMMAND("fly"),
    KICK_COMMAND("kick"),
    SETHOME_COMMAND("sethome"),
    HOME_COMMAND("home"),
    LIST_COMMAND("list"),
    /**
     * The typed name is singular, "role", unlike the constant.
     */
    ROLES_COMMAND("role"),
    WARP_COMMAND("warp"),
    TAG_COMMAND("tag"),
    RELATION_COMMAND("relation"),
    TOP_COMMAND("top"),
    CHAT_COMMAND("chat"),
    MAP_COMMAND("map"),
    BYPASS_COMMAND("bypass"),
    POWERBOOST_COMMAND("powerboost"),
    NEAR_COMMAND("near"),
    RENAME_COMMAND("rename"),
    SEECHUNK_COMMAND("seechunk"),
    AUTOCLAIM_COMMAND("autoclaim"),
    MULTICLAIM_COMMAND("multiclaim"),
    UNCLAIMALL_COMMAND("unclaimall"),
    MULTIUNCLAIM_COMMAND("multiunclaim"),
    CORNERS_COMMAND("corners"),
    MONEY_COMMAND("money"),
    WARN_COMMAND("warn"),
    MIGRATE_COMMAND("migrate"),
    TNTBANK_COMMAND("tntbank"),
    /**
     * The typed name "weclaim" differs from the constant's name.
     */
    WORLDEDITCLAIM_COMMAND("weclaim"),
    PAYPAL_COMMAND("paypal"),
    OWNER_COMMAND("owner"),
    VERSION_COMMAND("version"),
    CLAIMAT_COMMAND("claimat");

    private String command;

    FCommandType(String command) {
        this.command = command;
    }

    /**
     * The name typed after /f, e.g. "weclaim" for WORLDEDITCLAIM_COMMAND.
     */
    public String getCommand() {
        return command;
    }

    /**
     * The Lang block of the command, ending in a dot, e.g. "Commands.Faction-help-Command.".
     */
    public String getPath() {
        // The command name keeps its case, e.g. "Commands.Faction-weclaim-Command." for
        // WORLDEDITCLAIM_COMMAND.
        return "Commands.Faction-" + command + "-Command.";
    }
}
