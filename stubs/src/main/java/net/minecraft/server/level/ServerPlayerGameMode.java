// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayerGameMode: plain, written from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

/** Host: the player's actions as the game performs them (plain entry points for the start and tests). */
public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /** Right-click with an item: RightClickItem (cancel returns its result), cooldown, Item.use, the result stack into the hand. */
    public InteractionResult useItem(ServerPlayer p, Level level, ItemStack stack, InteractionHand hand) {
        if (p.m_5833_()) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem ev = new PlayerInteractEvent.RightClickItem(p, hand);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
        if (p.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> r = stack.m_41720_().m_7203_(level, p, hand);
        ItemStack out = r.m_19095_();
        if (out != stack || out.m_41619_()) p.m_21008_(hand, out.m_41619_() ? ItemStack.f_41583_ : out);
        return r.m_19089_();
    }

    /**
     * Right-click on a block: RightClickBlock (cancel returns its result), the block's use unless the
     * player sneaks holding something, then (if that did not consume) the item's useOn.
     */
    public InteractionResult useItemOn(ServerPlayer p, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock ev = new PlayerInteractEvent.RightClickBlock(p, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
        boolean holding = !p.m_21120_(InteractionHand.MAIN_HAND).m_41619_() || !p.m_21120_(InteractionHand.OFF_HAND).m_41619_();
        if (!(p.m_6144_() && holding)) {
            InteractionResult r = level.m_8055_(pos).m_60664_(level, p, hand, hit);
            if (r.m_19077_()) return r;
        }
        if (stack.m_41619_() || p.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(p, hand, hit));
    }

    /** Break a block: BreakEvent (cancel keeps it), playerWillDestroy, removal, drops unless creative. */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        BlockEntity be = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, player);
        if (!level.m_7471_(pos, false)) return false;
        if (!player.m_7500_()) Block.dropResources(state, level, pos, be);
        return true;
    }

    /** Hit an entity: the player's attack damage plus the held sword's, then the item's hurtEnemy. */
    public boolean attack(Entity target) {
        ItemStack held = player.m_21205_();
        float damage = player.m_21051_(Attributes.f_22281_) == null ? 1.0F : (float) player.m_21133_(Attributes.f_22281_);
        if (held.m_41720_() instanceof SwordItem s) damage += s.getDamage();
        if (!target.m_6469_(player.m_269291_().m_269075_(player), damage)) return false;
        if (target instanceof LivingEntity le && !held.m_41619_()) {
            held.m_41720_().m_7579_(held, le, player);
            if (held.m_41619_()) player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        return true;
    }

    /** Let go of the use button: the used item's releaseUsing. */
    public void releaseUsingItem() { player.m_5810_(); }
}
