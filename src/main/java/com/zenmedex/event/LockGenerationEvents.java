package com.zenmedex.event;

import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex")
public class LockGenerationEvents {

    /**
     * Does nothing on chunk load; no lock state is read or written here.
     */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Natural locks are rolled when a container or door is first right-clicked.
    }
}
