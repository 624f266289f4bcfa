/*
 * Copies a pack zip from the mod's classpath resources into a tacz folder under the game
 * directory, overwriting any copy already there. The folder is created first, then the resource is
 * streamed into the target file. A missing resource or an I/O error is only logged, so callers
 * never see an exception.
 */
package com.zenmedex.integration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Installs the bundled TaCZ Gun Pack into:
 *
 *   <game dir>/tacz/MarsFallout_TACZ_GunPack.zip
 *
 * replacing any existing copy.
 */
public final class TaczGunPackInstaller {
    private static final String PACK_FILE_NAME = "MarsFallout_TACZ_GunPack.zip";
    private static final String RESOURCE_PATH =
            "/assets/zenmedex/bundled_tacz_packs/" + PACK_FILE_NAME;

    private TaczGunPackInstaller() {
    }

    public static void installBundledPack() {
        Path gameDir = FMLPaths.GAMEDIR.get();
        Path taczDir = gameDir.resolve("tacz");
        Path target = taczDir.resolve(PACK_FILE_NAME);

        try {
            // The folder must exist before copying, because Files.copy does not create parent
            // directories; this call does nothing if the folder is already there.
            Files.createDirectories(taczDir);

            try (InputStream input = TaczGunPackInstaller.class.getResourceAsStream(RESOURCE_PATH)) {
                if (input == null) {
                    System.err.println("[ZenmeDex] Could not find bundled TaCZ gun pack: " + RESOURCE_PATH);
                    return;
                }

                // REPLACE_EXISTING makes every call overwrite the installed zip with the bundled
                // one instead of failing when the file exists.
                Files.copy(input, target, StandardCopyOption.REPLACE_EXISTING);
                System.out.println("[ZenmeDex] Installed bundled TaCZ gun pack to: " + target);
            }
        } catch (IOException e) {
            System.err.println("[ZenmeDex] Failed to install bundled TaCZ gun pack.");
            e.printStackTrace();
        }
    }
}
