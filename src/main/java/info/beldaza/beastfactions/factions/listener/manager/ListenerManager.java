/*
 * Groups the plugin's event listeners and GUI controllers as Guice-injected singleton fields. Each
 * field is picked by a binding annotation, so which class fills it is set by the injector's
 * bindings. When Guice creates ListenerManager it must build every field, which constructs each
 * bound listener and controller. Listeners that register themselves in their constructors, as
 * TopProgressListener and WarmUpListener do, start receiving events at that point.
 */
package info.beldaza.beastfactions.factions.listener.manager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.gui.controller.IFactionsGUIController;
import info.beldaza.beastfactions.injection.annotations.ChatEventsListener;
import info.beldaza.beastfactions.injection.annotations.CommandsListener;
import info.beldaza.beastfactions.injection.annotations.FTop;
import info.beldaza.beastfactions.injection.annotations.Factions;
import info.beldaza.beastfactions.injection.annotations.Fly;
import info.beldaza.beastfactions.injection.annotations.GUIListener;
import info.beldaza.beastfactions.injection.annotations.InvitationsListener;
import info.beldaza.beastfactions.injection.annotations.LandListener;
import info.beldaza.beastfactions.injection.annotations.MainPermissionsGUI;
import info.beldaza.beastfactions.injection.annotations.Map;
import info.beldaza.beastfactions.injection.annotations.MasterGUI;
import info.beldaza.beastfactions.injection.annotations.Players;
import info.beldaza.beastfactions.injection.annotations.Relations;
import info.beldaza.beastfactions.injection.annotations.TopGUI;
import info.beldaza.beastfactions.injection.annotations.TopProgress;
import info.beldaza.beastfactions.injection.annotations.WarmUp;
import info.beldaza.beastfactions.injection.annotations.WarpsGUI;

import org.bukkit.event.Listener;

@Singleton
public class ListenerManager implements IListenerManager {

    /**
     * Fields are injected after construction, so they are only set once Guice has built the object
     * and cannot be used from a constructor.
     */
    @Inject
    @ChatEventsListener
    private Listener chatListener;

    @Inject
    @Players
    private Listener playersListener;

    @Inject
    @Factions
    private Listener factionsListener;

    @Inject
    @InvitationsListener
    private Listener invitationsListener;

    @Inject
    @LandListener
    private Listener landListener;

    @Inject
    @Fly
    private Listener flyListener;

    @Inject
    @Map
    private Listener mapListener;

    @Inject
    @Relations
    private Listener relationsListener;

    @Inject
    @FTop
    private Listener topListener;

    @Inject
    @WarmUp
    private Listener warmUpListener;

    @Inject
    @TopProgress
    private Listener topProgressListener;

    @Inject
    @GUIListener
    private Listener guiListener;

    /**
     * GUI controllers are typed as IFactionsGUIController rather than Listener and are chosen the
     * same way, by their annotation.
     */
    @Inject
    @MainPermissionsGUI
    private IFactionsGUIController permissionsGUIController;

    @Inject
    @WarpsGUI
    private IFactionsGUIController warpsGuiController;


    @Inject
    @CommandsListener
    private Listener factionsCommandsListener;

    @Inject
    @MasterGUI
    private Listener masterGuiListener;

    @Inject
    @TopGUI
    private IFactionsGUIController topGuiController;

}
