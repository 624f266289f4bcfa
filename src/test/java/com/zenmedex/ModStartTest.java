/*
 * Checks what the mod has set up once it has started in the shared host. It counts the entries in
 * each deferred register and checks that the mod's items sit in the item registry in declaration
 * order. It also checks the network channel's packet list, the copy of the bundled gun pack under
 * the game directory, and the four boolean rules. The counts and lists are read straight from the
 * host given by TestHost.get(), so they assume registration has already run there.
 */
package com.zenmedex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.zenmedex.integration.TaczGunPackInstaller;
import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.LockpickActionC2SPacket;
import com.zenmedex.network.packet.OpenLockpickS2CPacket;
import com.zenmedex.network.packet.ShowLockVisualS2CPacket;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.network.packet.SyncThirstS2CPacket;
import com.zenmedex.registry.ModItems;
import com.zenmedex.world.ModGameRules;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

/** J01 mod start, J02 the bundled gun pack, J03 the four game rules. */
class ModStartTest {
    private final Host host = TestHost.get();

    /**
     * Adds up the entry counts of every deferred register whose registry prints as
     * "Registry[<name>]". Two registers aimed at the same registry therefore add together, and a
     * name that no register matches gives 0.
     */
    private static int entries(String registry) {
        return DeferredRegister.ALL.stream().filter(d -> d.registry.toString().equals("Registry[" + registry + "]"))
                .mapToInt(d -> d.getEntries().size()).sum();
    }

    @Test
    void everyRegisterIsFilledInDeclarationOrderAndTheChannelHasItsPackets() {
        // These totals cover every deferred register on each registry, so declaring or dropping a
        // single entry anywhere changes the expected number.
        assertEquals(42, entries("minecraft:block"));
        assertEquals(147, entries("minecraft:item"));
        assertEquals(18, entries("minecraft:entity_type"));
        assertEquals(61, entries("minecraft:sound_event"));
        assertEquals(4, entries("minecraft:block_entity_type"));
        assertEquals(2, entries("minecraft:menu"));
        assertEquals(2, entries("minecraft:mob_effect"));
        assertEquals(1, entries("minecraft:enchantment"));
        assertEquals(2, entries("minecraft:worldgen/structure_type"));
        assertEquals(1, entries("minecraft:creative_mode_tab"));
        assertEquals(1, entries("forge:global_loot_modifier_serializers"));

        // The mod's items stand in the item registry in the order ModItems declares them.
        List<ResourceLocation> declared = new ArrayList<>();
        // assertSame needs the registry lookup for each id to return the very object the register
        // holds. A second object stored under the same id would fail here.
        for (RegistryObject<?> o : ModItems.ITEMS.getEntries()) {
            declared.add(o.getId());
            assertSame(o.get(), BuiltInRegistries.f_257033_.m_7745_(o.getId()));
        }
        List<ResourceLocation> registered = new ArrayList<>();
        // Walks the registry keys in the order the registry iterates them and keeps the ids that
        // report zenmedex. Comparing this with the declared list fails on any missing, extra or
        // reordered item.
        for (ResourceLocation id : BuiltInRegistries.f_257033_.keys())
            if (id.m_135827_().equals("zenmedex")) registered.add(id);
        assertEquals(declared, registered);

        // The packet list is compared in order, so registering the same five packets in a
        // different sequence also fails.
        assertEquals(new ResourceLocation("zenmedex", "main"), ModMessages.INSTANCE.name);
        assertEquals(List.of(SyncRadiationS2CPacket.class, SyncThirstS2CPacket.class, OpenLockpickS2CPacket.class,
                LockpickActionC2SPacket.class, ShowLockVisualS2CPacket.class), ModMessages.INSTANCE.messages);
    }

    @Test
    void theGunPackIsInstalledAndReplacedOnEachStart() throws Exception {
        // The installed file must match, byte for byte, the zip read from the jar's assets path.
        Path pack = TestHost.GAME_DIR.resolve("tacz/MarsFallout_TACZ_GunPack.zip");
        byte[] bundled = TaczGunPackInstaller.class
                .getResourceAsStream("/assets/zenmedex/bundled_tacz_packs/MarsFallout_TACZ_GunPack.zip").readAllBytes();
        assertArrayEquals(bundled, Files.readAllBytes(pack));
        // Overwrites the installed file with other content and runs the installer again. The
        // second equality shows that an existing file is replaced rather than left alone.
        Files.writeString(pack, "edited");
        TaczGunPackInstaller.installBundledPack();
        assertArrayEquals(bundled, Files.readAllBytes(pack));
    }

    @Test
    void eachRuleIsOnByDefaultAndSwitchesPerLevel() {
        // Builds a second level keyed the_nether so the rules can be flipped without changing
        // host.level, which the other tests share.
        ServerLevel other = new ServerLevel(host.server,
                ResourceKey.m_135785_(ResourceKey.registryKey(new ResourceLocation("dimension")), new ResourceLocation("the_nether")));
        for (GameRules.Key<GameRules.BooleanValue> rule : List.of(ModGameRules.RADIATION_ENABLED, ModGameRules.THIRST_ENABLED,
                ModGameRules.HUNGER_ENABLED, ModGameRules.LOCKPICKING_ENABLED)) {
            assertTrue(read(rule, other));
            other.m_46469_().set(rule, false);
            assertFalse(read(rule, other));
            // host.level must still read true after the other level turned the rule off, so the
            // value is held per level and not globally.
            assertTrue(read(rule, host.level));
            // Sets the rule back to true, so the next rule in the loop starts from the same state.
            other.m_46469_().set(rule, true);
            assertTrue(read(rule, other));
        }
    }

    /**
     * Picks the matching ModGameRules accessor by reference equality. Any key that is not one of
     * the first three falls through to the lockpicking accessor.
     */
    private static boolean read(GameRules.Key<GameRules.BooleanValue> rule, Level level) {
        if (rule == ModGameRules.RADIATION_ENABLED) return ModGameRules.radiationEnabled(level);
        if (rule == ModGameRules.THIRST_ENABLED) return ModGameRules.thirstEnabled(level);
        if (rule == ModGameRules.HUNGER_ENABLED) return ModGameRules.hungerEnabled(level);
        return ModGameRules.lockpickingEnabled(level);
    }
}
