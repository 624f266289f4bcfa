package com.zenmedex.item;

import com.zenmedex.client.render.HockeyHelmetRenderer;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Hockey helmets worn through GeckoLib. All styles share one geometry; HockeyHelmetModel picks the
 * texture from the name each item is given.
 */
public class HockeyHelmetItem extends ArmorItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final String textureName;

    public HockeyHelmetItem(ArmorMaterial material, ArmorItem.Type type, Properties properties, String textureName) {
        super(material, type, properties);
        this.textureName = textureName;
    }

    /**
     * For example, "hockey_helmet" loads textures/armor/hockey_helmet.png.
     */
    public String getTextureName() {
        return this.textureName;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private HockeyHelmetRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack,
                                                         EquipmentSlot slot, HumanoidModel<?> original) {
                // Built on first use, so the renderer exists only where armour is drawn.
                if (this.renderer == null) this.renderer = new HockeyHelmetRenderer();
                this.renderer.prepForRender(entity, stack, slot, original);
                return this.renderer;
            }
        });
    }

    /**
     * No controllers: the model points at the shared empty animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
