/*
 * Registers default values for the factions main configuration by calling the inherited addPath
 * with a dotted key and a boolean, integer, string or string list. Keys are built by joining
 * prefix strings that end in a dot to a leaf name, so sections nest purely by text. Most keys sit
 * under Configuration.Messages or Configuration.Factions, and a few sit at the root. Nothing is
 * read back here; this method only supplies key and default pairs.
 */
package info.beldaza.beastfactions.config.path;

import config.path.impl.PathColl;

import java.util.ArrayList;
import java.util.List;

public class FactionsConfigurationPathColl extends PathColl
{

    @Override
    public void init()
    {

        // This key is stored at the root, not under Configuration., so its full key is just
        // use-mysql-mode.
        this.addPath("use-mysql-mode", false);

        // Prefixes end with a dot, so messages + "send-title-while-leaving-claims" gives
        // Configuration.Messages.send-title-while-leaving-claims. Without the dot, the leaf would
        // run into the section name and form a different key.
        String messages = "Configuration.Messages.";

        // Each toggle is paired with the text it controls. The text keeps & codes and brace
        // placeholders such as {faction_name_color_formatted} as literal characters, and nothing
        // here substitutes them.
        this.addPath(messages + "send-title-while-leaving-claims", true);
        this.addPath(messages + "title-leaving-claims", "&7Leaving: {faction_name_color_formatted}");

        this.addPath(messages + "send-title-while-entering-claims", true);
        this.addPath(messages + "title-entering-claims", "&7Entering: {faction_name_color_formatted}");

        this.addPath(messages + "show-left-faction-message", true);
        this.addPath(messages + "left-faction-message", "&7Leaving &8>> {faction_name_color_formatted}");

        this.addPath(messages + "show-entered-faction-message", true);
        this.addPath(messages + "entered-faction-message", "&7Entering &8>> {faction_name_color_formatted}");

        this.addPath(messages + "broadcast-player-join-to-members", true);
        this.addPath(messages + "broadcast-join-message", "&a{player_name} &eHas joined to your faction!");

        this.addPath(messages + "broadcast-player-left-to-members", true);
        this.addPath(messages + "broadcast-left-message", "&7{player_name} &eHas left your faction!");

        // These three flight messages and the command notice that follows have no toggle key of
        // their own in this block.
        this.addPath(messages+ "flight-autoenabled-while-entering-own-faction-land", "&aFlight mode enabled in your faction!");

        this.addPath( messages+ "flight-disabled-due-leaving-faction-land", "&cFactions flight disabled! You left your faction land!");

        this.addPath( messages+ "flight-disabled-due-nearby-player", "&cA nearby player forced your flight mode to disable!");

        this.addPath( messages+ "command-not-allowed-in-this-land", "&cYou cant use this command in {faction_name_color_formatted}");

        // factionConfigPath is the base for most sections below. Fly, map, default factions, roles
        // and relations all extend it, giving keys such as
        // Configuration.Factions.Fly-Settings.send-message.
        String factionConfigPath = "Configuration.Factions.";

        String fly = factionConfigPath+"Fly-Settings.";

        // The disband switch and the warning limit of 5 are separate keys under
        // Configuration.Factions, next to each other but not nested.
        this.addPath(factionConfigPath + "disband-faction-on-max-warnings-reached", true);
        this.addPath(factionConfigPath + "max-warnings-per-faction", 5);


        this.addPath(fly + "disable-fall-damage-on-fly-toggle", true);
        // The value is in seconds, as the key says, and the fall-damage-disabled message below
        // carries a {time} placeholder.
        this.addPath(fly + "fall-damage-disabled-in-seconds", 20);
        this.addPath(fly + "send-message", true);
        this.addPath(fly + "fall-damage-disabled", "&eYou fall damage has been disabled for: &7{time} &es");

        String map = factionConfigPath+"Map-Settings.";

        // Map sizes are plain integers, default 6 and maximum 12; this class does not check that
        // the default stays at or below the maximum.
        this.addPath(map + "max-map-size", 12);
        this.addPath(map + "default-map-size", 6);
        this.addPath(map + "map-factionless-chunk-representation", "&7-");
        this.addPath(map + "map-faction-claim-chunk-representation", "/");
        this.addPath(map + "map-border-frame", "&6#");
        this.addPath(map + "world-border-representation", "&f#");

        // The hover text is stored as a list with one String per line, so these four entries make
        // a four-line default.
        List<String> mapHover = new ArrayList<>();

        mapHover.add("&7( {faction_name_color_formatted} &7)");
        mapHover.add("   &e - &7Position in top: &b{pos_in_top}");
        mapHover.add("   &e - &7Claims / Power: &b{claims_power_message}");
        mapHover.add("&eClick to see top details!");

        this.addPath(map + "on-faction-hover-message", mapHover);

        // Wilderness, Warzone and Safezone share one key layout under Default-Factions: name,
        // color, is-factionless, blacklist and whitelist switches with their lists,
        // power-lost-at-death and block-pvp. Warzone and Safezone also get allow-flight.
        String defaultFactionsPath = factionConfigPath+"Default-Factions.";

        String wildernessPath = defaultFactionsPath+"Wilderness.";

        String warzonePath = defaultFactionsPath+"Warzone.";

        String safezonePath = defaultFactionsPath+"Safezone.";

        this.addPath(wildernessPath + "name", "Wilderness");
        this.addPath(wildernessPath + "color", "&2");
        this.addPath(wildernessPath + "is-factionless", true);

        // Blacklist and whitelist modes are two independent booleans. The defaults turn the
        // blacklist on and the whitelist off, and each list holds a single example entry.
        this.addPath(wildernessPath + "command-blacklist-mode", true);

        // Every list gets a fresh ArrayList, so no two keys are handed the same list object.
        List<String> wildernessBlacklist = new ArrayList<>();
        wildernessBlacklist.add("yourblockedcommand");

        this.addPath(wildernessPath + "command-blacklist", wildernessBlacklist);

        this.addPath(wildernessPath + "command-whitelist-mode", false);

        List<String> wildernessWhitelist = new ArrayList<>();
        wildernessWhitelist.add("yourallowedcommand");

        this.addPath(wildernessPath + "command-whitelist", wildernessWhitelist);

        // Wilderness is the only default faction whose power-lost-at-death defaults to true;
        // Warzone and Safezone set it to false.
        this.addPath(wildernessPath + "power-lost-at-death", true);
        this.addPath(wildernessPath + "block-pvp",  false);

        this.addPath(warzonePath + "allow-flight",  false);
        this.addPath(warzonePath + "name",  "Warzone");
        this.addPath(warzonePath + "color",  "&4");
        this.addPath(warzonePath + "is-factionless",  false);

        this.addPath(warzonePath + "command-blacklist-mode",  true);

        // Command names are stored without a leading slash, for example home and ehome.
        List<String> warzoneBlacklist = new ArrayList<>();
        warzoneBlacklist.add("sethome");
        warzoneBlacklist.add("esethome");
        warzoneBlacklist.add("home");
        warzoneBlacklist.add("ehome");

        this.addPath(warzonePath + "command-blacklist", warzoneBlacklist);

        this.addPath(warzonePath + "command-whitelist-mode", false);

        List<String> warzoneWhitelist = new ArrayList<>();
        warzoneWhitelist.add("yourallowedcommand");

        this.addPath(warzonePath + "command-whitelist", warzoneWhitelist);

        this.addPath(warzonePath + "power-lost-at-death", false);
        this.addPath(warzonePath + "block-pvp",  false);
        this.addPath(warzonePath + "allow-flight", false);

        this.addPath(safezonePath + "name",  "Safezone");
        this.addPath(safezonePath + "color",  "&d");
        this.addPath(safezonePath + "is-factionless",  false);

        this.addPath(safezonePath +  "command-blacklist-mode",  true);

        List<String> safezoneBlacklist = new ArrayList<>();

        safezoneBlacklist.add("sethome");
        safezoneBlacklist.add("esethome");
        safezoneBlacklist.add("home");
        safezoneBlacklist.add("ehome");

        this.addPath(safezonePath + "command-blacklist", safezoneBlacklist);

        this.addPath(safezonePath + "command-whitelist-mode", false);

        List<String> safezoneWhitelist = new ArrayList<>();
        safezoneWhitelist.add("yourallowedcommand");

        this.addPath(safezonePath + "command-whitelist", safezoneWhitelist);

        this.addPath(safezonePath + "power-lost-at-death", false);

        // Safezone is the only default faction with block-pvp set to true by default.
        this.addPath(safezonePath + "block-pvp", true);

        this.addPath(safezonePath + "allow-flight", false);

        // Faction-wide limits and power rules follow: 20 players per faction, 5 power lost per
        // death, and 1 power gained every 5 minutes, which is 12 per hour.
        this.addPath(factionConfigPath + "max-players-per-faction", 20);

        // available-permissions-names defaults to an empty list.
        List<String> perms = new ArrayList<>();

        this.addPath(factionConfigPath + "available-permissions-names", perms);

        this.addPath(factionConfigPath + "power-lost-per-death", 5);
        this.addPath(factionConfigPath + "power-gain-period-in-minutes", 5);
        this.addPath(factionConfigPath + "power-gained-in-period", 1);
        // player-detection-radius of 32 is a separate value from the Near-Command radius of 200
        // set at the end.
        this.addPath(factionConfigPath + "player-detection-radius", 32);
        this.addPath(factionConfigPath + "auto-enable-flight-in-own-land", true);

        // Each default role has display-name, permissions, default and priority keys. Priorities
        // rise 0, 1, 2 from member to admin, and only member has default set to true.
        this.addPath(factionConfigPath + "default-faction-roles.member.display-name", "&eMember");

        List<String> memberPerms =  new ArrayList<>();

        this.addPath(factionConfigPath + "default-faction-roles.member.permissions", memberPerms);

        this.addPath(factionConfigPath + "default-faction-roles.member.default", true);

        this.addPath(factionConfigPath + "default-faction-roles.member.priority", 0);

        this.addPath(factionConfigPath + "default-faction-roles.mod.display-name", "&dMod");

        List<String> modPerms =  new ArrayList<>();
        modPerms.add("INVITE");
        modPerms.add("KICK");

        this.addPath(factionConfigPath + "default-faction-roles.mod.permissions", modPerms);

        this.addPath(factionConfigPath + "default-faction-roles.mod.default", false);

        this.addPath(factionConfigPath + "default-faction-roles.mod.priority", 1);

        this.addPath(factionConfigPath + "default-faction-roles.admin.display-name", "&6Admin");

        // Admin holds the single entry ALL instead of listing INVITE and KICK; what ALL grants is
        // left to the code that reads it.
        List<String> adminPerms =  new ArrayList<>();
        adminPerms.add("ALL");

        this.addPath(factionConfigPath + "default-faction-roles.admin.permissions", adminPerms);

        this.addPath(factionConfigPath + "default-faction-roles.admin.default", false);

        this.addPath(factionConfigPath + "default-faction-roles.admin.priority", 2);

        // Relation sections live under Configuration.Factions.Relations.default-faction-relations
        // and repeat one layout: colour, cancel-fly-on-near-player, settings.* switches and
        // command lists, and messages.* texts.
        String own = factionConfigPath+"Relations.default-faction-relations.Own-Faction.";

        // Own-Faction is marked by is-own-faction-relation and has no requires-request or
        // default-relation key, unlike Neutral, Enemy and Ally.
        this.addPath(own+"is-own-faction-relation", true);

        this.addPath(own + "colour", "&a");

        this.addPath(own+"cancel-fly-on-near-player", false);

        this.addPath(own+"settings.allow-teleport-in-land", true);

        this.addPath(own+"settings.command-blacklist-mode", false);

        List<String> blockedCommandsOwn = new ArrayList<>();


        this.addPath(own+"settings.blocked-commands-in-land", blockedCommandsOwn);
        this.addPath(own+"settings.command-whitelist-mode", false);

        List<String> whitelistOwn = new ArrayList<>();

        this.addPath(own+"settings.allowed-commands-in-land", whitelistOwn);

        // Members of the same faction cannot hurt each other by default, while build and block
        // break stay allowed. The deny texts for block break and place are registered even though
        // both actions default to allowed.
        this.addPath(own+"settings.allow-pvp", false);

        this.addPath(own+"messages.deny-pvp-message", "&eYou cant hurt players that are in your faction!");

        this.addPath(own+"settings.allow-build", true);
        this.addPath(own+"settings.allow-block-break", true);
        this.addPath(own+"messages.deny-block-break-message", "&cYou cant break blocks in your faction land!");
        this.addPath(own+"messages.deny-block-place-message", "&cYou cant place blocks in your faction land!");
        this.addPath(own+"messages.deny-command-message", "&cYou cant use that command in your faction land!");

        this.addPath(own + "has-chat-channel", true);

        // The format string uses {prefix} and {sufix} tokens that match the two leaf names just
        // above. sufix is the key spelling, so any code reading it must use the same string.
        String chatModeOwn = own+"Chat-Mode-Settings.";

        this.addPath(chatModeOwn + "prefix", "&7[ {faction_role} &7]");
        this.addPath(chatModeOwn + "sufix", "&7:");
        this.addPath(chatModeOwn + "format-crafted", "{prefix} {relation_color}{player_name} {sufix} &f{message}");

        // Neutral allows pvp and teleport but blocks build and block break. requires-request is
        // true and default-relation is false.
        String neutral = factionConfigPath+"Relations.default-faction-relations.Neutral.";

        this.addPath(neutral + "colour", "&7");

        this.addPath(neutral + "requires-request", true);

        this.addPath(neutral+"cancel-fly-on-near-player", false);

        this.addPath(neutral + "default-relation", false);

        this.addPath(neutral+"settings.allow-teleport-in-land", true);

        this.addPath(neutral+"settings.command-blacklist-mode", false);

        List<String> blockedCommandsNeutral = new ArrayList<>();

        this.addPath(neutral+"settings.blocked-commands-in-land", blockedCommandsNeutral);
        this.addPath(neutral+"settings.command-whitelist-mode", false);

        List<String> whitelistNeutral = new ArrayList<>();

        this.addPath(neutral+"settings.allowed-commands-in-land", whitelistNeutral);

        this.addPath(neutral+"settings.allow-pvp", true);

        this.addPath(neutral+"messages.deny-pvp-message", "&eYou cant hurt that player, he is neutral to you !");

        this.addPath(neutral+"settings.allow-build", false);
        this.addPath(neutral+"settings.allow-block-break", false);
        this.addPath(neutral+"messages.deny-block-break-message", "&cYou cant break blocks in neutral land!");
        this.addPath(neutral+"messages.deny-block-place-message", "&cYou cant place blocks in neutral land!");
        this.addPath(neutral+"messages.deny-command-message", "&cYou cant use that command in neutral land!");

        String relationsPath =  factionConfigPath+"Relations.default-faction-relations.";

        // Enemy is the only relation with default-relation set to true, and the only one with
        // cancel-fly-on-near-player set to true.
        this.addPath(relationsPath+"Enemy.default-relation", true);
        this.addPath(relationsPath+"Enemy.requires-request", false);
        this.addPath(relationsPath+"Enemy.cancel-fly-on-near-player", true);
        this.addPath(relationsPath+"Enemy.colour", "&c");
        this.addPath(relationsPath+"Enemy.settings.allow-teleport-in-land", false);
        this.addPath(relationsPath+"Enemy.settings.command-blacklist-mode", true);

        // Enemy blocks twelve teleport-request command names, each plain name paired with its
        // e-prefixed form, such as tpa and etpa.
        List<String> blockedCommandsEnemy = new ArrayList<>();
        blockedCommandsEnemy.add("etpa");
        blockedCommandsEnemy.add("tpa");
        blockedCommandsEnemy.add("tpahere");
        blockedCommandsEnemy.add("etpahere");
        blockedCommandsEnemy.add("tpyes");
        blockedCommandsEnemy.add("etpyes");
        blockedCommandsEnemy.add("tpaccept");
        blockedCommandsEnemy.add("etpaccept");
        blockedCommandsEnemy.add("etpno");
        blockedCommandsEnemy.add("tpno");
        blockedCommandsEnemy.add("tpdeny");
        blockedCommandsEnemy.add("etpdeny");

        this.addPath(relationsPath+"Enemy.settings.blocked-commands-in-land", blockedCommandsEnemy);
        this.addPath(relationsPath+"Enemy.settings.command-whitelist-mode", false);

        // The whitelist holds home and spawn, but command-whitelist-mode defaults to false, so
        // only the blacklist switch is on for Enemy.
        List<String> whitelist = new ArrayList<>();
        whitelist.add("home");
        whitelist.add("spawn");

        this.addPath(relationsPath+"Enemy.settings.allowed-commands-in-land", whitelist);
        this.addPath(relationsPath+"Enemy.settings.allow-pvp", true);
        this.addPath(relationsPath+"Enemy.settings.allow-build", false);
        this.addPath(relationsPath+"Enemy.settings.allow-block-break", false);
        this.addPath(relationsPath+"Enemy.messages.deny-block-break-message", "&cYou cant break blocks in enemy land!");
        this.addPath(relationsPath+"Enemy.messages.deny-block-place-message", "&cYou cant place blocks in enemy land!");
        this.addPath(relationsPath+"Enemy.messages.deny-pvp-message", "&cYou cant hurt enemy players!");
        this.addPath(relationsPath+"Enemy.messages.deny-command-message", "&cYou cant use that command in enemy land!");

        this.addPath(relationsPath+"Ally.has-chat-channel", false);
        this.addPath(relationsPath+"Ally.default-relation", false);
        this.addPath(relationsPath+"Ally.colour", "&d");
        this.addPath(relationsPath+"Ally.requires-request", true);
        this.addPath(relationsPath+"Ally.cancel-fly-on-near-player", false);
        // Ally defaults deny teleport, build, block break and pvp, and forming the relation
        // requires a request.
        this.addPath(relationsPath+"Ally.settings.allow-teleport-in-land", false);
        this.addPath(relationsPath+"Ally.settings.command-blacklist-mode", false);

        List<String> blockedCommandsAlly = new ArrayList<>();

        this.addPath(relationsPath+"Ally.settings.blocked-commands-in-land", blockedCommandsAlly);
        this.addPath(relationsPath+"Ally.settings.command-whitelist-mode", false);

        List<String> whitelistAlly = new ArrayList<>();

        this.addPath(relationsPath+"Ally.settings.allowed-commands-in-land", whitelistAlly);
        this.addPath(relationsPath+"Ally.settings.allow-pvp", false);
        this.addPath(relationsPath+"Ally.settings.allow-build", false);
        this.addPath(relationsPath+"Ally.settings.allow-block-break", false);
        this.addPath(relationsPath+"Ally.messages.deny-block-break-message", "&cYou cant break blocks in ally land!");
        this.addPath(relationsPath+"Ally.messages.deny-block-place-message", "&cYou cant place blocks in ally land!");
        this.addPath(relationsPath+"Ally.messages.deny-pvp-message", "&cYou cant hurt ally players!");
        this.addPath(relationsPath+"Ally.messages.deny-command-message", "&cYou cant use that command in ally land!");

        this.addPath(relationsPath + "Ally.has-chat-channel", true);

        // The ally chat prefix uses {faction_name}, where the own-faction prefix uses
        // {faction_role}.
        String chatModeAlly = relationsPath+"Ally.Chat-Mode-Settings.";
        this.addPath(chatModeAlly + "prefix", "&7[ {faction_name} &7]");
        this.addPath(chatModeAlly + "sufix", "&7>");
        this.addPath(chatModeAlly + "format-crafted", "{prefix} {relation_color}{player_name} {sufix} &e{message}");

        // The remaining sections sit at the root, outside Configuration., so their keys read
        // Chat-Settings.prefix, Multi-Claim-Settings.max-claims-processed-per-tick and
        // Near-Command-Settings.radius.
        String publicChat = "Chat-Settings.";

        this.addPath(publicChat + "custom-chat-enabled", true);

        this.addPath(publicChat + "prefix", "&7[ {relation_color}{faction_name} &7] &8[ &e{top_position} &8]");
        this.addPath(publicChat + "sufix", "&7>");
        this.addPath(publicChat + "format-crafted", "{prefix} &f{player_name} {sufix} &e{message}");

        String multiClaim = "Multi-Claim-Settings.";

        // The per-tick limit of 15 and the radius of 30 are independent integers, and nothing here
        // ties one to the other.
        this.addPath(multiClaim + "max-claims-processed-per-tick" , 15);

        this.addPath(multiClaim + "max-multiclaim-radius" , 30);

        String nearSettings = "Near-Command-Settings.";

        // The near radius defaults to 200, a little over six times the player-detection-radius of
        // 32.
        this.addPath(nearSettings + "radius" , 200);
    }

}
