// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.context.BlockPlaceContext: plain, written from the mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

/** Placement: at the clicked block if its state can be replaced, else beside the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    /**
     * The public class exposes this flag through replacingClickedOnBlock, which this stub lacks,
     * as it lacks the public class's nearest-looking-direction methods.
     */
    protected boolean replaceClicked = true;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) { this(player.m_9236_(), player, hand, stack, hit); }

    public BlockPlaceContext(UseOnContext c) { this(c.m_43725_(), c.m_43723_(), c.hand, c.m_43722_(), c.hitResult); }

    protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        relativePos = hit.m_82425_().m_121945_(hit.m_82434_());
        replaceClicked = level.m_8055_(hit.m_82425_()).m_60629_(this);
    }

    /** getClickedPos */
    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }

    /** canPlace */
    public boolean m_7059_() { return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60629_(this); }

}
