/*
 * Wires the plugin's object graph for Guice by mapping interfaces to implementations and handing
 * out a fixed set of YAML-backed config objects. The constructor builds the plugin reference's
 * companion configs first, createInjector passes the module to Guice, and Guice then calls
 * configure to collect every binding before it resolves any object. Many bindings share one
 * interface, such as IGenericDAO, IRepository, Listener, IManager or IFactionsGUIBuilder, and are
 * told apart by a qualifier annotation, so the key Guice matches is the pair of type and
 * annotation. The same qualifier, for example Players, FTop or Fly, is reused across several
 * interfaces without clashing.
 */
package info.beldaza.beastfactions.injection;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;

import config.BeastConfig;
import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.BeastFactionsInternalAPI;
import info.beldaza.beastfactions.api.ExternalAPI;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.api.IExternalAPI;
import info.beldaza.beastfactions.config.manager.ConfigManager;
import info.beldaza.beastfactions.config.manager.DataConfigManager;
import info.beldaza.beastfactions.config.manager.IConfigManager;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.config.path.CommandsPathColl;
import info.beldaza.beastfactions.config.path.FactionsConfigurationPathColl;
import info.beldaza.beastfactions.config.path.GUIConfigPathColl;
import info.beldaza.beastfactions.config.path.SqlPathColl;
import info.beldaza.beastfactions.config.path.TopPathColl;
import info.beldaza.beastfactions.factions.autoclaim.AutoClaimManager;
import info.beldaza.beastfactions.factions.border.IWorldBorderManager;
import info.beldaza.beastfactions.factions.border.WorldBorderManager;
import info.beldaza.beastfactions.factions.bypass.BypassManager;
import info.beldaza.beastfactions.factions.chat.ChatModeManager;
import info.beldaza.beastfactions.factions.chat.IChatModeManager;
import info.beldaza.beastfactions.factions.command.FactionsCommand;
import info.beldaza.beastfactions.factions.command.IFactionsCommand;
import info.beldaza.beastfactions.factions.command.manager.CommandExecutorManager;
import info.beldaza.beastfactions.factions.command.manager.ICommandExecutorManager;
import info.beldaza.beastfactions.factions.dao.ClaimsDAO;
import info.beldaza.beastfactions.factions.dao.FPlayerDAO;
import info.beldaza.beastfactions.factions.dao.FactionDAO;
import info.beldaza.beastfactions.factions.dao.IGenericDAO;
import info.beldaza.beastfactions.factions.dao.TopDAO;
import info.beldaza.beastfactions.factions.dao.TopProgressDAO;
import info.beldaza.beastfactions.factions.defaultFactions.DefaultFactionsManager;
import info.beldaza.beastfactions.factions.defaultFactions.IDefaultFactionsManager;
import info.beldaza.beastfactions.factions.disbandmanager.DisbandManager;
import info.beldaza.beastfactions.factions.fly.FlyManager;
import info.beldaza.beastfactions.factions.gui.controller.IFactionsGUIController;
import info.beldaza.beastfactions.factions.gui.controller.MasterGUIController;
import info.beldaza.beastfactions.factions.gui.controller.PermissionsGUIController;
import info.beldaza.beastfactions.factions.gui.controller.TopGUIController;
import info.beldaza.beastfactions.factions.gui.controller.WarpsGUIController;
import info.beldaza.beastfactions.factions.gui.factory.IFactionsGUIFactory;
import info.beldaza.beastfactions.factions.gui.factory.builder.IFactionsGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.MainPermissionsGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.PlayerPermissionsGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.PlayerPermissionsManageGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.RelationPermissionsManageGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.RelationsPermissionsListGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.RolesPermissionsGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.RolesPermissionsManageGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.TopGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.builder.WarpsGUIBuilder;
import info.beldaza.beastfactions.factions.gui.factory.impl.FactionsGUIFactory;
import info.beldaza.beastfactions.factions.gui.service.FactionsGUIService;
import info.beldaza.beastfactions.factions.gui.service.IFactionsGUIService;
import info.beldaza.beastfactions.factions.invitation.IInvitationManager;
import info.beldaza.beastfactions.factions.invitation.InvitationManager;
import info.beldaza.beastfactions.factions.listener.impl.ChatListener;
import info.beldaza.beastfactions.factions.listener.impl.FListener;
import info.beldaza.beastfactions.factions.listener.impl.FactionCommandsListener;
import info.beldaza.beastfactions.factions.listener.impl.FactionInvitationsListener;
import info.beldaza.beastfactions.factions.listener.impl.FactionLandListener;
import info.beldaza.beastfactions.factions.listener.impl.FactionPlayerListener;
import info.beldaza.beastfactions.factions.listener.impl.FactionsGUIListener;
import info.beldaza.beastfactions.factions.listener.impl.FlyListener;
import info.beldaza.beastfactions.factions.listener.impl.MapListener;
import info.beldaza.beastfactions.factions.listener.impl.RelationsListener;
import info.beldaza.beastfactions.factions.listener.impl.TopListener;
import info.beldaza.beastfactions.factions.listener.impl.TopProgressListener;
import info.beldaza.beastfactions.factions.listener.impl.WarmUpListener;
import info.beldaza.beastfactions.factions.listener.manager.IListenerManager;
import info.beldaza.beastfactions.factions.listener.manager.ListenerManager;
import info.beldaza.beastfactions.factions.map.AutoMapManager;
import info.beldaza.beastfactions.factions.map.IMapHandler;
import info.beldaza.beastfactions.factions.map.MapHandler;
import info.beldaza.beastfactions.factions.nofall.NoFallManager;
import info.beldaza.beastfactions.factions.permission.IPermissionManager;
import info.beldaza.beastfactions.factions.permission.PermissionManager;
import info.beldaza.beastfactions.factions.relation.IRelationManager;
import info.beldaza.beastfactions.factions.relation.RelationManager;
import info.beldaza.beastfactions.factions.repository.ClaimsRepository;
import info.beldaza.beastfactions.factions.repository.FactionsRepository;
import info.beldaza.beastfactions.factions.repository.IMigrationRepository;
import info.beldaza.beastfactions.factions.repository.IRepository;
import info.beldaza.beastfactions.factions.repository.MigrationRepository;
import info.beldaza.beastfactions.factions.repository.PlayerRepository;
import info.beldaza.beastfactions.factions.repository.TopProgressRepository;
import info.beldaza.beastfactions.factions.repository.TopRepository;
import info.beldaza.beastfactions.factions.role.IRoleBuilder;
import info.beldaza.beastfactions.factions.role.RoleBuilder;
import info.beldaza.beastfactions.factions.seechunk.SeeChunkManager;
import info.beldaza.beastfactions.factions.service.ClaimsService;
import info.beldaza.beastfactions.factions.service.FPlayerService;
import info.beldaza.beastfactions.factions.service.FactionsService;
import info.beldaza.beastfactions.factions.service.IClaimsService;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.factions.service.IFactionsService;
import info.beldaza.beastfactions.factions.service.IMigrationService;
import info.beldaza.beastfactions.factions.service.ITopProgressService;
import info.beldaza.beastfactions.factions.service.ITopService;
import info.beldaza.beastfactions.factions.service.MigrationService;
import info.beldaza.beastfactions.factions.service.TopProgressService;
import info.beldaza.beastfactions.factions.service.TopService;
import info.beldaza.beastfactions.factions.task.manager.ITaskManager;
import info.beldaza.beastfactions.factions.task.manager.TaskManager;
import info.beldaza.beastfactions.factions.top.FactionsTop;
import info.beldaza.beastfactions.factions.top.IFactionsTop;
import info.beldaza.beastfactions.factions.top.ITopManager;
import info.beldaza.beastfactions.factions.top.TopManager;
import info.beldaza.beastfactions.factions.unclaimmanager.UnclaimAllManager;
import info.beldaza.beastfactions.hook.HookManager;
import info.beldaza.beastfactions.hook.IHookManager;
import info.beldaza.beastfactions.injection.annotations.AutoClaimHandler;
import info.beldaza.beastfactions.injection.annotations.Bypass;
import info.beldaza.beastfactions.injection.annotations.ChatEventsListener;
import info.beldaza.beastfactions.injection.annotations.Claims;
import info.beldaza.beastfactions.injection.annotations.CommandsListener;
import info.beldaza.beastfactions.injection.annotations.Disband;
import info.beldaza.beastfactions.injection.annotations.FTop;
import info.beldaza.beastfactions.injection.annotations.FTopConfig;
import info.beldaza.beastfactions.injection.annotations.Factions;
import info.beldaza.beastfactions.injection.annotations.Fly;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;
import info.beldaza.beastfactions.injection.annotations.GUIListener;
import info.beldaza.beastfactions.injection.annotations.InvitationsListener;
import info.beldaza.beastfactions.injection.annotations.LandListener;
import info.beldaza.beastfactions.injection.annotations.LangConfig;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;
import info.beldaza.beastfactions.injection.annotations.MainPermissionsGUI;
import info.beldaza.beastfactions.injection.annotations.Map;
import info.beldaza.beastfactions.injection.annotations.MasterGUI;
import info.beldaza.beastfactions.injection.annotations.NoFall;
import info.beldaza.beastfactions.injection.annotations.PlayerPermissionsGUI;
import info.beldaza.beastfactions.injection.annotations.PlayerPermsManageGUI;
import info.beldaza.beastfactions.injection.annotations.Players;
import info.beldaza.beastfactions.injection.annotations.RelationListGUI;
import info.beldaza.beastfactions.injection.annotations.RelationPermissionsManageGUI;
import info.beldaza.beastfactions.injection.annotations.Relations;
import info.beldaza.beastfactions.injection.annotations.RolePermsManageGUI;
import info.beldaza.beastfactions.injection.annotations.RolesPermissionsGUI;
import info.beldaza.beastfactions.injection.annotations.SeeChunk;
import info.beldaza.beastfactions.injection.annotations.SqlConfig;
import info.beldaza.beastfactions.injection.annotations.TopGUI;
import info.beldaza.beastfactions.injection.annotations.TopProgress;
import info.beldaza.beastfactions.injection.annotations.UnclaimAll;
import info.beldaza.beastfactions.injection.annotations.WarmUp;
import info.beldaza.beastfactions.injection.annotations.WarpsGUI;
import info.beldaza.beastfactions.manager.IManager;
import info.beldaza.beastfactions.mysql.IMySQL;
import info.beldaza.beastfactions.mysql.MySQL;
import info.beldaza.beastfactions.naming.IServerNameManager;
import info.beldaza.beastfactions.naming.ServerNameManager;

