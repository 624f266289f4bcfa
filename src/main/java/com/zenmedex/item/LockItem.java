/*
 * Places a lock on a door, chest or barrel when the item is used on a block. The server-side
 * handler first checks the lockpicking game rule. getLockPos then folds a door's upper half onto
 * its lower half and a double chest onto one key half, so each multi-block container is stored
 * under one position in LockSavedData. If that block is lockable and not yet locked, the handler
 * records the lock with this item's difficulty, plays a sound, sends the player a lock visual
 * packet, takes one lock outside creative mode and reports the capitalized difficulty.
 */
package com.zenmedex.item;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.ShowLockVisualS2CPacket;
import com.zenmedex.world.LockSavedData;
import com.zenmedex.world.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class LockItem extends Item {
    /**
     * Stored as given with each lock this item places, and shown to the player through capitalize.
     */
    private final String difficulty;

    public LockItem(Properties properties, String difficulty) {
        super(properties);
        this.difficulty = difficulty;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        // The client only reports success; every check and save happens on the server, which is
        // why getLockPos can cast the level to ServerLevel.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // Gamerule gate
        if (!ModGameRules.lockpickingEnabled(level)) {
            if (context.m_43723_() != null) {
                context.m_43723_().m_5661_(
                        Component.m_237113_("Lockpicking is disabled in this world."),
                        true
                );
            }
            // This return and the already-locked one end the use before any lock is stored or the
            // item is taken.
            return InteractionResult.CONSUME;
        }

        BlockPos originalPos = context.m_8083_();
        // The key is resolved before the lockable test, so the test runs on the resolved block;
        // for an upper door half that is the lower half.
        BlockPos lockPos = getLockPos(level, originalPos);
        BlockState state = level.m_8055_(lockPos);

        // PASS leaves the click unhandled, so no lock is stored on any other block.
        if (!isLockable(state)) return InteractionResult.PASS;

        ServerLevel serverLevel = (ServerLevel) level;
        LockSavedData data = LockSavedData.get(serverLevel);

        // The duplicate check uses the same resolved key that addLock receives, so a click on
        // either half of a locked door or chest reports Already locked.
        if (data.isLocked(lockPos)) {
            if (context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237113_("Already locked."), true);
            }
            return InteractionResult.CONSUME;
        }

        // Lock it
        data.addLock(lockPos, difficulty);

        // Lock click sound
        level.m_5594_(null, lockPos, SoundEvents.f_11745_, SoundSource.BLOCKS, 0.8f, 1.0f);

        // Send lock visual to client
        if (context.m_43723_() instanceof ServerPlayer sp) {
            ModMessages.sendToPlayer(new ShowLockVisualS2CPacket(lockPos, 70), sp);
        }

        // consume lock unless creative
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            ItemStack stack = context.m_43722_();
            stack.m_41774_(1);
        }

        if (context.m_43723_() != null) {
            context.m_43723_().m_5661_(
                    Component.m_237113_("Locked. Difficulty: " + capitalize(difficulty)),
                    true
            );
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Upper door half maps to the block below. A non-single chest maps to the half that alone
     * holds a lock, else to whichever of itself and its other half (from its TYPE and FACING) sorts
     * lower in compareBlockPos. Anything else returns the clicked position.
     */
    private static BlockPos getLockPos(Level level, BlockPos clicked) {
        BlockState state = level.m_8055_(clicked);

        // Door upper -> lower
        if (state.m_60734_() instanceof DoorBlock
                && state.m_61138_(BlockStateProperties.f_61401_)) {
            DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
            if (half == DoubleBlockHalf.UPPER) return clicked.m_7495_();
        }

        // Double chest -> canonical
        if (state.m_60734_() instanceof ChestBlock
                && state.m_61138_(ChestBlock.f_51479_)) {
            ChestType type = state.m_61143_(ChestBlock.f_51479_);
            if (type != ChestType.SINGLE) {
                // The other half lies clockwise of FACING for a LEFT half, counter-clockwise for
                // a RIGHT one.
                Direction facing = state.m_61143_(ChestBlock.f_51478_);
                BlockPos neighbor = clicked.m_121945_(type == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_());
                // A chest locked while single keeps its lock when a placed chest joins it: a half
                // that alone holds a lock is the key.
                LockSavedData data = LockSavedData.get((ServerLevel) level);
                if (data.isLocked(clicked) != data.isLocked(neighbor)) {
                    return data.isLocked(clicked) ? clicked : neighbor;
                }
                // Reached when both halves are locked or neither is; taking the lower of the two
                // makes a click on either half of an unlocked pair resolve to one key. cmp is
                // never 0 here, because the neighbor is a horizontal step away from the clicked
                // position.
                int cmp = compareBlockPos(clicked, neighbor);
                return cmp <= 0 ? clicked : neighbor;
            }
        }

        return clicked;
    }

    /**
     * Orders by Y, then Z, then X. For example, halves at (5,64,10) and (6,64,10) share Y and Z,
     * so 5 < 6 makes the first one lower.
     */
    private static int compareBlockPos(BlockPos a, BlockPos b) {
        if (a.m_123342_() != b.m_123342_()) return Integer.compare(a.m_123342_(), b.m_123342_());
        if (a.m_123343_() != b.m_123343_()) return Integer.compare(a.m_123343_(), b.m_123343_());
        return Integer.compare(a.m_123341_(), b.m_123341_());
    }

    /**
     * Any door, chest or barrel block passes, including subclasses of those block types.
     */
    private static boolean isLockable(BlockState state) {
        return state.m_60734_() instanceof DoorBlock
                || state.m_60734_() instanceof ChestBlock
                || state.m_60734_() instanceof BarrelBlock;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so hard and HARD both give Hard;
     * null or empty gives an empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) return "";
        return Character.toUpperCase(s.charAt(0)) + s.substring(1).toLowerCase();
    }
}
