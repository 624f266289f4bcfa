// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.RegisterGuiOverlaysEvent: plain, written from the mod's calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    // A vanilla overlay (it draws nothing here: overlay is null) or one the mod registered.
    public record Entry(String id, IGuiOverlay overlay) {}

    // The draw order the last event built; Minecraft.renderGui() draws it.
    public static List<Entry> order = List.of();
    private final List<Entry> entries = new ArrayList<>();

    public RegisterGuiOverlaysEvent() {
        for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) entries.add(new Entry(v.id().toString(), null));
        order = entries;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) { entries.add(new Entry(id, overlay)); }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        int i = 0;
        while (!entries.get(i).id().equals(other.toString())) i++;
        entries.add(i + 1, new Entry(id, overlay));
    }
}
