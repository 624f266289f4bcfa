// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.DimensionDataStorage: plain, written from the mod's calls.
package net.minecraft.world.level.storage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data: one instance per name, read from and written to dir/<name>.dat. */
public class DimensionDataStorage {
    private final Path dir;
    private final Map<String, SavedData> cache = new LinkedHashMap<>();

    public DimensionDataStorage(Path dir) { this.dir = dir; }

    /** computeIfAbsent: the cached instance, else loaded from its file, else new */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> Files.exists(file(n)) ? load.apply(NbtIo.read(file(n))) : create.get());
    }

    /** Writes every dirty instance to its file and marks it clean. */
    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            NbtIo.write(data.m_7176_(new CompoundTag()), file(name));
            data.setDirty(false);
        });
    }

    private Path file(String name) { return dir.resolve(name + ".dat"); }
}