import org.bukkit.event.Listener;

/**
 * Guice module for the whole plugin; it keeps no state beyond the plugin reference and five config
 * objects, all set once in the constructor and read later by configure and getMainConfig.
 */
public class BeastBinder extends AbstractModule {

    /**
     * Plugin instance given by the caller; it is exposed to the graph as-is through a toInstance
     * binding rather than being built by Guice.
     */
    private final BeastFactions plugin;
    /**
     * Each config field holds one object for the life of the module, so every class injected with
     * the matching qualifier, and any caller of getMainConfig, sees that same object rather than a
     * copy per injection point.
     */
    private final IConfig mainConfig;
    private final IConfig sqlConfig;
    private final IConfig fTopConfig;
    private final IConfig langConfig;
    private final IConfig guiConfig;

    /**
     * Builds all five configs before any injector exists, pairing each YAML file name with the
     * path collection that describes its keys; because they are created here and not in configure,
     * creating several injectors from one module still shares these exact objects.
     */
    public BeastBinder(BeastFactions plugin) {
        this.plugin = plugin;
        // Main-Config.yml uses FactionsConfigurationPathColl; the mapping of file to path
        // collection set here is what the qualifier bindings in configure expose, so changing a
        // pairing changes what every class injected with that qualifier reads.
        this.mainConfig = new BeastConfig("Main-Config.yml", new FactionsConfigurationPathColl(), plugin);
        this.fTopConfig = new BeastConfig("Factions-Top-Config.yml", new TopPathColl(), plugin);
        this.langConfig = new BeastConfig("Lang.yml", new CommandsPathColl(), plugin);
        this.sqlConfig = new BeastConfig("MySQL.yml", new SqlPathColl(), plugin);
        this.guiConfig = new BeastConfig("GUI-Config.yml", new GUIConfigPathColl(), plugin);
    }

