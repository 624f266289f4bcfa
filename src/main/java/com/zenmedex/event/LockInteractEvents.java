/*
 * Enforces locks on doors and containers on the server, with lock state held in LockSavedData
 * under one key position per lock. A right-click first resolves that key. The first click on a
 * loot container or structure door may roll a lock. If the key is locked, the click plays a sound,
 * shows the lock visual and difficulty, and is always refused. Players holding a bobby pin are
 * also sent the lockpick screen. Any block break clears the lock stored at the broken block's key.
 */
package com.zenmedex.event;

import com.zenmedex.block.custom.LockedStorageBlock;
import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.OpenLockpickS2CPacket;
import com.zenmedex.network.packet.ShowLockVisualS2CPacket;
import com.zenmedex.registry.ModItems;
import com.zenmedex.world.LockSavedData;
import com.zenmedex.world.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenmedex")
public class LockInteractEvents {
    /**
     * Doors roll natural locks only inside a structure in this tag.
     */
    private static final TagKey<Structure> NATURAL_LOCKED_DOORS = TagKey.m_203882_(
            Registries.f_256944_,
            new ResourceLocation("zenmedex", "natural_locked_doors")
    );

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        // Client-side clicks return here, which is what makes the cast to ServerLevel below hold.
        if (level.f_46443_) return;
        if (!ModGameRules.lockpickingEnabled(level)) return;

        // The state is read at the key position. For example, clicking a door's upper half checks
        // the lower half.
        BlockPos pos = getLockPos(level, event.getPos());
        BlockState state = level.m_8055_(pos);

        if (!isLockable(state)) return;

        ServerLevel serverLevel = (ServerLevel) level;
        LockSavedData lockData = LockSavedData.get(serverLevel);
        // Both roll helpers run on every click, but each one checks its own block types and stops
        // once the position is marked evaluated. So at most one of them rolls, once per key.
        maybeRollNaturalContainerLock(serverLevel, pos, state, lockData);
        maybeRollNaturalDoorLock(serverLevel, pos, state, lockData);

        if (!lockData.isLocked(pos)) return;

        Player player = event.getEntity();
        String difficulty = lockData.getDifficulty(pos);

        // The sound plays on every click on a locked block, whether or not the player has a pin.
        level.m_5594_(null, pos, SoundEvents.f_12011_, SoundSource.BLOCKS, 0.6f, 1.1f);

        // Shows the lock visual for 70 ticks (3.5 seconds)
        if (player instanceof ServerPlayer serverPlayer) {
            ModMessages.sendToPlayer(new ShowLockVisualS2CPacket(pos, 70), serverPlayer);
        }

        player.m_5661_(
                Component.m_237113_("Locked. Difficulty: " + capitalize(difficulty)),
                true
        );

        // Both branches cancel with FAIL, so a click never opens a locked block. The pin only
        // decides whether the lockpick screen is sent.
        if (!hasBobbyPin(player)) {
            player.m_5661_(Component.m_237113_("If I only had a Bobby Pin..."), true);
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.FAIL);

