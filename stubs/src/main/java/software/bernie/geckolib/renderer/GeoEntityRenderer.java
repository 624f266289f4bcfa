// Stand-in for GeckoLib 4 (1.20.1) software.bernie.geckolib.renderer.GeoEntityRenderer: plain, written from the mod's calls.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    /** getTextureLocation */
    @Override
    public ResourceLocation m_5478_(T entity) { return model.getTextureResource(entity); }

    // Nothing is drawn: a render runs one animation pass (moving = any horizontal motion).
    /** render */
    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        entity.getAnimatableInstanceCache().manager().animate(entity.m_20184_().m_165925_() > 1.0E-6);
    }
}
