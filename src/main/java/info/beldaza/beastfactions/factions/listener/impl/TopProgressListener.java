/*
 * Keeps each faction's history of top snapshots and shows it to players, all driven by Bukkit
 * events. A TopProgressCheckEvent compares the current time with the last save plus the configured
 * interval and, when due, fires TopActualProgressSaveEvent. That handler takes a fresh snapshot of
 * every faction and either appends it to the stored progress or, for a faction with none, fires
 * TopProgressCreateEvent so onTopProgressCreate builds a new progress. It then stamps the save
 * time into the top config, which the next check reads. onTopProgressSend prints a faction's
 * current top entry next to one recorded snapshot.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.impl.FactionTopProgress;
import info.beldaza.beastfactions.factions.event.SendTopProgressEvent;
import info.beldaza.beastfactions.factions.event.TopActualProgressSaveEvent;
import info.beldaza.beastfactions.factions.event.TopProgressCheckEvent;
import info.beldaza.beastfactions.factions.event.TopProgressCreateEvent;
import info.beldaza.beastfactions.factions.event.TopProgressSaveEvent;
import info.beldaza.beastfactions.factions.service.IFactionsService;
import info.beldaza.beastfactions.factions.service.ITopProgressService;
import info.beldaza.beastfactions.factions.service.ITopService;
import info.beldaza.beastfactions.factions.util.TopUtil;
import info.beldaza.beastfactions.injection.annotations.FTopConfig;
import info.beldaza.beastfactions.injection.annotations.LangConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import utils.StrUtils;

@Singleton
public class TopProgressListener implements Listener {

    private final ITopProgressService topProgressService;
    private final BeastFactions plugin;
    private final IFactionsService factionsService;
    private final IConfig topConfig, langConfig;
    /**
     * Prefix for the keys save-progress-every, time-unit and last-save-in-ms; it ends with a dot
     * so each key is appended directly.
     */
    private final String PATH = "Configuration.Factions-Top.Settings.";
    private final ITopService topService;

    @Inject
    public TopProgressListener(ITopProgressService topProgressService,
                               BeastFactions plugin,
                               IFactionsService factionsService,
                               @FTopConfig IConfig topConfig,
                               @LangConfig IConfig langConfig,
                               ITopService topService){
        this.topProgressService = topProgressService;
        this.plugin = plugin;
        this.factionsService = factionsService;
        this.topConfig = topConfig;
        this.langConfig = langConfig;
        this.topService = topService;
        // The constructor registers its own handlers, so building this singleton is enough to
        // receive events; a second instance would register every handler again.
        this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onTopProgressCreate(TopProgressCreateEvent event){
        final IFaction faction = event.getFaction();
        final List<ITopCollSnapshot> snapshots = event.getCollSnapshots();
        // A new progress starts from the snapshots carried by the event; from
        // onTopActualProgressSave that is a single-entry list holding the current snapshot.
        final IFactionTopProgress topProgress = new FactionTopProgress(snapshots, faction.getId());
        topProgressService.create(topProgress);
    }

    @EventHandler
    public void onTopProgressSave(TopProgressSaveEvent event){
        final IFactionTopProgress progress = event.getFactionTopProgress();
        topProgressService.saveTopProgress(progress);
    }

    @EventHandler
    public void onTopActualProgressSave(TopActualProgressSaveEvent event){
        plugin.getServer().getLogger().info("BeastFactions > Saving top progress!");
        for (IFaction faction: factionsService.getFactions()){
            final ITopCollSnapshot snapshot = faction.getTopSnapshotNow();
            // Bukkit runs callEvent synchronously, so the faction's progress is created before the
            // loop moves on; continue keeps that same snapshot from also being appended below.
            if (!topProgressService.exists(faction)){
                final List<ITopCollSnapshot> snapshots = new ArrayList<>();
                snapshots.add(snapshot);
                Bukkit.getPluginManager().callEvent(new TopProgressCreateEvent(faction, snapshots));
                continue;
            }
            IFactionTopProgress progress = topProgressService.getTopProgress(faction);
            progress.addSnapShot(snapshot);
            progress.save();
        }
        // The stamp is written after every faction is handled, so the next interval is measured
        // from the end of this save.
        topConfig.getConfig().set(PATH + "last-save-in-ms", new Date().getTime());
        topConfig.save();
    }

    @EventHandler
    public void onTopProgressCheck(TopProgressCheckEvent event){
        // The config getters fall back to 0 for missing numbers; with no last-save-in-ms the base
        // time is the epoch, so the first check is always due.
        int time = topConfig.getConfig().getInt(PATH + "save-progress-every");
        String unit = topConfig.getConfig().getString(PATH + "time-unit").toLowerCase();
        long lastSave = topConfig.getConfig().getLong(PATH + "last-save-in-ms");
        Date now = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastSave);

        // Unit letters pick the Calendar field to advance: m minutes, h hours, d days, w weeks.
        int column = -1;
        switch (unit){
            case "m":
                column = Calendar.MINUTE;
                break;
            case "h":
                column = Calendar.HOUR;
                break;
            case "d":
                column = Calendar.DAY_OF_YEAR;
                break;
            case "w":
                column = Calendar.WEEK_OF_YEAR;
                break;
        }
        // Any other unit leaves column at -1 and the check ends without saving.
        if (column == -1) return;
        // Example: last save at 10:00, unit h, time 2 gives a due time of 12:00; a check at 12:05
        // fires the save, one at 11:59 does nothing.
        calendar.add(column, time);
        Date saveDate = calendar.getTime();
        if (now.getTime() >= saveDate.getTime()){
            Bukkit.getPluginManager().callEvent(new TopActualProgressSaveEvent());
        }
    }

    @EventHandler
    public void onTopProgressSend(SendTopProgressEvent event){
        IFaction faction = event.getFaction();
        IFPlayer player = event.getfPlayer();
        int record = event.getRecord();

        YamlConfiguration commandConfig = langConfig.getConfig();
        String path = "Commands.Faction-top-Command.";

        String header = commandConfig.getString(path + "progress-header-message");
        // Blank lines space the output out in the player's chat.
        player.sms(" ");
        player.sms(" ");
        player.sms(header);
        player.sms(" ");
        String actual = commandConfig.getString(path + "actual-status-header-message");
        String hover = commandConfig.getString(path + "hover-message-format");
        String old = commandConfig.getString(path + "old-status-header-message");

        // record is 1-based: record 1 reads index 0, the oldest stored snapshot, so callers must
        // pass a value from 1 up to the number of snapshots.
        ITopCollSnapshot snapshot = faction.getProgress().getAllSnapShots().get(record - 1);
        // The snapshot's date fills the {date} placeholder through Date.toString().
        old = StrUtils.replacePlaceholder(old, "{date}", snapshot.getDate().toString());
        List<String> factionFormat = commandConfig.getStringList(path + "hover-message");
        player.sms(actual);
        player.sms(" ");
        // The live entry from topService and the stored snapshot at the end use the same format
        // list and hover text, so both print in the same layout for comparison.
        TopUtil.sendJsonEntryFromColl(topService.get(faction), factionFormat, hover, player, faction, 0);
        player.sms(" ");
        player.sms(" ");
        player.sms(old);
        player.sms(" ");
        TopUtil.sendJsonEntryFromSnapshot(snapshot, factionFormat, hover, player, faction);

    }
}
