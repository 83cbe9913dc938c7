/*
 * Builds the default settings for every faction subcommand. init passes each value to the
 * inherited addPath under a dotted key that starts with the root "Commands." and a per-command
 * prefix such as "Commands.Faction-claim-Command.". The values come in four kinds: boolean
 * switches, integer settings such as warmups and page sizes, chat strings with ampersand
 * formatting codes and brace tokens like {player_name}, and lists of strings for multi-line
 * output. Most content is literal. Three parts are generated at run time: one description key per
 * FactionPerm constant, and the spawner and block lines of the top hover text, which depend on
 * which EntityType and Material constants resolve through SpawnerInitialValues and
 * BlocksInitialValues.
 */
package info.beldaza.beastfactions.config.path;

import config.path.impl.PathColl;

import info.beldaza.beastfactions.factions.struct.BlocksInitialValues;
import info.beldaza.beastfactions.factions.struct.FactionPerm;
import info.beldaza.beastfactions.factions.struct.SpawnerInitialValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Subclass of PathColl with init as its only member and no fields of its own, so whatever addPath
 * records lives in the inherited collection. Each section below follows one pattern: a local
 * prefix string that ends in a dot, then addPath calls that append a leaf name to that prefix.
 */
public class CommandsPathColl extends PathColl {

