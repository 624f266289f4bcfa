// Stand-in for Forge 1.20.1 net.minecraftforge.event.entity.player.PlayerInteractEvent: plain, written from the mod's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Cancelled: the action is skipped and getCancellationResult() is its result. */
public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    private InteractionResult result = InteractionResult.PASS;

    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public InteractionHand getHand() { return hand; }

    public BlockPos getPos() { return pos; }

    public ItemStack getItemStack() { return getEntity().m_21120_(hand); }

    public Level getLevel() { return getEntity().m_9236_(); }

    public InteractionResult getCancellationResult() { return result; }

    public void setCancellationResult(InteractionResult result) { this.result = result; }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) { super(player, hand, player.m_20183_()); }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Forge's RightClickBlock also has the hit result and the useBlock and useItem switches,
         * none of which exist here.
         */
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); }
    }
}
