// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.renderer.GeoArmorRenderer: plain, written from the mod's calls.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
    protected final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(new ModelPart());
        this.model = model;
    }

    public GeoModel<T> getGeoModel() { return model; }

    /**
     * Empty here; GeckoLib stores the entity, stack, slot and base model for the next render.
     */
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> base) {}
}