    /**
     * Runs straight through without reading any existing settings, and nothing in it fills in the
     * brace tokens. The text is handed over with its tokens intact, so any substitution happens
     * where a message is used, not here. The key set varies only through the FactionPerm loop and
     * the EntityType and Material loops.
     */
    @Override
    public void init() {

        // Root shared by every key. The trailing dot makes each section prefix a child segment, so
        // "Commands." + "command-disabled" gives "Commands.command-disabled". Without the dot the
        // pieces would fuse into a single segment such as "Commandscommand-disabled".
        String basePath = "Commands.";

        // These two messages sit directly under the root rather than inside a command section, so
        // they belong to no single subcommand's prefix.
        this.addPath(basePath + "command-disabled", "&cThe command is disabled by an administrator!");
        this.addPath(basePath + "unknown-command", "&cThe command does not exist!");

        // Nested prefix built from the root: "Commands." + "Faction-help-Command." gives
        // "Commands.Faction-help-Command.", so the first page lands at
        // "Commands.Faction-help-Command.page-1".
        String helpPath = basePath + "Faction-help-Command.";

        // Each section below begins with its own boolean "enabled" key, defaulting to true. The
        // key is scoped by the section prefix, so turning one command's flag off leaves every
        // other section's flag as it is.
        this.addPath(helpPath + "enabled", true);

        // Each help page is built as a fresh ArrayList and stored as a single list value. The
        // pages share one layout: two single-space lines, a header with the page number, two more
        // single-space lines, then description and usage pairs split by single-space lines, and
        // two single-space lines at the end.
        List<String> page1 = new ArrayList<>();
        page1.add(" ");
        page1.add(" ");
        // The page number appears twice: once in this header text and once in the "page-1" key
        // suffix below. Renumbering or adding a page means changing both, so that each header
        // matches the key it is stored under.
        page1.add("&7«««««&8«« &6Beast Factions Help &ePage: 1 &8»»&7»»»»»");
        page1.add(" ");
        page1.add(" ");
        page1.add("&7» &7Create a faction: ");
        // Usage lines start with three spaces so they sit indented under their description line,
        // and the argument placeholder switches to another formatting code from the command name.
        page1.add("   &6/f create &c<faction_name>");
        page1.add(" ");
        page1.add("&7» &7Disband your faction: ");
        page1.add("   &6/f disband");
        page1.add(" ");
        page1.add("&7» &7Leave your faction: ");
        page1.add("   &6/f leave");
        page1.add(" ");
        page1.add("&7» &7Invite a player to your faction: ");
        page1.add("   &6/f invite &c<player_name>");
        page1.add(" ");
        page1.add("&7» &7Cancel an invitation of a player: ");
        page1.add("   &6/f invite cancel &c<player_name>");
        page1.add(" ");
        page1.add("&7» &7Accept an invitation to a faction: ");
        page1.add("   &6/f accept &c<faction_name>");
        page1.add(" ");
        page1.add("&7» &7Kick a player from your faction: ");
        page1.add("   &6/f kick &c<player_name>");
        page1.add(" ");
        page1.add(" ");

        // Each page is stored under its own key, page-1 through page-6, rather than as one nested
        // list, so a single page's lines can be replaced without touching the others.
        this.addPath(helpPath + "page-1", page1);

        // Page 2 lists the claim and unclaim forms with and without a radius and a faction name.
        // The help text is plain literal content, so the argument order printed here is only what
        // these strings say.
        List<String> page2 = new ArrayList<>();
        page2.add(" ");
        page2.add(" ");
        page2.add("&7«««««&8«« &6Beast Factions Help &ePage: 2 &8»»&7»»»»»");
        page2.add(" ");
        page2.add(" ");
        page2.add("&7» &7Claim for &ayour &cfaction: ");
        page2.add("   &6/f claim");
        page2.add(" ");
        page2.add("&7» &7Claim for &ayour &cfaction in a radius: ");
        page2.add("   &6/f claim &c<radius>");
        page2.add(" ");
        page2.add("&7» &7Claim for &eother &cfaction: ");
        page2.add("   &6/f claim &c<faction_name>");
        page2.add(" ");
        page2.add("&7» &7Claim for &eother &cfaction in a radius: ");
        page2.add("   &6/f claim &c<faction_name> &c<radius>");
        page2.add(" ");
        page2.add("&7» &7Start/stop autoclaiming: ");
        page2.add("   &6/f autoclaim");
        page2.add(" ");
        page2.add("&7» &7Unclaim for &ayour &cfaction: ");
        page2.add("   &6/f unclaim");
        page2.add(" ");
        page2.add("&7» &7Unclaim for &ayour &cfaction in a radius: ");
        page2.add("   &6/f unclaim &c<radius>");
        page2.add(" ");
        page2.add("&7» &7Unclaim for &eothers &cfaction in a radius: ");
        page2.add("   &6/f unclaim &c<radius> <faction_name>");
        page2.add(" ");
        page2.add(" ");

        this.addPath(helpPath + "page-2", page2);

        // Page 3 keeps the same framing as the earlier pages: two leading spaces-only lines, the
        // header, two more, then six description and usage pairs covering show, power, fly,
        // sethome and home.
        List<String> page3 = new ArrayList<>();
        page3.add(" ");
        page3.add(" ");
        page3.add("&7«««««&8«« &6Beast Factions Help &ePage: 3 &8»»&7»»»»»");
        page3.add(" ");
        page3.add(" ");
        page3.add("&7» &7See a factions information: ");
        page3.add("   &6/f show &c<faction/player_name>");
        page3.add(" ");
        page3.add("&7» &7See your actual power: ");
        page3.add("   &6/f power");
        page3.add(" ");
        page3.add("&7» &7See the actual power of a player: ");
        page3.add("   &6/f power &c<player_name>");
        page3.add(" ");
        page3.add("&7» &7Use faction fly: ");
        page3.add("   &6/f fly");
        page3.add(" ");
        page3.add("&7» &7Set your factions home: ");
        page3.add("   &6/f sethome");
        page3.add(" ");
        page3.add("&7» &7Go to your factions home: ");
        page3.add("   &6/f home");
        page3.add(" ");
        page3.add(" ");

        this.addPath(helpPath + "page-3", page3);

        // Page 4 covers role management. Its create entry is the only help entry that carries a
        // second indented line with a worked example.
        List<String> page4 = new ArrayList<>();
        page4.add(" ");
        page4.add(" ");
        page4.add("&7«««««&8«« &6Beast Factions Help &ePage: 4 &8»»&7»»»»»");
        page4.add(" ");
        page4.add(" ");
        page4.add("&7» &7Create a new role: ");
        page4.add("   &6/f role create &c<role_name> &c<role_prefix> &c<default> &c<priority>");
        // The example fills the four placeholders of the line above in order: role name
        // "new_role", prefix "TheNew", default "false" and priority "1". The same order appears in
        // the role section's format-create string further down.
        page4.add("   &7Example: &e/f role create &dnew_role &bTheNew &3false &b1");
        page4.add(" ");
        page4.add("&7» &7Remove a role: ");
        page4.add("   &6/f role remove &c<role_name>");
        page4.add(" ");
        page4.add("&7» &7Set the role of a player: ");
        page4.add("   &6/f role set &c<player_name> &c<role_name>");
        page4.add(" ");
        page4.add("&7» &7Change the prefix of a player: ");
        page4.add("   &6/f role changeprefix &c<role_name> &c<new_prefix>");
        page4.add(" ");
        page4.add("&7» &7Change the priority of a role: ");
        page4.add("   &6/f role priority &c<role_name> &c<new_priority>");
        page4.add(" ");
        page4.add("&7» &7See a list of roles with their permissions: ");
        page4.add("   &6/f role list");
        page4.add(" ");
        page4.add(" ");

        this.addPath(helpPath + "page-4", page4);

        // Page 5 groups warp management with the chunk-limit and world-corner commands. The corner
        // entry appears twice, once without and once with a world argument.
        List<String> page5 = new ArrayList<>();
        page5.add(" ");
        page5.add(" ");
        page5.add("&7«««««&8«« &6Beast Factions Help &ePage: 5 &8»»&7»»»»»");
        page5.add(" ");
        page5.add(" ");
        page5.add("&7» &7Create a new warp: ");
        page5.add("   &6/f warp create &c<warp_name>");
        page5.add(" ");
        page5.add("&7» &7Remove a warp: ");
        page5.add("   &6/f warp remove &c<warp_name>");
        page5.add(" ");
        page5.add("&7» &7Update the location of a warp: ");
        page5.add("   &6/f warp update &c<warp_name>");
        page5.add(" ");
        page5.add("&7» &7See the limits of the chunk you are at: ");
        page5.add("   &6/f seechunk");
        page5.add(" ");
        page5.add("&7» &7See what factions own each corner of the current world: ");
        page5.add("   &6/f corner");
        page5.add(" ");
        page5.add("&7» &7See what factions own each corner of selected world: ");
        page5.add("   &6/f corner &c<world_name>");
        page5.add(" ");
        page5.add(" ");

        this.addPath(helpPath + "page-5", page5);

        // Last help page. The relation entries show the form with a relation argument and the form
        // without one, which reports the current relation instead.
        List<String> page6 = new ArrayList<>();
        page6.add(" ");
        page6.add(" ");
        page6.add("&7«««««&8«« &6Beast Factions Help &ePage: 6 &8»»&7»»»»»");
        page6.add(" ");
        page6.add(" ");
        page6.add("&7» &7Send a relation request to a faction: ");
        page6.add("   &6/f rel &c<faction_name> <relation>");
        page6.add(" ");
        page6.add("&7» &7See what relation you have with a faction: ");
        page6.add("   &6/f rel &c<faction_name>");
        page6.add(" ");
        page6.add("&7» &7Accept a relation request from a faction: ");
        page6.add("   &6/f rel accept &c<faction_name>");
        page6.add(" ");
        page6.add("&7» &7Deny a relation request from a faction: ");
        page6.add("   &6/f rel deny &c<faction_name>");
        page6.add(" ");
        page6.add("&7» &7See near players of your faction: ");
        page6.add("   &6/f near");
        page6.add(" ");
        page6.add("&7» &7See the current map: ");
        page6.add("   &6/f map");
        page6.add(" ");
        page6.add(" ");

        this.addPath(helpPath + "page-6", page6);

        // Claim section. success-message and broadcast-message use the token
        // {faction_name_color_formatted}, while claimed-for-others uses the plain {faction_name}.
        // The two are distinct token names, so text edits must keep whichever one each message
        // already carries.
        String claimCommand = basePath + "Faction-claim-Command.";

        this.addPath(claimCommand + "enabled", true);
        this.addPath(claimCommand + "format", "&eUse &7/f claim  &eto claim a chunk for your faction!");
        this.addPath(claimCommand + "not-enough-power", "&cYou dont have enought power to claim this land!");
        this.addPath(claimCommand + "chunk-already-claimed", "&eYour faction already owns this land!");
        this.addPath(claimCommand + "faction-has-enough-power", "{faction_name_color_formatted} &eHas enought power to keep this land!");
        this.addPath(claimCommand + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(claimCommand + "no-permission-message", "&cYour role does not have the permission to claim land!");
        this.addPath(claimCommand + "success-message", "&eYou claimed land for your faction from: {faction_name_color_formatted} &e!");
        // A boolean stored among the text messages of the same section, so a section mixes value
        // types and this key has to be read as a boolean, not as a string.
        this.addPath(claimCommand + "broadcast-to-faction-players", true);
        this.addPath(claimCommand + "claimed-for-others", "&eYou claimed this land for: &7{faction_name}");
        this.addPath(claimCommand + "broadcast-message", "&a{player_name} &eclaimed land for your &afaction&e from: {faction_name_color_formatted} &e!");
        this.addPath(claimCommand + "claim-outside-border", "&cThe claim is outside the worldborder!");


        // Settings for the selection-based claim command. Besides the usual faction and permission
        // messages, it has one message for a missing selection tool and one for an unusable
        // selection.
        String weclaim = basePath + "Faction-weclaim-Command.";

        this.addPath(weclaim + "enabled", true);
        this.addPath(weclaim + "format", "&eUse &7/f weclaim  &eto claim your world edit selection!");
        this.addPath(weclaim + "we-not-installed", "&cYour server doesnt have world edit installed!");
        // The "\n" is a Java newline escape, so this single value holds two lines of text: the
        // error and the tip pointing at /f seechunk.
        this.addPath(weclaim + "invalid-selection", "&cYour world edit selection is invalid! You must select chunk corners with the axe! \n&eHelpful tip: &7use /f seechunk");
        this.addPath(weclaim + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(weclaim + "no-permission-message", "&cYour dont have the permission to use worldedit claim!");
        this.addPath(weclaim + "faction-does-not-exist", "&cThere is no faction with that name!");

        // A short section of four keys. Unlike most sections it has no "format" usage string, only
        // the flag, a permission message, the success text and the missing-faction text.
        String claimAt = basePath + "Faction-claimat-Command.";

        this.addPath(claimAt + "enabled", true);
        this.addPath(claimAt + "no-permission-message", "&cYou dont have permission!");
        this.addPath(claimAt + "claimed", "&eYou claimed this land for your faction!");
        this.addPath(claimAt + "you-dont-have-faction", "&cYou dont have a faction!");

        // The start-autoclaiming and stop-autoclaiming strings form a pair for the two states of a
        // toggle. Each has its own formatting code at the front, so they can be restyled
        // independently.
        String autoclaim = basePath + "Faction-autoclaim-Command.";

        this.addPath(autoclaim + "enabled", true);
        this.addPath(autoclaim + "format", "&eUse &7/f autoclaim  &eto start autoclaiming!");
        this.addPath(autoclaim + "not-enough-power-to-autoclaim", "&cYou dont have enought power to autoclaim!");
        this.addPath(autoclaim + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(autoclaim + "no-permission-message", "&cYour role does not have the permission to claim land!");
        this.addPath(autoclaim + "start-autoclaiming", "&aYou started autoclaiming!");
        this.addPath(autoclaim + "stop-autoclaiming", "&cYou stopped autoclaiming!");

        // Multiclaim section. Its messages cover a missing faction, a missing permission, lack of
        // power, the start notice, two success forms and two radius limits.
        String multiclaim = basePath + "Faction-multiclaim-Command.";

        this.addPath(multiclaim + "enabled", true);
        this.addPath(multiclaim + "format", "&eUse &7/f multiclaim <radius>  &eto claim in a radius!");
        this.addPath(multiclaim + "not-enough-power", "&cYou dont have enought power to claim!");
        this.addPath(multiclaim + "faction-does-not-exist", "&cThere is no faction called: &7{faction_name}");
        this.addPath(multiclaim + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(multiclaim + "no-permission-message", "&cYour role does not have the permission to multiclaim land!");

        this.addPath(multiclaim + "multi-claim-started", "&eThe multiclaim proccess has started please wait until it finishes!");
        // The two success messages use different count tokens: {claimed} here and {claims} in the
        // next line. Anything that fills them has to use the spelling that each message contains.
        this.addPath(multiclaim + "multi-claimed", "&eYou claimed: &a{claimed} &echunks for your &afaction");
        this.addPath(multiclaim + "multi-claimed-for-others", "&eYou claimed &7{claims} &echunks for: &7{faction_name}");
        // This message exposes the limit through the {max_radius} token, so its shown value comes
        // from whatever fills the token.
        this.addPath(multiclaim + "max-radius-exceeded", "&cThe max radius to multiclaim is: &7{max_radius}");
        // This safety message carries its radius, 100 chunks, as literal text with no token.
        // Changing any radius limit elsewhere will not change this wording; only editing the
        // string does.
        this.addPath(multiclaim + "multiclaim-cancelled-for-safety", "&cThe multiclaim proccess was cancelled due an excesive radius! The max allowed radius is 100 chunks otherwise your server could crash, this is a prevention made by DevKestrel after experimenting high cpu peaks!");

        // Unclaim section. Its keys include confirm-button, unclaimed-all-land and
        // unclaimed-all-land-others, with the same text as the unclaimall section below. Each
        // section keeps its own copy under its own prefix, so editing one default does not change
        // the other.
        String unclaimCommand = basePath + "Faction-unclaim-Command.";

        this.addPath(unclaimCommand + "enabled", true);
        this.addPath(unclaimCommand + "format", "&eUse &7/f unclaim  &eto unclaim a chunk from your faction!");
        this.addPath(unclaimCommand + "not-your-land", "&cThis land is not claimed by your faction!");
        this.addPath(unclaimCommand + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(unclaimCommand + "no-permission-message", "&cYour role does not have the permission to unclaim land!");
        this.addPath(unclaimCommand + "land-unclaimed", "&eYou unclaimed this land of your faction!");
        this.addPath(unclaimCommand + "broadcast-to-faction-players", true);
        this.addPath(unclaimCommand + "unclaimed-all-land", "&eAll of your &afactions &eland was unclaimed!");
        this.addPath(unclaimCommand + "unclaimed-all-land-others", "&eAll of: &7{faction_name}&e was unclaimed!");
        this.addPath(unclaimCommand + "unclaimed-others-land", "&eYou unclaimed this land from: &7{faction_name}");
        // The confirm text points at /f unclaimall, not /f unclaim, even though it is stored under
        // the unclaim prefix. The text is literal, so that is exactly what is shown.
        this.addPath(unclaimCommand + "confirm-button", "&eUse &7/f unclaimall &eagain to confirm or click here: &7[ &aCONFIRM &7]");
        this.addPath(unclaimCommand + "broadcast-message", "&a{player_name} &eunclaimed land from your &afaction&e at: {location} &e!");
        this.addPath(unclaimCommand + "faction-does-not-exist", "&cThere is no faction called: &7{faction_name}");

        // Unclaimall section. It repeats the all-land, confirmation and broadcast messages under
        // "Commands.Faction-unclaimall-Command.", so these keys exist separately from their
        // counterparts above.
        String unclaimall = basePath + "Faction-unclaimall-Command.";

        this.addPath(unclaimall + "enabled", true);
        this.addPath(unclaimall + "format", "&eUse &7/f unclaimall  &eto unclaim all the land of your faction!");
        this.addPath(unclaimall + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(unclaimall + "no-permission-message", "&cYour role does not have the permission to unclaim land!");
        this.addPath(unclaimall + "unclaimed-all-land", "&eAll of your &afactions &eland was unclaimed!");
        this.addPath(unclaimall + "unclaimed-all-land-others", "&eAll of: &7{faction_name}&e was unclaimed!");
        this.addPath(unclaimall + "confirm-button", "&eUse &7/f unclaimall &eagain to confirm or click here: &7[ &aCONFIRM &7]");
        this.addPath(unclaimall + "broadcast-message", "&a{player_name} &eunclaimed land from your &afaction&e at: {location} &e!");
        this.addPath(unclaimall + "faction-does-not-exist", "&cThere is no faction called: &7{faction_name}");

        // Multiunclaim section, laid out like multiclaim: usage, missing-faction and permission
        // messages, two success forms, a tokenised radius limit and a literal safety message.
        String multiunclaim = basePath + "Faction-multiunclaim-Command.";

        this.addPath(multiunclaim + "enabled", true);
        this.addPath(multiunclaim + "format", "&eUse &7/f multiunclaim <radius>  &eto unclaim in a radius!");
        this.addPath(multiunclaim + "faction-does-not-exist", "&cThere is no faction called: &7{faction_name}");
        this.addPath(multiunclaim + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(multiunclaim + "no-permission-message", "&cYour dont have the permission to multiunclaim land!");

        this.addPath(multiunclaim + "multi-unclaimed", "&eYou unclaimed: &a{claimed} &echunks of your &afaction");
        this.addPath(multiunclaim + "multi-unclaimed-for-others", "&eYou claimed &7{claims} &echunks for: &7{faction_name}");
        this.addPath(multiunclaim + "max-radius-exceeded", "&cThe max radius to multiunclaim is: &7{max_radius}");
        // Like the multiclaim safety text, this message states its 100-chunk limit in plain words
        // rather than through {max_radius}, so the number only changes if the string is edited.
        this.addPath(multiunclaim + "multiunclaim-cancelled-for-safety", "&cThe multiunclaim proccess was cancelled due an excesive radius! The max allowed radius is 100 chunks otherwise your server could crash, this is a prevention made by DevKestrel after experimenting high cpu peaks!");

        // Faction creation section. The full key for the success text is
        // "Commands.Faction-create-Command.success-message", built from the root plus this prefix.
        String createPath = basePath + "Faction-create-Command.";

        this.addPath(createPath + "enabled", true);
        this.addPath(createPath + "format", "&eUse &7/f save <faction_name> &eto save a faction!");
        this.addPath(createPath + "faction-already-exists", "&cThere is a faction called &7{faction_name} &calready!");
        this.addPath(createPath + "you-already-have-faction", "&cYou already have a faction, leave it with &7/f leave");
        // The bounds of 4 and 16 characters exist here only as words inside the message. Nothing
        // in this method enforces them or ties them to a setting.
        this.addPath(createPath + "wrong-name-format", "&cThe name of the faction must have a min of &74 &ccharacters and a max of &716 &c!");
        this.addPath(createPath + "success-message", "&eYou created a new faction called: &a{faction_name}");

        // Reload section with just the flag and a permission message, and no usage string.
        String reload = basePath + "Faction-reload-Command.";

        this.addPath(reload + "enabled", true);
        this.addPath(reload + "no-permission-message", "&cYou dont have permission!");

        // Invite section. The same token names refer to different people depending on the message.
        // In player-invited {player_name} is the invitee; in you-were-invited and
        // invitation-cancelled-receiver it is the player who sent or cancelled the invitation.
        String invitePath = basePath + "Faction-invite-Command.";

        this.addPath(invitePath + "enabled", true);
        this.addPath(invitePath + "format", "&eUse &7/f invite <player_name> &eto invite a player!");
        this.addPath(invitePath + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(invitePath + "invitation-cancel-format", "&eUse &7/f invite cancel <player_name> &eto cancel a invitation of a player to your faction!");
        this.addPath(invitePath + "offline-player", "&cThe player &7{player_name} &cis offline!");
        this.addPath(invitePath + "no-permission-message", "&cYou dont have the permission to invite players to your faction!");
        this.addPath(invitePath + "player-is-in-your-faction", "&eThe player &7{player_name}&e is already in your faction!");
        this.addPath(invitePath + "already-invited", "&eThe player &7{player_name}&e is already invited to your faction!");
        this.addPath(invitePath + "not-invited", "&eThe player &7{player_name}&e is not invited to your faction!");
        this.addPath(invitePath + "player-invited", "&eYou sent an invitation to &7{player_name} &eto your faction! Cancel it with &7/f invite cancel {player_name}");
        this.addPath(invitePath + "invitation-cancelled", "&eYou cancelled the invitation to your faction of: &7{player_name}");
        // This broadcast is the only invite message that uses both {sender_name} and
        // {player_name}, naming the inviter and the invitee separately.
        this.addPath(invitePath + "broadcast-invited", "&a{sender_name} &einvited &7{player_name} &eto your faction!");
        // {faction_name} appears twice in this message, once as the faction's name and once inside
        // the suggested /f accept command, so both places show the same value.
        this.addPath(invitePath + "you-were-invited", "&eYou were invited to the faction: &7{faction_name} &eby &7{player_name} &eAccept the invitation with &7/f accept {faction_name}");
        this.addPath(invitePath + "invitation-cancelled-receiver", "&eThe invitation to: &7{faction_name} &ewas cancelled by: &7{player_name}");
        this.addPath(invitePath + "player-already-has-faction", "&cThe player &7{player_name} &cis already in a faction!");
        this.addPath(invitePath + "max-players-reached", "&cYour faction cant invite more players, you reached the max allowed!");
        // Text for a clickable chat element that pairs with the accept command. Any click action
        // is attached outside these defaults; only the visible label is stored here.
        this.addPath(invitePath + "click-to-join-button", "&eClick here to join ->  &7[ &aJOIN &7]");

        // Kick section. In you-got-kicked, {player_name} names the player who did the kicking,
        // while in kicked-player and player-is-not-in-your-faction it names the target.
        String kickPath = basePath + "Faction-kick-Command.";

        this.addPath(kickPath + "enabled", true);
        this.addPath(kickPath + "format", "&eUse &7/f kick <player_name> &eto kick a player from your faction!");
        this.addPath(kickPath + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(kickPath + "player-does-not-exist", "&cThe player does not exist!");
        this.addPath(kickPath + "no-permission-message", "&cYou dont have the permission to kick players from your faction!");
        this.addPath(kickPath + "player-is-not-in-your-faction", "&eThe player &7{player_name}&e is not in your faction!");
        this.addPath(kickPath + "you-got-kicked", "&eYou were kicked by &7{player_name} &efrom &7{faction_name}");
        this.addPath(kickPath + "kicked-player", "&eYou kicked &7{player_name} &efrom your faction!");
        this.addPath(kickPath + "cant-kick-that-member", "&cYou cant kick a player with a higher role than yours!");

        // Accept section with three messages. Its usage string takes a faction name, which matches
        // the /f accept hint in the invite messages.
        String accept = basePath + "Faction-accept-Command.";

        this.addPath(accept + "enabled", true);
        this.addPath(accept + "you-are-not-invited", "&eYou are not invited to that faction!");
        this.addPath(accept + "you-accepted-the-invitation", "&eYou accepted the invitation to: &a{faction_name} &e!!");
        this.addPath(accept + "format", "&eUse &7/f accept <faction_name> &eto join to the faction that invited you!");

        // Show section. faction-does-not-exist echoes the requested name through {faction_name},
        // and the detailed output is stored as a list below.
        String showPath = basePath + "Faction-show-Command.";

        this.addPath(showPath + "enabled", true);
        this.addPath(showPath + "format", "&eUse &7/f show &eto see your faction details!");
        this.addPath(showPath + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(showPath + "faction-does-not-exist", "&cThere is no faction called: &7{faction_name}&c!");

        // Fourteen lines, with a single-space line first and last. Each detail line carries one
        // token, such as {faction_money}, {relation_to_you} or {players}, and all but the faction
        // name line are indented by two spaces.
        List<String> showOthers = new ArrayList<>();
        showOthers.add(" ");
        showOthers.add("&eFaction: {faction_name_color_formatted}");
        showOthers.add(" ");
        showOthers.add("  &eCan be overclaimed: {overclaimeable}");
        // A single token, {land_pow_maxpow}, stands for all three figures named in the label, so
        // the slash separators between land, power and max power are not written in this template.
        showOthers.add("  &eLand &7/ &ePower &7/ &eMaxPower: {land_pow_maxpow}");
        showOthers.add("  &eMoney in bank: &7{faction_money} &a$");
        showOthers.add("  &ePower: &7{faction_power}");
        showOthers.add("  &eMax Power: &7{max_power}");
        showOthers.add("  &eOwner: &7{faction_owner}");
        showOthers.add("  &eClaims: &7{faction_claims}");
        showOthers.add("  &eRelation with your faction: &7{relation_to_you}");
        showOthers.add("  &eOnline members: &7{online_count}");
        showOthers.add("  &ePlayers: &7{players}");
        showOthers.add(" ");

        this.addPath(showPath + "show-message", showOthers);

        // Power section. your-power and others-power share the {power}/{max_power} layout, and
        // only others-power adds {player_name} to say whose figures they are.
        String powPath = basePath + "Faction-power-Command.";

        this.addPath(powPath + "enabled", true);
        this.addPath(powPath + "format", "&eUse &7/f power &eto see your power!");
        this.addPath(powPath + "does-not-exist", "&cThe player &7{player_name} &cdoes not exist!");
        this.addPath(powPath + "your-power", "&ePower: &a{power}&7/&7{max_power}");
        this.addPath(powPath + "others-power", "&ePower of &7{player_name}&e: &a{power}&7/&7{max_power}");

        // Leave section. you-are-the-owner points the player at an ownership-transfer command as
        // literal text inside the message.
        String leavePath = basePath + "Faction-leave-Command.";

        this.addPath(leavePath + "enabled", true);
        this.addPath(leavePath + "format", "&eUse &7/f leave &eto leave your faction!");
        this.addPath(leavePath + "you-are-the-owner", "&cYou are the owner of the faction! You should give the ownership to other player with: &7/f owner <player_name>");
        this.addPath(leavePath + "you-dont-have-faction", "&cYou dont have a faction so you cant leave it!");
        this.addPath(leavePath + "success-message", "&eYou left your faction!");

        // Disband section, with two separate broadcast switches and a message for each: one for
        // members and one for the whole server.
        String disbandPath = basePath + "Faction-disband-Command.";

        this.addPath(disbandPath + "enabled", true);
        this.addPath(disbandPath + "format", "&eUse &7/f disband &eto remove your faction!");
        this.addPath(disbandPath + "no-permission-message", "&cYou cant disband your faction!");
        this.addPath(disbandPath + "you-dont-have-faction", "&cYou dont have a faction so you cant disband it!");
        this.addPath(disbandPath + "success-message", "&eYou disbanded your faction!");
        // Two independent boolean defaults, both true. Each matches one of the two broadcast texts
        // below: broadcast-members-message and broadcast-whole-server-message.
        this.addPath(disbandPath + "broadcast-to-members", true);
        this.addPath(disbandPath + "broadcast-to-whole-server", true);
        this.addPath(disbandPath + "broadcast-members-message", "&eYour faction was disbanded!");
        this.addPath(disbandPath + "broadcast-whole-server-message", "&eThe faction &7{faction_name} &ewas disbanded by: &7{player_name} &e!");
        this.addPath(disbandPath + "click-to-confirm-disband-message", "&eTo confirm write &7/f disband &eagain or click here -> &7[ &cDISBAND &7]");

        // Listpermissions section. Besides its fixed keys, it gets one generated description key
        // for each FactionPerm constant from the loop below.
        String listperms = basePath + "Faction-listpermissions-Command.";

        this.addPath(listperms + "enabled", true);
        this.addPath(listperms + "format", "&eUse &7/f listpermissions &eto see available faction permissions!");

        // Iterates every FactionPerm constant in declaration order and adds one key per constant.
        // For a constant named X, the key is
        // "Commands.Faction-listpermissions-Command.description.X". Adding a constant therefore
        // adds a default description key with no edit here.
        for (FactionPerm perm : FactionPerm.values()) {
            // The key segment comes from name(), the constant's declared identifier, so renaming a
            // constant moves its description to a different key. The default text comes from that
            // constant's getDesc.
            this.addPath(listperms + "description." + perm.name(), perm.getDesc());
        }

        this.addPath(listperms + "header-general-perms", "&eList of general permissions: ");
        // Template for a single permission entry. {perm} is the only token, wrapped in bracket
        // characters that are literal text.
        this.addPath(listperms + "format-permission", "&7( &c{perm} &7)");
        this.addPath(listperms + "header-faction-perms", "&6List of permissions of your faction: ");

        // Fly section. The two chat-button strings hold labels for buttons that start and stop
        // flying.
        String fly = basePath + "Faction-fly-Command.";

        this.addPath(fly + "enabled", true);
        this.addPath(fly + "format", "&eUse &7/f fly &eto start flying in your land!");
        this.addPath(fly + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(fly + "nearby-players", "&cYou cant enable flight mode when there are nearby players!");
        this.addPath(fly + "no-permission-message", "&cYou dont have the permission to fly in your faction!");
        this.addPath(fly + "flight-mode-enabled", "&eFlight enabled!");
        this.addPath(fly + "flight-mode-disabled", "&cFlight disabled!");
        this.addPath(fly + "you-are-not-in-your-faction-land", "&cYou are outside your faction land!");
        this.addPath(fly + "chat-button-start-flying", "&7[ &a&cSTART FLYING &7]");
        this.addPath(fly + "chat-button-stop-flying", "&7[ &c&cSTOP FLYING &7]");

        // Sethome section. It pairs the broadcast-home-set boolean with a broadcast-message that
        // names the acting player through {player_name}.
        String sethome = basePath + "Faction-sethome-Command.";

        this.addPath(sethome + "enabled", true);
        this.addPath(sethome + "format", "&eUse &7/f sethome &eto set the home of your faction!");
        this.addPath(sethome + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(sethome + "not-your-faction", "&cThis land is not claimed by your faction!");
        this.addPath(sethome + "no-permission-message", "&cYou dont have the permission to set the home your faction!");
        this.addPath(sethome + "home-set", "&eYou set the home of your faction!");
        this.addPath(sethome + "broadcast-home-set", true);
        this.addPath(sethome + "broadcast-message", "&a{player_name} &eset the home of your faction!");

        // Home section. Along with its text messages it holds the integer warmup and the two
        // messages shown around it.
        String home = basePath + "Faction-home-Command.";

        this.addPath(home + "enabled", true);
        this.addPath(home + "format", "&eUse &7/f home &eto teleport to the home of your faction!");
        this.addPath(home + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(home + "no-permission-message", "&cYou dont have the permission to teleport to the home your faction!");
        this.addPath(home + "home-not-set", "&cYour faction has not the home set yet!");
        this.addPath(home + "warmup-cancelled", "&cYou moved! Warm up cancelled!");
        // Stored as an int, not a string, so it has to be read as a number. The starting-warmup
        // message shows the countdown through {time}, followed by an "s" in its own text.
        this.addPath(home + "warmup", 5);
        this.addPath(home + "starting-warmup", "&eYou will be teleported in: &7{time} &es !");
        this.addPath(home + "done", "&eYou were teleported to your factions home!");

        // Faction list section, with an integer page size, a header with a {page} token and a
        // per-row template.
        String list = basePath + "Faction-list-Command.";

        this.addPath(list + "enabled", true);
        this.addPath(list + "format", "&eUse &7/f list <page> &eto see the list of factions!");
        // An integer entries-per-page value of 10. If the list is split by this count, page 2
        // would hold the 11th to the 20th faction.
        this.addPath(list + "number-of-factions-per-page", 10);
        this.addPath(list + "header", "&7<<<<&8<<  &e Faction list &dPage: &7{page}  &8>>&7>>>>");
        // Per-row template. {index} and {count} are separate tokens for the row number and the
        // number of online members.
        this.addPath(list + "format-message", "   &7{index} &8- {faction_name_color_formatted} &7>>  &eOnline members: &7{count}");

        // Role section. It has one usage string for each subcommand (set, remove, create,
        // changeprefix, priority) instead of a single "format" key.
        String roleCommand = basePath + "Faction-role-Command.";

        this.addPath(roleCommand + "enabled", true);
        this.addPath(roleCommand + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(roleCommand + "format-set", "&eUse &7/f role set <player> <role> &eto change the role of a player!");
        this.addPath(roleCommand + "format-remove", "&eUse &7/f role remove <role_name> &eto remove a role!");
        this.addPath(roleCommand + "format-create", "&eUse &7/f role create <role_name> <role_prefix> <true/false> <priority> &eto save a new role!");
        this.addPath(roleCommand + "format-changeprefix", "&eUse &7/f role changeprefix <role_name> <new_prefix> &eto change the roles display name!");
        this.addPath(roleCommand + "format-priority", "&eUse &7/f role priority <role_name> <new_priority> &eto change the roles priority!");
        this.addPath(roleCommand + "only-owner-can-change-priority", "&cOnly the owner of the faction can change a roles priority!");
        // Uses three role tokens, {role_display_name}, {role_old_priority} and
        // {role_new_priority}, so the message can show the value before and after the change side
        // by side.
        this.addPath(roleCommand + "role-priority-changed", "&eThe priority of {role_display_name} &echanged from: &7{role_old_priority} &eto &a{role_new_priority} &e!");
        this.addPath(roleCommand + "no-permission-message", "&cYou dont have permission!");
        this.addPath(roleCommand + "not-in-your-faction", "&cThat player is not in your faction!");
        this.addPath(roleCommand + "cant-change-players-role", "&cYou cant change the role of a player with a higher role than yours!");
        this.addPath(roleCommand + "role-does-not-exist", "&cThe role does not exist!");
        this.addPath(roleCommand + "see-role", "&eYour role is: {role_name}  &eand has this permissions: &7{permissions}");
        this.addPath(roleCommand + "there-is-a-default-role-already", "&cThere is already a default role in your faction!");
        this.addPath(roleCommand + "cant-remove-default-role", "&cYou cant remove the default role of your faction!");

        // Eight lines with two leading spaces-only lines and one trailing one. The tokens
        // {role_name}, {role_display_name}, {role_permissions}, {default} and {priority} each fill
        // their own labelled line.
        List<String> rolesMsg = new ArrayList<>();
        rolesMsg.add(" ");
        rolesMsg.add(" ");
        rolesMsg.add("  &7> &c{role_name}");
        rolesMsg.add("    &7Display Name &c{role_display_name}");
        rolesMsg.add("    &7Permissions &c{role_permissions}");
        rolesMsg.add("    &7Default &c{default}");
        rolesMsg.add("    &7Priority &c{priority}");
        rolesMsg.add(" ");

        // The header is a single string while the body template is a list. The two keys hold
        // different value types and have to be read accordingly.
        this.addPath(roleCommand + "roles-format-header", "&6Your custom faction roles:");
        this.addPath(roleCommand + "roles-format-message", rolesMsg);

        this.addPath(roleCommand + "role-set", "&eYou changed the role of: &a{player_name} &eto: &7{role}");
        this.addPath(roleCommand + "changed-your-role", "&eYour role was changed by: &a{player_name} &eto: &7{role}");
        this.addPath(roleCommand + "role-created", "&eYou created a new faction role: {role_display_name} !");
        this.addPath(roleCommand + "role-removed", "&eYou removed the role: {role_display_name} !");
        this.addPath(roleCommand + "role-prefix-changed", "&eYou changed the prefix from: {role_old_display_name}  &eto {role_new_display_name}");
        this.addPath(roleCommand + "cant-manage-permissions-of-this-role", "&cYou cant manage the permissions of a higher role than yours!");
        this.addPath(roleCommand + "cant-manage-permissions-of-this-player", "&cYou cant manage the permissions of a player with a higher role than yours!");


        // Permission section. Its messages come in parallel sets for players, roles and relations,
        // such as permission-added-to-player, permission-added-to-role and
        // permission-added-to-relation.
        String permissions = basePath + "Faction-permission-Command.";

        this.addPath(permissions + "enabled", true);
        this.addPath(permissions + "you-dont-have-faction", "&cYou dont have faction!");
        this.addPath(permissions + "cant-manage-permissions-of-this-player", "&cYou cant manage the permissions of this player!");
        this.addPath(permissions + "no-permission-message", "&cYou dont have permission!");
        this.addPath(permissions + "permission-removed-from-player", "&eYou removed the permission: &7{permission} &efrom player: &7{player_name}!");
        this.addPath(permissions + "permission-removed-from-role", "&eYou removed the permission: &7{permission} &efrom role: &7{role_name}!");
        this.addPath(permissions + "permission-added-to-player", "&eYou added the permission: &7{permission} &eto player: &7{player_name}!");
        this.addPath(permissions + "permission-added-to-role", "&eYou added the permission: &7{permission} &eto role: &7{role_name}!");
        this.addPath(permissions + "doesnt-have-permission-as-player", "&cThe player doesnt have that permission!");
        this.addPath(permissions + "doesnt-have-permission-as-role", "&cThe role doesnt have that permission!");
        this.addPath(permissions + "already-has-permission-as-player", "&cThe player already has that permission!");
        this.addPath(permissions + "already-has-permission-as-role", "&cThe role already has that permission!");
        this.addPath(permissions + "the-role-does-not-exist", "&cThe role does not exist!");
        this.addPath(permissions + "the-permission-does-not-exist", "&cThe permission does not exist!");
        this.addPath(permissions + "player-not-in-your-faction", "&cThe player is not in your faction!");
        // The usage strings name the subcommands removefromplayer, removefromrole, addtoplayer,
        // addtorole, addtorelation and removefromrelation. Each one is literal text stored under
        // its own key.
        this.addPath(permissions + "format-removefromplayer", "&eUse: &7/f permissions removefromplayer <player> <permission> &eTo remove a permission of a player!");
        this.addPath(permissions + "format-removefromrole", "&eUse: &7/f permissions removefromrole <role> <permission> &eTo remove a permission of a role!");
        this.addPath(permissions + "format-addtoplayer", "&eUse: &7/f permissions addtoplayer <player> <permission> &eTo add a permission to a player!");
        this.addPath(permissions + "format-addtorole", "&eUse: &7/f permissions addtorole <role> <permission> &eTo add a permission to a role!");
        this.addPath(permissions + "format-add-to-relation", "&eUse: &7/f permissions addtorelation <relation> <permission> &eTo add a permission to a relation!");
        this.addPath(permissions + "format-remove-from-relation", "&eUse: &7/f permissions removefromrelation <relation> <permission> &eTo remove a permission from a relation!");
        // Relation messages use {relation_name} and {permission}, while the player and role
        // messages above use {player_name} and {role_name}.
        this.addPath(permissions + "relation-does-not-exist", "&cThe relation &e{relation_name} &cdoes not exist!");
        this.addPath(permissions + "relation-already-has-permission", "&cThe relation &e{relation_name} &calready has the permission: &e{permission}");
        this.addPath(permissions + "permission-added-to-relation", "&eYou added the permission: &7{permission} &eto the relation: {relation_name}");
        this.addPath(permissions + "relation-doesnt-have-permission", "&cThe relation &e{relation_name} &cdoesnt have the permission: &e{permission}");
        this.addPath(permissions + "permission-removed-from-relation", "&eYou removed the permission: &7{permission} &efrom the relation: {relation_name}");

        // Eleven lines that frame two token lines: {permissions_as_player} for permissions held
        // directly, and {permissions_as_role} for those that come from the role. Each token is a
        // single line of the template.
        List<String> showPerms = new ArrayList<>();
        showPerms.add(" ");
        showPerms.add(" ");
        showPerms.add("&7<<<< &8<< &6Permissions of: &e{player} &8>> &7>>>>");
        showPerms.add(" ");
        showPerms.add("  &d**** &7Permissions of player:");
        showPerms.add("     &e{permissions_as_player}");
        showPerms.add(" ");
        showPerms.add("  &d**** &7Permissions inherited from role:");
        showPerms.add("     &e{permissions_as_role}");
        showPerms.add(" ");
        showPerms.add(" ");

        this.addPath(permissions + "show-permissions", showPerms);
        this.addPath(permissions + "player-does-not-exist", "&cThe player &7{player_name} &cdoes not exist!");

        // Warp section. Next to its text messages it holds an integer warmup, and it ends with
        // list and hover templates.
        String warp = basePath + "Faction-warp-Command.";

        this.addPath(warp + "enabled", true);
        this.addPath(warp + "you-dont-have-faction", "&cYou dont have faction!");
        this.addPath(warp + "no-permission-message", "&cYou dont have permission!");
        this.addPath(warp + "not-your-faction", "&cThis land is not claimed by your faction!");
        this.addPath(warp + "format-remove", "&eUse: &7/f warp remove/delete <warp_name> &eto delete a warp!");
        this.addPath(warp + "format-update", "&eUse: &7/f warp update/set <warp_name> &eto update the location of an existing warp!");
        this.addPath(warp + "format-save", "&eUse: &7/f warp save <warp_name> &eto save a warp at your location!");
        this.addPath(warp + "warp-does-not-exist", "&cThere is not a warp of your faction with that name!");
        this.addPath(warp + "starting-warp-warmup", "&eTeleporting to warp in: &7{time} &eseconds!");
        // An integer like the home section's warmup, but under its own key, so the two delays can
        // be set apart. starting-warp-warmup shows it through {time} followed by "seconds".
        this.addPath(warp + "warps-warmup", 5);
        this.addPath(warp + "warp-updated", "&eYou updated the location of the warp!");
        this.addPath(warp + "warp-removed", "&eYou removed the warp!");
        this.addPath(warp + "warp-created", "&aYou created a warp!");
        this.addPath(warp + "warp-does-not-exist", "&cWarp does not exist!");
        this.addPath(warp + "warp-already-exists", "&cThere is a warp with that name already!");
        this.addPath(warp + "teleported-to-warp", "&eYou were teleported to warp: &7{warp_name}");
        this.addPath(warp + "warmup-cancelled", "&cWarm-Up cancelled! You moved!");
        this.addPath(warp + "warmup-running", "&cWarm-Up running! Wait please!");
        // List output is built from a header with {faction_name}, one row per warp using
        // {warp_name}, and hover text using {location}. The hover string is a separate key from
        // the row label.
        this.addPath(warp + "list-command-header", "&7<<<< &8<< &6Warps of &e{faction_name}&6: &8>> &7>>>>");
        this.addPath(warp + "warp-list-format", "&7- &6{warp_name}   &8[ &eClick to teleport &8]");
        this.addPath(warp + "text-hover-on-chat", "&7Location: &6{location}");
        this.addPath(warp + "no-available-warps", "&cYour faction doesnt have any warp!");

        // Tag section. Its boolean is called simply "broadcast", with no broadcast message of its
        // own in this section.
        String tag = basePath + "Faction-tag-Command.";

        this.addPath(tag + "enabled", true);
        this.addPath(tag + "format", "&eUse &7/f tag <new_faction_name> &eto change the name of your faction!");
        this.addPath(tag + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(tag + "no-permission-message", "&cYou dont have the permission to change the name of your faction!");
        this.addPath(tag + "faction-already-exists", "&cThere is a faction with that name already !");
        this.addPath(tag + "faction-renamed", "&eYour faction was renamed to: &a{faction_name}");
        this.addPath(tag + "broadcast", true);

        // Relation section. The relation is named through three different tokens: {rel_name} in
        // relation-with-your-faction, {relation} in relation-accepted, and {relation_name} in the
        // request and deny messages.
        String relation = basePath + "Faction-relation-Command.";

        this.addPath(relation + "enabled", true);
        this.addPath(relation + "format", "&eUse &7/f relation <faction_name>/<player_name> &eto see the relation with that faction/player!");
        this.addPath(relation + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(relation + "no-permission-message", "&cYou dont have the permission to manage relations!");
        this.addPath(relation + "relation-not-found", "&cThere is no relation called: &7{relation_name} &c!");
        this.addPath(relation + "target-not-found", "&cThere is no player or faction called: &7{target_name} &c!");
        this.addPath(relation + "relation-with-your-faction", "&eRelation with your faction: {rel_name}");
        this.addPath(relation + "relation-accepted", "&eYour faction is now {relation} &eto {faction_name} &e!");
        this.addPath(relation + "already-requested", "&cThere is a request sent to that faction already!");
        this.addPath(relation + "already-have-that-relation", "&cYour faction already has that relation with the target faction!");
        this.addPath(relation + "you-cant-use-your-faction-as-target", "&cYou are trying to use your faction as target!");
        this.addPath(relation + "cant-use-that-relation", "&cYou tried to use a forbidden relation!");
        this.addPath(relation + "no-request-pending", "&cThere is no pending request from that faction!");
        this.addPath(relation + "target-player-has-no-faction", "&cThe player does not have faction!");
        this.addPath(relation + "relation-not-found", "&cThere is not a relation called: &7{relation_name}");
        this.addPath(relation + "target-not-found", "&cThere is not a player/faction called: &7{target_name}");
        this.addPath(relation + "request-message-to-sender", "&eYour faction sent a request to be {relation_name} &eto: &7{faction_name}");
        this.addPath(relation + "request-message-to-target", "&eYour faction received a request to be {relation_name} &efrom: &7{faction_name}");
        // Label strings for accept and deny buttons shown alongside a request. Only the visible
        // text is kept here.
        this.addPath(relation + "chat-button-accept-request", "&7[ &eClick here to &aACCEPT &7]");
        this.addPath(relation + "chat-button-deny-request", "&7[ &eClick here to &cDENY &7]");
        this.addPath(relation + "request-denied", "&7{faction_name} &edenied your request to be: {relation_name} &e!");
        this.addPath(relation + "you-denied-a-request", "&eYou denied a request from: &7{faction_name} &eto be: {relation_name}");

        // Top section. It holds an integer page size, a paged header, a generated hover list and
        // the messages for setting values and listing progress records.
        String top = basePath + "Faction-top-Command.";

        this.addPath(top + "enabled", true);
        this.addPath(top + "format", "&eUse &7/f top <page> &eto see the factions top!");
        // Integer page size for the top listing. The header below shows the current page and the
        // total through {actual_page} and {max_pages}.
        this.addPath(top + "page-size", 10);
        this.addPath(top + "header", "&7<<<< &8<< &6Factions top page: &e{actual_page} &6of &7{max_pages} &8>> &7>>>>");

        // Hover template. It starts with fixed summary lines, then has a spawner block and a block
        // block whose per-type lines are added by the two loops below, so its length depends on
        // the constants present at run time.
        List<String> hover = new ArrayList<>();
        hover.add("&7<<< &6Top Details for: &c{faction_name} &7>>>");
        hover.add(" ");
        hover.add("&c➠ &7Top position: &e{top_position}");
        hover.add("&c➠ &7Faction owner: &e{faction_owner_name}");
        hover.add("&c➠ &7Total value: &e{faction_total_value} &a$");
        hover.add("&c➠ &7Players money: &e{faction_players_total_money} &a$");
        hover.add("&c➠ &7Richest player: &e{richest_player_name}");
        hover.add(" ");
        hover.add(" ");
        hover.add("  &d➠➠➠ &eSpawners ");
        hover.add("  &7➠ &cTotal: &e{spawners_total_value} &a$");
        hover.add(" ");

        // Walks every EntityType constant in declaration order and may add one hover line per
        // type, so the spawner lines come out in enum order.
        for (EntityType entityType : EntityType.values()) {
            // isAlive drops entity types that are not living, such as projectiles and items. Armor
            // stands and players count as living in the Bukkit API, so they are excluded by name;
            // otherwise they would reach the spawner lookup.
            if (!entityType.isAlive() || entityType.equals(EntityType.ARMOR_STAND) || entityType.equals(EntityType.PLAYER)) {
                continue;
            }

            // The lookup uses the type's string form. A null result means SpawnerInitialValues has
            // no entry by that name, and that type gets no hover line.
            SpawnerInitialValues value = SpawnerInitialValues.getByName(entityType.toString());
            if (value != null) {
                // Both the label and the token come from the same string. If ZOMBIE resolved to an
                // entry, the line would read "ZOMBIE spawners" with the token
                // {amount_of_ZOMBIE_spawners}.
                hover.add("     &7➠ &e" + entityType.toString() + " spawners: &c{amount_of_"+entityType.toString()+"_spawners}");
            }
        }

        // Closes the spawner block with two spaces-only lines and opens the block block with its
        // own total token, {blocks_total_value}.
        hover.add(" ");
        hover.add(" ");
        hover.add("  &d➠➠➠ &6Blocks ");
        hover.add("  &7➠ &cTotal: &e{blocks_total_value} &a$");
        hover.add(" ");

        // Walks every Material constant and adds a hover line only for materials whose string form
        // matches a BlocksInitialValues entry, so the block lines follow Material's declaration
        // order.
        for (Material material : Material.values()) {
            // The list holds every BlocksInitialValues constant, and an enum's values() never
            // includes null. If getByName yields null for an unmatched name, contains returns
            // false and the material is skipped; a matching constant returns true.
            List<BlocksInitialValues> blocks = Arrays.asList(BlocksInitialValues.values());
            if (blocks.contains(BlocksInitialValues.getByName(material.toString()))) {
                // The token is built from the material's string form. A material named STONE that
                // matched an entry would add "STONE blocks" with the token
                // {amount_of_STONE_blocks}.
                hover.add("     &7➠ &e" + material.toString() + " blocks: &c{amount_of_"+material.toString()+"_blocks}");
            }
        }

        // A single spaces-only line ends the hover list after the generated block lines. The whole
        // list is then stored as one value.
        hover.add(" ");

        this.addPath(top + "hover-message", hover);

        this.addPath(top + "top-slot-format", "&6{position} &7- &e{faction_name} &e - &7{value} &a$");
        // The two set-value usage strings differ in shape: the spawner form takes an extra
        // spawner-type argument before the value, while the block form has only the block and the
        // value.
        this.addPath(top + "set-price-block-format", "&eUse: &7/f top setvalue<block> <value> &eTo set the value of a block!");
        this.addPath(top + "set-price-spawner-format", "&eUse: &7/f top setvalue SPAWNER <spawner_type> <value> &eTo set the value of a spawner!");
        this.addPath(top + "value-set-to-block", "&eYou set the value of &7{block} &eto &a{value} $ &ein the top!");
        this.addPath(top + "value-set-to-spawner", "&eYou set the value of the &7{spawner} &espawners to: &a{value} $ &ein the top!");
        this.addPath(top + "block-not-found", "&cThere is no block or spawner called: &7{block}");
        this.addPath(top + "no-permission-message", "&cYou dont have permission to set top values!");
        this.addPath(top + "not-a-spawner-type", "&cIntroduce a valid spawner type!");
        this.addPath(top + "not-a-material", "&cIntroduce a valid block type!");

        // The "3" in this text is a literal example inside the message, not a setting.
        this.addPath(top + "progress-format", "&eTop progress is saved in records every day! To see the snapshot of your top status from 3 days ago, use: &7/f top progress 3");
        this.addPath(top + "records-list-header", "&e➠➠➠➠ &bAvailable top progress records: ");
        // Per-record row template, in which {index} and {date} fill the two slots after the fixed
        // prefix.
        this.addPath(top + "records-list-format", "   &d➠➠➠ &7{index} ➠ &e{date}");
        this.addPath(top + "no-records", "&cThere are no records yet!");
        this.addPath(top + "saved", "&aYou saved the top progress of all factions!");
        this.addPath(top + "hover-message-format", "&7[ &aHOVER HERE TO SEE &7]");
        this.addPath(top + "no-record-available", "&cThere are no record available from the day you requested, type: &7/f top progress recordlist &cto see the list of available records!");
        this.addPath(top + "progress-header-message", "&7<<<<< &8<<< &eTop progress &8>>> &7>>>>>");
        this.addPath(top + "actual-status-header-message", "&c➠➠➠➠ &eActual status of your faction in top:");
        // Status header for a past snapshot. {date} is its only token; the matching header for the
        // current state, actual-status-header-message, has none.
        this.addPath(top + "old-status-header-message", "&c➠➠➠➠ &eStatus of you faction at &b{date} &e:");

        // Chat section. It switches chat mode by relation name and reports the new mode through
        // {chat_mode}.
        String chat = basePath + "Faction-chat-Command.";

        this.addPath(chat + "enabled", true);
        this.addPath(chat + "format", "&eUse &7/f c <relation_name> &eTo change between the different chats!");
        this.addPath(chat + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(chat + "no-permission-message", "&cYou dont have the permission to change the name of your faction!");
        this.addPath(chat + "unknown-chat-mode", "&cThat is not a chat mode!");
        this.addPath(chat + "relation-has-not-chat-mode", "&cThis relation has not its own chat!");
        this.addPath(chat + "chat-mode-changed", "&eYou changed your chat mode to: {chat_mode}");

        // Map section with only the flag and the enable and disable messages of an auto-updating
        // map, and no usage string.
        String map = basePath + "Faction-map-Command.";

        this.addPath(map + "enabled", true);
        this.addPath(map + "auto-update-map-enabled", "&eYou enabled the auto updating map!");
        this.addPath(map + "auto-update-map-disabled", "&cYou disabled the auto updating map!");

        // Bypass section. Its enabled and disabled messages form a pair, each with its own
        // formatting code.
        String bypass = basePath + "Faction-bypass-Command.";

        this.addPath(bypass + "enabled", true);
        this.addPath(bypass + "no-permission-message", "&cYou dont have permission!");
        this.addPath(bypass + "bypass-mode-enabled", "&eNow you are admin bypassing!");
        this.addPath(bypass + "bypass-mode-disabled", "&cYou are no longer admin bypassing!");

        // Powerboost section. success-message shows the target through {player_name} and the
        // resulting figure through {amount}.
        String powerboost = basePath + "Faction-powerboost-Command.";

        this.addPath(powerboost + "enabled", true);
        this.addPath(powerboost + "no-permission-message", "&cYou dont have permission!");
        this.addPath(powerboost + "format", "&eUse: &7/f powerboost <player> <amount> &eto increase the power of a player over the limit!");
        this.addPath(powerboost + "player-offline", "&cThere is no player called: &7{player_name} &c!");
        this.addPath(powerboost + "success-message", "&ePower of &7{player_name} &eincreased to: &7{amount}");

        // Near section. player-format is a per-player line that reports distance through {blocks};
        // no-near-players covers the case where no player qualifies.
        String near = basePath + "Faction-near-Command.";

        this.addPath(near + "enabled", true);
        this.addPath(near + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(near + "no-permission-message", "&cYou dont have permission!");
        this.addPath(near + "format", "&eUse: &7/f near &eto see what players of your faction are near!");
        this.addPath(near + "player-format", "&a{player_name} &eis &7{blocks} &eblocks away!");
        this.addPath(near + "no-near-players", "&cThere are no near players!");

        // Rename section. Like the tag section it has faction-already-exists and faction-renamed
        // keys, but under its own prefix, so the two sets of defaults are separate.
        String rename = basePath + "Faction-rename-Command.";

        this.addPath(rename + "enabled", true);
        this.addPath(rename + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(rename + "no-permission-message", "&cYou dont have permission!");
        this.addPath(rename + "format", "&eUse: &7/f rename <new_name> &eto rename your faction!");
        this.addPath(rename + "faction-already-exists", "&cThere is a faction called: &7{faction_name} &calready!");
        this.addPath(rename + "faction-renamed", "&eYou renamed your faction to: &a{faction_name} &e!");

        // Seechunk section with only the flag and the start and stop messages.
        String seechunk = basePath + "Faction-seechunk-Command.";

        this.addPath(seechunk + "enabled", true);
        this.addPath(seechunk + "started-seeing-chunk", "&eYou started seeing this chunk limits!");
        this.addPath(seechunk + "stopped-seeing-chunk", "&cYou stopped seeing this chunk limits!");

        // Corner section, stored under the prefix "Faction-corners-Command.". The header uses
        // {world_name}, and each row pairs {location} with {faction_name_color_formatted}.
        String corner = basePath + "Faction-corners-Command.";

        this.addPath(corner + "enabled", true);
        this.addPath(corner + "format", "&eUse &7/f corners <world> &eTo see what faction has claimed the corners of that world!");
        this.addPath(corner + "world-not-found", "&cThere is no world called: &7{world_name}");
        this.addPath(corner + "header-message", "&b➠➠➠➠➠➠ &eCorners of &7{world_name}");
        this.addPath(corner + "format-message", "&b     ➠➠ &e{location} &7➠ {faction_name_color_formatted}");

        // Money section, with separate usage strings for viewing, withdrawing, depositing and
        // paying taxes, and balance messages for the player's own faction and for other factions.
        String money = basePath + "Faction-money-Command.";

        this.addPath(money + "enabled", true);
        this.addPath(money + "format", "&eUse &7/f money &eTo see how much money your factions bank has!");
        this.addPath(money + "format-withdraw", "&eUse: &7/f money withdraw <amount> &eto take money from your factions bank!");
        this.addPath(money + "format-deposit", "&eUse: &7/f money deposit <amount> &eto take money from your factions bank!");
        this.addPath(money + "format-paytaxes", "&eUse: &7/f money paytaxes <amount> &eto request your faction members to pay their taxes!");
        this.addPath(money + "vault-not-installed", "&cFactions economy is disabled because Vault is not installed!");
        this.addPath(money + "you-dont-have-faction", "&cYou dont have a faction!");
        this.addPath(money + "no-permission-message", "&cYou dont have permission!");
        this.addPath(money + "money-message", "&eYour faction has: &7{amount} &a$");
        this.addPath(money + "money-message-others", "&7{faction_name} &ehas: &7{amount} &a$");
        this.addPath(money + "faction-does-not-exist", "&cThere is not a faction called: &7{faction_name}");
        this.addPath(money + "bank-has-not-enough-money", "&cThe bank of your faction has not enough money!");
        // Withdraw and deposit confirmations both report the sum through {amount}, in the same
        // layout as money-message.
        this.addPath(money + "withdrew-money", "&eYou withdrew &7{amount} &a$ &efrom your faction´s bank!");
        this.addPath(money + "you-dont-have-enough-money", "&cYou dont have enough money to deposit!");
        this.addPath(money + "deposited-money", "&eYou deposited &7{amount} &a$ &einto your faction´s bank!");

        // Warn section. faction-warned goes to the sender with {faction_name}, while
        // you-were-warned has no token at all.
        String warn = basePath + "Faction-warn-Command.";

        this.addPath(warn + "enabled", true);
        this.addPath(warn + "no-permission-message", "&cYou dont have permission!");
        this.addPath(warn + "format", "&eUse &7/f warn <faction_name> &eTo warn a faction!");
        this.addPath(warn + "faction-does-not-exist", "&cThere is no faction called: &7{faction_name}");
        this.addPath(warn + "faction-warned", "&eYou warned the faction: &7{faction_name}");
        this.addPath(warn + "you-were-warned", "&4WARNING!! &eAn admin warned to your faction! Dont make him get angry again or you could be disbanded!");

        // Migration section. It has messages for each direction of conversion between stored files
        // and the database, then one confirmation per data category: factions, players, claims,
        // top and top progress.
        String migrate = basePath + "Faction-migrate-Command.";

        this.addPath(migrate + "enabled", true);
        this.addPath(migrate + "no-permission-message", "&cYou dont have permission!");
        this.addPath(migrate + "server-must-be-empty", "&cThe server must be empty to start data migration! You are the only one who can be online!");
        this.addPath(migrate + "converting-data-to-sql", "&eThe data from YML files is being stored in your Database!");
        this.addPath(migrate + "cant-connect-to-database", "&cWe coundt connect to your database, Check the database details in MySQL.yml config!");
        this.addPath(migrate + "convert-data-to-yml", "&eThe data from MySQL is being stored as YML files in the plugin folder!");
        this.addPath(migrate + "factions-data-migrated", "&aFactions Data has been migrated!");
        this.addPath(migrate + "players-data-migrated", "&aPlayers Data has been migrated!");
        this.addPath(migrate + "claims-data-migrated", "&aClaims Data has been migrated!");
        this.addPath(migrate + "top-data-migrated", "&aTop Data has been migrated!");
        this.addPath(migrate + "top-progress-data-migrated", "&aTop Progress Data has been migrated!");

        // TNT bank section. Deposit and withdraw usage strings each name two accepted verbs, and
        // the amount messages share the {amount} token.
        String tntbank = basePath + "Faction-tntbank-Command.";

        this.addPath(tntbank + "enabled", true);
        this.addPath(tntbank + "you-dont-have-faction", "&cYou dont have faction!");
        this.addPath(tntbank + "format-deposit", "&eUse: &7/f tnt deposit/add <amount> &eTo deposit the tnt from your inventory!");
        this.addPath(tntbank + "format-withdraw", "&eUse: &7/f tnt withdraw/take <amount> &eTo take a certain amount of tnt from the bank!");
        this.addPath(tntbank + "no-permission-message", "&cYou dont have permission!");
        this.addPath(tntbank + "you-dont-have-tnt", "&cYou dont have enough tnt in your inventory!");
        this.addPath(tntbank + "bank-is-empty", "&cThe bank is empty!");
        this.addPath(tntbank + "you-deposited-tnt", "&eYou deposited &a{amount} &etnt in the bank!");
        this.addPath(tntbank + "you-withdrew-tnt", "&eYou withdrew &a{amount} &etnt from the bank!");
        this.addPath(tntbank + "no-free-slots", "&eYou dont have free slots!");
        this.addPath(tntbank + "invalid-amount", "&cIntroduce a valid amount of tnt!");
        this.addPath(tntbank + "bank-status", "&eThe tnt bank of your faction contains: &7{amount} &4TNT!");

        // Section for a faction's payment address. paypal-set and format-message both show the
        // stored address through the same token, and format-message adds the coloured faction
        // name.
        String paypal = basePath + "Faction-paypal-Command.";

        this.addPath(paypal + "enabled", true);
        this.addPath(paypal + "paypal-not-set", "&cPaypal not defined yet!");
        this.addPath(paypal + "you-dont-have-faction", "&cYou dont have faction!");
        this.addPath(paypal + "no-permission-message", "&cYou dont have permission!");
        this.addPath(paypal + "format", "&eUse &7/f paypal set <paypal_address> &eTo set your faction´s paypal address!");
        this.addPath(paypal + "paypal-set", "&eYour faction´s paypal address is now: &7{paypal}");
        this.addPath(paypal + "faction-does-not-exist", "&cThere is no faction called: &7{faction_name}");
        this.addPath(paypal + "format-message", "&eThe paypal of: &d{faction_name_color_formatted} &eis: &7{paypal}");

        // Claim-owner section. owner-added and owner-removed use {owner}, while
        // player-does-not-exist uses {player_name} for the same kind of value.
        String owner = basePath + "Faction-owner-Command.";

        this.addPath(owner + "enabled", true);
        this.addPath(owner + "you-dont-have-faction", "&cYou dont have faction!");
        this.addPath(owner + "no-permission-message", "&cYou dont have permission!");
        this.addPath(owner + "not-your-faction", "&cThis land is not from your faction!");
        this.addPath(owner + "no-owners", "&cThis claim has no owners!");
        this.addPath(owner + "owners-format", "&eOwners of this claim: &7{owners}");
        this.addPath(owner + "format", "&eUse &7/f owner add <player_name> &eTo add an owner to the claim you are in!");
        this.addPath(owner + "player-does-not-exist", "&eThere is no player called &7{player_name}");
        this.addPath(owner + "cant-manage-that-player", "&cThat player has a higher role than you!");
        this.addPath(owner + "owner-added", "&eYou added &7{owner} &eas owner of this claim!");
        this.addPath(owner + "owner-removed", "&eYou removed &7{owner} &eas owner of this claim!");
        this.addPath(owner + "you-cant-build-here", "&cOnly the owner of this claim can build here!");

        // Version section. Its version message fills {version} with the running plugin version,
        // and it also has a missing-faction message.
        String version = basePath + "Faction-version-Command.";

        this.addPath(version + "enabled", true);
        this.addPath(version + "you-dont-have-faction", "&cYou dont have faction!");
        this.addPath(version + "version", "&eYou are running &b{version} &eversion of BeastFactions!");


    }
}
