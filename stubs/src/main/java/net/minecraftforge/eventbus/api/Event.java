// Stand-in for Forge 1.20.1 net.minecraftforge.eventbus.api.Event: plain, written from the mod's calls.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) { canceled = cancel; }
}