        if (player instanceof ServerPlayer serverPlayer) {
            ModMessages.sendToPlayer(new OpenLockpickS2CPacket(pos, difficulty), serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // removeLock runs for every break on the server, whether or not the block was locked or
        // lockable.
        if (event.getLevel().m_5776_()) return;

        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Breaking either half of a door, locker or double chest clears the shared key. For a
        // double chest the key may be the other half, so the remaining half loses its lock too.
        BlockPos pos = getLockPos(serverLevel, event.getPos());

        LockSavedData lockData = LockSavedData.get(serverLevel);
        lockData.removeLock(pos);
    }

    /**
     * Rolls a natural lock at most once per position, for chests, barrels and locked storage
     * blocks. A container without a LootTable entry in its saved block-entity data returns before
     * being marked, so it never gets a natural lock. Marking happens before the roll, so a
     * position that rolled no lock is never rolled again.
     */
    private static void maybeRollNaturalContainerLock(ServerLevel level, BlockPos pos, BlockState state, LockSavedData lockData) {
        if (!ModGameRules.lockpickingEnabled(level)) return;
        if (lockData.hasNaturalLockBeenEvaluated(pos)) return;
        if (!(state.m_60734_() instanceof ChestBlock)
                && !(state.m_60734_() instanceof BarrelBlock)
                && !(state.m_60734_() instanceof LockedStorageBlock)) return;

        BlockEntity blockEntity = level.m_7702_(pos);
        if (!(blockEntity instanceof RandomizableContainerBlockEntity randomizableContainer)) return;

        CompoundTag beTag = randomizableContainer.m_187480_();
        if (!beTag.m_128441_("LootTable")) return;

        lockData.markNaturalLockEvaluated(pos);

        RandomSource random = level.f_46441_;

        if (state.m_60734_() instanceof LockedStorageBlock lockedStorageBlock) {
            int roll = random.m_188503_(100);
            int lockChance = getLockedStorageLockChancePercent(lockedStorageBlock);
            if (roll < lockChance) {
                lockData.addLock(pos, lockedStorageBlock.getDefaultLockDifficulty());
            }
            return;
        }

        // Cumulative ranges on 0 to 99: 0–17 novice (18%), 18–25 advanced (8%), 26–29 expert (4%),
        // 30–31 master (2%), and 32–99 no lock (68%). For example, a roll of 27 gives expert.
        int roll = random.m_188503_(100);

        if (roll < 18) {
            lockData.addLock(pos, "novice");
        } else if (roll < 26) {
            lockData.addLock(pos, "advanced");
        } else if (roll < 30) {
            lockData.addLock(pos, "expert");
        } else if (roll < 32) {
            lockData.addLock(pos, "master");
        }
    }

    /**
     * Lock chance in percent for each storage shape. A roll below this value locks, so a safe
     * locks on rolls 0 to 89.
     */
    private static int getLockedStorageLockChancePercent(LockedStorageBlock lockedStorageBlock) {
        return switch (lockedStorageBlock.getStorageShape()) {
            case TOOLBOX -> 15;
            case MEDKIT_BOX -> 25;
            case LOCKER -> 75;
            case SAFE -> 90;
        };
    }

    private static void maybeRollNaturalDoorLock(ServerLevel level, BlockPos pos, BlockState state, LockSavedData lockData) {
        if (!ModGameRules.lockpickingEnabled(level)) return;
        if (lockData.hasNaturalLockBeenEvaluated(pos)) return;
        if (!(state.m_60734_() instanceof DoorBlock)) return;

        // Doors outside the tagged structures are marked too, so the structure lookup runs only
        // once per door position.
        if (!isDoorInNaturalLockStructure(level, pos)) {
            lockData.markNaturalLockEvaluated(pos);
            return;
        }

        lockData.markNaturalLockEvaluated(pos);

        RandomSource random = level.f_46441_;
        // Ranges: 0–9 novice (10%), 10–13 advanced (4%), 14–15 expert (2%), 16 master (1%), and
        // 17–99 unlocked (83%).
        int roll = random.m_188503_(100);

        if (roll < 10) {
            lockData.addLock(pos, "novice");
        } else if (roll < 14) {
            lockData.addLock(pos, "advanced");
        } else if (roll < 16) {
            lockData.addLock(pos, "expert");
        } else if (roll < 17) {
            lockData.addLock(pos, "master");
        }
    }

    private static boolean isDoorInNaturalLockStructure(ServerLevel level, BlockPos pos) {
        StructureStart start = level.m_215010_().m_220491_(pos, NATURAL_LOCKED_DOORS);
        // A missing start and a start that fails its own check are both treated as not being in a
        // structure.
        return start != null && start.m_73603_();
    }

    private static boolean hasBobbyPin(Player player) {
        // Checks the inventory against the pin item's default stack, so the player only needs to
        // carry a bobby pin somewhere in it.
        return player.m_150109_().m_36063_(ModItems.BOBBY_PIN.get().m_7968_());
    }

    /**
     * Maps a clicked position to the single position its lock is stored under. Both click handling
     * and block breaking use this, so multi-block doors, lockers and chests share one lock entry.
     */
    private static BlockPos getLockPos(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);

        // The upper half of a door maps to the block below, so both halves share the lower half's
        // key.
        if (state.m_60734_() instanceof DoorBlock && state.m_61138_(BlockStateProperties.f_61401_)) {
            DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
            if (half == DoubleBlockHalf.UPPER) {
                return pos.m_7495_();
            }
        }

        if (state.m_60734_() instanceof LockedStorageBlock lockedStorageBlock
                && lockedStorageBlock.getStorageShape() == LockedStorageBlock.StorageShape.LOCKER
                && state.m_61138_(BlockStateProperties.f_61401_)
                && state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER) {
            return pos.m_7495_();
        }

        if (state.m_60734_() instanceof ChestBlock && state.m_61138_(ChestBlock.f_51479_)) {
            ChestType chestType = state.m_61143_(ChestBlock.f_51479_);

            if (chestType != ChestType.SINGLE) {
                // Takes the chest's own other half (clockwise of FACING for LEFT, counter-clockwise
                // for RIGHT), then keeps the smaller of the two positions. Because of this, both
                // halves resolve to the same key whichever one is clicked.
                Direction facing = state.m_61143_(ChestBlock.f_51478_);
                BlockPos neighborPos = pos.m_121945_(chestType == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_());
                // A chest locked while single keeps its lock when a placed chest joins it: a half
                // that alone holds a lock is the key.
                LockSavedData lockData = LockSavedData.get((ServerLevel) level);
                if (lockData.isLocked(pos) != lockData.isLocked(neighborPos)) {
                    return lockData.isLocked(pos) ? pos : neighborPos;
                }
                // For example, halves at x=4 and x=5 with the same y and z both key to x=4.
                return comparePos(pos, neighborPos) <= 0 ? pos : neighborPos;
            }
        }

        return pos;
    }

    /**
     * Orders positions by y, then z, then x. It is used only to pick the same key from either
     * chest half.
     */
    private static int comparePos(BlockPos a, BlockPos b) {
        if (a.m_123342_() != b.m_123342_()) return Integer.compare(a.m_123342_(), b.m_123342_());
        if (a.m_123343_() != b.m_123343_()) return Integer.compare(a.m_123343_(), b.m_123343_());
        return Integer.compare(a.m_123341_(), b.m_123341_());
    }

    private static boolean isLockable(BlockState state) {
        return state.m_60734_() instanceof DoorBlock
                || state.m_60734_() instanceof ChestBlock
                || state.m_60734_() instanceof BarrelBlock
                || state.m_60734_() instanceof LockedStorageBlock;
    }

    /**
     * Null or empty input gives "". Otherwise "novice" becomes "Novice" and "MASTER" becomes
     * "Master".
     */
    private static String capitalize(String text) {
        if (text == null || text.isEmpty()) return "";
        return Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
    }
}
