// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.context.UseOnContext: plain, written from the mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the public class, this stub has no getHand, getClickLocation, isInside,
 * isSecondaryUseActive or getRotation, so subclasses read the hand and hitResult fields directly.
 */
public class UseOnContext {
    private static final Direction[] BY_YAW = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};

    private final Level level;
    @Nullable private final Player player;
    protected final InteractionHand hand;
    private final ItemStack itemStack;
    protected final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.m_9236_(), player, hand, player.m_21120_(hand), hit); }

    protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = stack;
        this.hitResult = hit;
    }

    /** getClickedPos */
    public BlockPos m_8083_() { return hitResult.m_82425_(); }

    /** getClickedFace */
    public Direction m_43719_() { return hitResult.m_82434_(); }

    /** getItemInHand */
    public ItemStack m_43722_() { return itemStack; }

    /** getPlayer */
    @Nullable public Player m_43723_() { return player; }

    /** getLevel */
    public Level m_43725_() { return level; }

    /** getHorizontalDirection: the way the player faces (NORTH without a player) */
    public Direction m_8125_() { return player == null ? Direction.NORTH : BY_YAW[(int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3]; }
}
