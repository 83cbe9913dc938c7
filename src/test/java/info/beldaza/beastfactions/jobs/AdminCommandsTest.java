/*
 * Drives the admin subcommands as an op (Steve) and a plain player (Alex), comparing each reply
 * with the Lang.yml text after colours are stripped.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 2: /f help [page], /f version, /f reload and /f bypass.
 */
public class AdminCommandsTest extends PluginTestBase {

    @Test
    public void helpVersionReloadAndBypass() throws Exception {
        join("Steve");
        server.op("Steve");
        assertReceived(run("Steve", "/f help 2"), plain(lang().getStringList("Commands.Faction-help-Command.page-2").get(0)));
        // Without a faction, /f version answers with exactly one line, the no-faction text.
        assertEquals(List.of(text("version", "you-dont-have-faction")), run("Steve", "/f version"));
        run("Steve", "/f create Vikings");
        assertEquals(List.of(text("version", "version", "version", "1.0")), run("Steve", "/f version"));

        YamlConfiguration lang = lang();
        // Lang.yml is edited on disk, so the new unknown-command text only appears if /f reload
        // reads the file again.
        lang.set("Commands.unknown-command", "&cNo such command");
        lang.save(new File(dataFolder(), "Lang.yml"));
        run("Steve", "/f reload");
        assertReceived(run("Steve", "/f nosuch"), "No such command");

        assertReceived(run("Steve", "/f bypass"), text("bypass", "bypass-mode-enabled"));
        // The same command toggles, so the second call disables bypass.
        assertReceived(run("Steve", "/f bypass"), text("bypass", "bypass-mode-disabled"));
    }

    /** A page past the last shows page 1; reload and bypass need their nodes, version needs an op. */
    @Test
    public void refusedWithoutNodesAndPageFallback() {
        join("Alex");
        assertReceived(run("Alex", "/f help 99"), plain(lang().getStringList("Commands.Faction-help-Command.page-1").get(0)));
        run("Alex", "/f create Romans");
        // A non-op gets no reply at all, not even a refusal.
        assertEquals(List.of(), run("Alex", "/f version"));
        assertReceived(run("Alex", "/f reload"), text("reload", "no-permission-message"));
        assertReceived(run("Alex", "/f bypass"), text("bypass", "no-permission-message"));
    }
}
