package info.beldaza.beastfactions.factions.util;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

import utils.StrUtils;

/**
 * A chat message built part by part; hover text and click command apply to the last part added.
 * Every method changes this message and returns it, so calls can be chained.
 */
public class JSONMessage {

    private final List<BaseComponent> parts = new ArrayList<>();

    private JSONMessage() {
    }

    public static JSONMessage create() {
        return new JSONMessage();
    }

    /**
     * Adds a part; colour codes in the text are kept.
     */
    public JSONMessage then(String text) {
        // The legacy text is split into coloured pieces but wrapped in one component, so a later
        // tooltip or click covers the whole text.
        parts.add(new TextComponent(TextComponent.fromLegacyText(StrUtils.translate(text))));
        return this;
    }

    public JSONMessage newline() {
        // The newline is a part of its own, so call tooltip or runCommand before newline, not
        // after it.
        parts.add(new TextComponent("\n"));
        return this;
    }

    public JSONMessage tooltip(String text) {
        last().setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(StrUtils.translate(text))));
        return this;
    }

    public JSONMessage runCommand(String command) {
        last().setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
        return this;
    }

    public void send(Player... players) {
        // The array is built once and shared by every player; with no players nothing is sent.
        BaseComponent[] message = parts.toArray(new BaseComponent[0]);
        for (Player player : players) {
            player.spigot().sendMessage(message);
        }
    }

    private BaseComponent last() {
        // On an empty message this throws IndexOutOfBoundsException, so call then before tooltip
        // or runCommand.
        return parts.get(parts.size() - 1);
    }

}
