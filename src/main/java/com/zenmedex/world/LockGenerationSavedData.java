/*
 * Keeps a per-level saved set of chunk keys, each chunk position packed into a long, that records
 * which chunks have already been handled so callers can skip them across restarts. get returns the
 * level's stored instance and creates an empty one when none exists.
 */
package com.zenmedex.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

public class LockGenerationSavedData extends SavedData {
    private static final String DATA_NAME = "zenmedex_lock_chunk_gen";
    private final Set<Long> processedChunks = new HashSet<>();

    public static LockGenerationSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(LockGenerationSavedData::load, LockGenerationSavedData::new, DATA_NAME);
    }

    public static LockGenerationSavedData load(CompoundTag tag) {
        LockGenerationSavedData data = new LockGenerationSavedData();
        // Reads only long entries; a missing key yields an empty list, so a fresh tag loads as an
        // empty set.
        ListTag list = tag.m_128437_("ProcessedChunks", 4); // 4 is long tag
        for (int i = 0; i < list.size(); i++) {
            data.processedChunks.add(((LongTag) list.get(i)).m_7046_());
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Long chunkKey : processedChunks) {
            list.add(LongTag.m_128882_(chunkKey));
        }
        tag.m_128365_("ProcessedChunks", list);
        return tag;
    }

    public boolean isProcessed(ChunkPos chunkPos) {
        return processedChunks.contains(chunkPos.m_45588_());
    }

    /**
     * Marks the data dirty even when the chunk was already in the set; entries are never removed.
     */
    public void markProcessed(ChunkPos chunkPos) {
        processedChunks.add(chunkPos.m_45588_());
        m_77762_();
    }
}
