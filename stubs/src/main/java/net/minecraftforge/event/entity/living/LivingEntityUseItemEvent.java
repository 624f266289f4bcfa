// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.living.LivingEntityUseItemEvent: plain, written from the mod's calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack item;

    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        this.entity = entity;
        this.item = item;
    }

    public LivingEntity getEntity() { return entity; }

    /** The stack as it was before use. */
    public ItemStack getItem() { return item; }

    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;

        /**
         * duration is ignored here, whereas Forge keeps it for getDuration and also offers
         * setResultStack.
         */
        public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
            super(entity, item);
            this.result = result;
        }

        public ItemStack getResultStack() { return result; }
    }
}
