// Stand-in for Forge 1.20.1 net.minecraftforge.fml.loading.FMLPaths: plain, written from the mod's calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    private Path path;

    public Path get() { return path; }

    /** Host: the loader sets the game folder. */
    public void set(Path p) { path = p; }
}
