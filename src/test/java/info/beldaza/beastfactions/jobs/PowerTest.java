/*
 * Checks player power through /f power and /f powerboost on a test server whose clock is advanced
 * by hand. Power starts at the max of 10, and a death costs 5 but never takes it below 0. One
 * period online adds 1, up to the max. A boost sets the value outright, and a death in the Warzone
 * costs nothing.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

/**
 * Job 6: /f power [player], /f powerboost; power gained every period while online, lost on death
 * per default faction rules (power capping claims: ClaimTest).
 */
public class PowerTest extends PluginTestBase {

    /** Ticks of one power-gain period of Main-Config.yml. */
    private int period() {
        // Minutes × 60 seconds × 20 ticks; for example, 5 minutes gives 6000 ticks.
        return mainConfig().getInt("Configuration.Factions.power-gain-period-in-minutes") * 60 * 20;
    }

    private String power(int power) {
        return text("power", "your-power", "power", power + "", "max_power", "10");
    }

    @Test
    public void powerShownBoostedGainedAndLost() {
        join("Steve");
        join("Alex");
        assertReceived(run("Steve", "/f power"), power(10));
        server.die("Steve");
        server.settle();
        assertReceived(run("Steve", "/f power"), power(5));
        server.advance(period());
        // 5 after the death + 1 for one period = 6.
        assertReceived(run("Steve", "/f power"), power(6));

        server.op("Steve");
        assertReceived(run("Steve", "/f powerboost Alex 3"), text("powerboost", "success-message", "player_name", "Alex", "amount", "3"));
        // Alex had 10 and now has 3, so the boost replaces the power rather than adding to it.
        assertReceived(run("Steve", "/f power Alex"), text("power", "others-power", "player_name", "Alex", "power", "3", "max_power", "10"));
        assertReceived(run("Steve", "/f power Nobody"), text("power", "does-not-exist", "player_name", "Nobody"));
        restart();
        join("Alex");
        assertReceived(run("Alex", "/f power"), power(3));
    }

    @Test
    public void deathRulesCapsAndBoostMistakes() {
        join("Steve");
        join("Alex");
        server.op("Steve");
        run("Steve", "/f create Vikings");
        run("Steve", "/f claim Warzone");
        server.die("Steve");
        server.settle();
        assertReceived(run("Steve", "/f power"), power(10));

        // In the wilderness: power goes no lower than 0.
        server.move("Steve", 40, 64, 0);
        run("Steve", "/f powerboost Steve 2");
        server.die("Steve");
        server.settle();
        // 2 − 5 would be −3, so power stops at 0.
        assertReceived(run("Steve", "/f power"), power(0));

        // Gained up to the max only, and not while offline.
        server.move("Alex", 40, 64, 0);
        server.die("Alex");
        server.settle();
        server.quit("Alex");
        server.advance(11 * period());
        // From 0, eleven periods would give 11, but power stops at the max of 10.
        assertReceived(run("Steve", "/f power"), power(10));
        join("Alex");
        // Alex was offline the whole time, so his 5 after dying is unchanged.
        assertReceived(run("Alex", "/f power"), power(5));

        assertReceived(run("Alex", "/f powerboost Steve 3"), text("powerboost", "no-permission-message"));
        assertReceived(run("Steve", "/f powerboost Steve x"), text("powerboost", "format"));
        assertReceived(run("Steve", "/f powerboost Nobody 3"), text("powerboost", "player-offline", "player_name", "Nobody"));
    }
}
