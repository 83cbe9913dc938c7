package info.beldaza.beastfactions.factions.gui.action;

/**
 * Base of the GUI actions: keeps the dynamic flag each action fixes in its constructor.
 */
public abstract class Action implements IAction {

    private final boolean dynamic;

    /**
     * Fixed here. A subclass cannot change it later.
     */
    protected Action(boolean dynamic) {
        this.dynamic = dynamic;
    }

    @Override
    public boolean isDynamic() {
        return dynamic;
    }
}
