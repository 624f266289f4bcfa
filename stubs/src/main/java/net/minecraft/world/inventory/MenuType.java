// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.MenuType: plain, written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import org.jetbrains.annotations.Nullable;

/** A kind of menu; its factory builds the client menu from the buffer the server wrote. */
public class MenuType<T extends AbstractContainerMenu> {
    /** GENERIC_9x1 */
    public static final MenuType<ChestMenu> f_39957_ = register("generic_9x1", new MenuType<>((id, inv, buf) -> new ChestMenu(MenuType.f_39957_, id, inv, new SimpleContainer(9), 1)));
    /** GENERIC_9x2 */
    public static final MenuType<ChestMenu> f_39958_ = register("generic_9x2", new MenuType<>((id, inv, buf) -> new ChestMenu(MenuType.f_39958_, id, inv, new SimpleContainer(18), 2)));
    /** GENERIC_9x3 */
    public static final MenuType<ChestMenu> f_39959_ = register("generic_9x3", new MenuType<>((id, inv, buf) -> new ChestMenu(MenuType.f_39959_, id, inv, new SimpleContainer(27), 3)));

    private final IContainerFactory<T> factory;

    /**
     * Takes only the factory; Minecraft's constructor also takes the feature flags required to
     * enable the menu type.
     */
    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

    public T create(int id, Inventory inventory, @Nullable FriendlyByteBuf buf) { return factory.create(id, inventory, buf); }

    private static <T extends AbstractContainerMenu> MenuType<T> register(String id, MenuType<T> type) {
        BuiltInRegistries.MENU.register(new ResourceLocation("minecraft", id), type);
        return type;
    }
}
