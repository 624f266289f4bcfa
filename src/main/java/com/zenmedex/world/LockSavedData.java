/*
 * Keeps a per-level saved record of locked block positions, each with a difficulty string, plus a
 * separate set of positions whose natural lock has already been evaluated. Both collections are
 * written to NBT as lists of X/Y/Z compounds and rebuilt by load, and each change marks the data
 * dirty so it gets saved. Removing a lock through removeLock also forgets the evaluation, while
 * tryUnlock keeps it.
 */
package com.zenmedex.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class LockSavedData extends SavedData {
    private static final String DATA_NAME = "zenmedex_locks";
    private final Map<BlockPos, String> lockedBlocks = new HashMap<>();

    public static LockSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(LockSavedData::load, LockSavedData::new, DATA_NAME);
    }

    public static LockSavedData load(CompoundTag tag) {
        LockSavedData data = new LockSavedData();
        ListTag lockedList = tag.m_128437_("LockedBlocks", 10);
        for (int i = 0; i < lockedList.size(); i++) {
            CompoundTag entry = lockedList.m_128728_(i);
            int x = entry.m_128451_("X");
            int y = entry.m_128451_("Y");
            int z = entry.m_128451_("Z");
            // Entries without a difficulty load as "novice", the same default getDifficulty
            // returns for unknown positions.
            String difficulty = entry.m_128441_("Difficulty") ? entry.m_128461_("Difficulty") : "novice";
            data.lockedBlocks.put(new BlockPos(x, y, z), difficulty);
        }
        ListTag evaluatedList = tag.m_128437_("EvaluatedNaturalLocks", 10);
        for (int i = 0; i < evaluatedList.size(); i++) {
            CompoundTag entry = evaluatedList.m_128728_(i);
            int x = entry.m_128451_("X");
            int y = entry.m_128451_("Y");
            int z = entry.m_128451_("Z");
            data.evaluatedNaturalLocks.add(new BlockPos(x, y, z));
        }
        return data;
    }

    /**
     * Although declared below load, this field is still initialized by the constructor before load
     * fills it, since field initializers run at construction.
     */
    private final Set<BlockPos> evaluatedNaturalLocks = new HashSet<>();

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag lockedList = new ListTag();
        for (Map.Entry<BlockPos, String> entryData : lockedBlocks.entrySet()) {
            BlockPos pos = entryData.getKey();
            String difficulty = entryData.getValue();
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("X", pos.m_123341_());
            entry.m_128405_("Y", pos.m_123342_());
            entry.m_128405_("Z", pos.m_123343_());
            entry.m_128359_("Difficulty", difficulty);
            lockedList.add(entry);
        }
        tag.m_128365_("LockedBlocks", lockedList);

        ListTag evaluatedList = new ListTag();
        for (BlockPos pos : evaluatedNaturalLocks) {
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("X", pos.m_123341_());
            entry.m_128405_("Y", pos.m_123342_());
            entry.m_128405_("Z", pos.m_123343_());
            evaluatedList.add(entry);
        }
        tag.m_128365_("EvaluatedNaturalLocks", evaluatedList);
        return tag;
    }

    public boolean isLocked(BlockPos pos) {
        return lockedBlocks.containsKey(pos);
    }

    public void addLock(BlockPos pos, String difficulty) {
        // Stores pos.m_7949_() as the key; BlockPos compares by coordinates, so a later lookup
        // with any position object at the same coordinates finds it. A second addLock at the same
        // position replaces the difficulty.
        lockedBlocks.put(pos.m_7949_(), difficulty);
        m_77762_();
    }

    public void removeLock(BlockPos pos) {
        lockedBlocks.remove(pos);
        // Clears the evaluated mark too, so the position can be evaluated again.
        evaluatedNaturalLocks.remove(pos);
        m_77762_();
    }

    /**
     * Marks the data dirty and returns true only when a lock existed; unlike removeLock, it leaves
     * the evaluated mark in place.
     */
    public boolean tryUnlock(BlockPos pos) {
        if (lockedBlocks.containsKey(pos)) {
            lockedBlocks.remove(pos);
            m_77762_();
            return true;
        }
        return false;
    }

    /**
     * Returns "novice" for positions with no lock, so this value alone cannot tell an unlocked
     * block from a novice one.
     */
    public String getDifficulty(BlockPos pos) {
        return lockedBlocks.getOrDefault(pos, "novice");
    }

    public boolean hasNaturalLockBeenEvaluated(BlockPos pos) {
        return evaluatedNaturalLocks.contains(pos);
    }

    public void markNaturalLockEvaluated(BlockPos pos) {
        evaluatedNaturalLocks.add(pos.m_7949_());
        m_77762_();
    }
}