    /**
     * Each call hands this module to Guice and returns a new injector; Guice invokes configure
     * during that call, so binding problems surface here as an exception rather than later at
     * first use.
     */
    public Injector createInjector() {
        return Guice.createInjector(this);
    }

    @Override
    protected void configure() {
        // Lets any injected class ask for BeastFactions and receive the plugin object passed to
        // the constructor; with toInstance Guice also performs member injection on that object
        // while the injector is created.
        bind(BeastFactions.class).toInstance(plugin);

        // Configs
        bind(IConfig.class).annotatedWith(MainConfiguration.class).toInstance(mainConfig);
        // Together with the MainConfiguration binding above, each qualifier maps to one config
        // built in the constructor; IConfig is an interface with no unqualified binding here, so
        // an injection point must carry one of these five annotations to be resolved, for example
        // a parameter marked SqlConfig receives the MySQL.yml config.
        bind(IConfig.class).annotatedWith(FTopConfig.class).toInstance(fTopConfig);
        bind(IConfig.class).annotatedWith(LangConfig.class).toInstance(langConfig);
        bind(IConfig.class).annotatedWith(SqlConfig.class).toInstance(sqlConfig);
        bind(IConfig.class).annotatedWith(GUIConfig.class).toInstance(guiConfig);

        // Plain linked bindings: Guice builds the implementation class whenever the interface is
        // requested, using that class's injectable constructor, and unless the implementation
        // carries a scope annotation a new instance is made for each injection point.
        bind(IConfigManager.class).to(ConfigManager.class);
        bind(IDataConfigManager.class).to(DataConfigManager.class);
        bind(IListenerManager.class).to(ListenerManager.class);
        bind(IFactionsCommand.class).to(FactionsCommand.class);
        bind(IFactionsService.class).to(FactionsService.class);
        bind(IFactionsService.class).to(FactionsService.class);
        bind(IBeastFactionsInternalAPI.class).to(BeastFactionsInternalAPI.class);
        bind(IFPlayerService.class).to(FPlayerService.class);
        bind(IFPlayerService.class).to(FPlayerService.class);
        bind(IRoleBuilder.class).to(RoleBuilder.class);

        // Core managers and services; swapping an implementation only means changing the target
        // class here, as long as the new class still implements the interface and has a
        // constructor Guice can satisfy from these bindings.
        bind(ITaskManager.class).to(TaskManager.class);
        bind(ICommandExecutorManager.class).to(CommandExecutorManager.class);
        bind(IRelationManager.class).to(RelationManager.class);
        bind(IClaimsService.class).to(ClaimsService.class);
        bind(IInvitationManager.class).to(InvitationManager.class);
        bind(IPermissionManager.class).to(PermissionManager.class);
        bind(IExternalAPI.class).to(ExternalAPI.class);
        // Requests for IMySQL resolve to MySQL, whose settings would come from the
        // SqlConfig-qualified config if it asks for one.
        bind(IMySQL.class).to(MySQL.class);
        bind(ITopService.class).to(TopService.class);
        bind(IFactionsTop.class).to(FactionsTop.class);
        bind(ITopManager.class).to(TopManager.class);
        bind(IChatModeManager.class).to(ChatModeManager.class);
        bind(IDefaultFactionsManager.class).to(DefaultFactionsManager.class);
        bind(ITopProgressService.class).to(TopProgressService.class);
        // Each data-access implementation sits behind the same IGenericDAO type, selected by
        // qualifier; for example a constructor parameter typed IGenericDAO and marked Claims gets
        // ClaimsDAO, while one typed IRepository with the same Claims mark gets ClaimsRepository
        // from the repository block below, since the key includes the type.
        bind(IGenericDAO.class).annotatedWith(FTop.class).to(TopDAO.class);
        bind(IGenericDAO.class).annotatedWith(Claims.class).to(ClaimsDAO.class);
        bind(IGenericDAO.class).annotatedWith(Factions.class).to(FactionDAO.class);
        bind(IGenericDAO.class).annotatedWith(Players.class).to(FPlayerDAO.class);
        bind(IGenericDAO.class).annotatedWith(TopProgress.class).to(TopProgressDAO.class);

        // Eight feature managers share the IManager type, one per qualifier; Fly and Map reappear
        // on the Listener bindings below, so the Fly mark on IManager yields FlyManager while the
        // Fly mark on Listener yields FlyListener.
        bind(IManager.class).annotatedWith(Fly.class).to(FlyManager.class);
        bind(IManager.class).annotatedWith(AutoClaimHandler.class).to(AutoClaimManager.class);
        bind(IManager.class).annotatedWith(UnclaimAll.class).to(UnclaimAllManager.class);
        bind(IManager.class).annotatedWith(Disband.class).to(DisbandManager.class);
        bind(IManager.class).annotatedWith(NoFall.class).to(NoFallManager.class);
        bind(IManager.class).annotatedWith(Map.class).to(AutoMapManager.class);
        bind(IManager.class).annotatedWith(Bypass.class).to(BypassManager.class);
        bind(IManager.class).annotatedWith(SeeChunk.class).to(SeeChunkManager.class);

        // Single-implementation bindings for map rendering and external hooks, requested without a
        // qualifier.
        bind(IMapHandler.class).to(MapHandler.class);
        bind(IHookManager.class).to(HookManager.class);
        // Event listeners are bound as the Bukkit Listener type under distinct qualifiers, so code
        // that needs a specific listener must request Listener with the matching annotation; for
        // example Listener marked Players gives FactionPlayerListener, whereas IGenericDAO marked
        // Players gives FPlayerDAO.
        bind(Listener.class).annotatedWith(ChatEventsListener.class).to(ChatListener.class);
        bind(Listener.class).annotatedWith(Players.class).to(FactionPlayerListener.class);
        bind(Listener.class).annotatedWith(Factions.class).to(FListener.class);
        bind(Listener.class).annotatedWith(InvitationsListener.class).to(FactionInvitationsListener.class);
        bind(Listener.class).annotatedWith(LandListener.class).to(FactionLandListener.class);
        bind(Listener.class).annotatedWith(Fly.class).to(FlyListener.class);
        bind(Listener.class).annotatedWith(Map.class).to(MapListener.class);
        bind(Listener.class).annotatedWith(Relations.class).to(RelationsListener.class);
        bind(Listener.class).annotatedWith(FTop.class).to(TopListener.class);
        bind(Listener.class).annotatedWith(WarmUp.class).to(WarmUpListener.class);
        bind(Listener.class).annotatedWith(TopProgress.class).to(TopProgressListener.class);
        bind(Listener.class).annotatedWith(GUIListener.class).to(FactionsGUIListener.class);
        bind(Listener.class).annotatedWith(CommandsListener.class).to(FactionCommandsListener.class);
        // MasterGUIController is bound under the Listener type here, unlike the other GUI
        // controllers bound as IFactionsGUIController further down, so a class that wants it must
        // request a Listener marked MasterGUI.
        bind(Listener.class).annotatedWith(MasterGUI.class).to(MasterGUIController.class);
        // Resolves IServerNameManager to ServerNameManager without a qualifier.
        bind(IServerNameManager.class).to(ServerNameManager.class);
        // Five repositories share IRepository and reuse the qualifiers of the DAO block, so each
        // repository and its DAO are requested with the same mark on different types, for instance
        // TopProgress selects TopProgressRepository here and TopProgressDAO above.
        bind(IRepository.class).annotatedWith(Players.class).to(PlayerRepository.class);
        bind(IRepository.class).annotatedWith(Factions.class).to(FactionsRepository.class);
        bind(IRepository.class).annotatedWith(TopProgress.class).to(TopProgressRepository.class);
        bind(IRepository.class).annotatedWith(FTop.class).to(TopRepository.class);
        bind(IRepository.class).annotatedWith(Claims.class).to(ClaimsRepository.class);
        // Migration has its own repository and service interfaces, so no qualifier is needed for
        // either.
        bind(IMigrationRepository.class).to(MigrationRepository.class);
        bind(IMigrationService.class).to(MigrationService.class);
        // GUI service and factory are unqualified, so each resolves to exactly one implementation.
        bind(IFactionsGUIService.class).to(FactionsGUIService.class);
        bind(IFactionsGUIFactory.class).to(FactionsGUIFactory.class);
        // Three controllers share IFactionsGUIController; MainPermissionsGUI, WarpsGUI and TopGUI
        // are each reused on IFactionsGUIBuilder below, so a single annotation pairs a controller
        // with its builder, such as WarpsGUI giving WarpsGUIController here and WarpsGUIBuilder
        // there.
        bind(IFactionsGUIController.class).annotatedWith(MainPermissionsGUI.class).to(PermissionsGUIController.class);
        bind(IFactionsGUIController.class).annotatedWith(WarpsGUI.class).to(WarpsGUIController.class);
        bind(IFactionsGUIController.class).annotatedWith(TopGUI.class).to(TopGUIController.class);

        // Nine builders share IFactionsGUIBuilder, one per qualifier; adding a screen means adding
        // a new annotation and a line here, since reusing an annotation already bound for this
        // type would give Guice two bindings for the same key.
        bind(IFactionsGUIBuilder.class).annotatedWith(MainPermissionsGUI.class).to(MainPermissionsGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(PlayerPermissionsGUI.class).to(PlayerPermissionsGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(RolesPermissionsGUI.class).to(RolesPermissionsGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(PlayerPermsManageGUI.class).to(PlayerPermissionsManageGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(RolePermsManageGUI.class).to(RolesPermissionsManageGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(RelationListGUI.class).to(RelationsPermissionsListGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(RelationPermissionsManageGUI.class).to(RelationPermissionsManageGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(WarpsGUI.class).to(WarpsGUIBuilder.class);
        bind(IFactionsGUIBuilder.class).annotatedWith(TopGUI.class).to(TopGUIBuilder.class);

        // Resolves IWorldBorderManager to WorldBorderManager without a qualifier.
        bind(IWorldBorderManager.class).to(WorldBorderManager.class);
    }

    /**
     * Returns the same object bound under MainConfiguration, so callers holding the module can
     * read main settings without an injector, for example before createInjector has been called.
     */
    public IConfig getMainConfig() {
        return mainConfig;
    }
}
