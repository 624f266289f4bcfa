// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtIo: plain, written from the mod's calls.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Host: keeps a CompoundTag in a file (Java serialisation; only the round trip matters); IO errors are unchecked. */
public final class NbtIo {
    public static void write(CompoundTag tag, Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
                out.writeObject(tag);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static CompoundTag read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (CompoundTag) in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
