/*
 * Shared humanoid renderer for raider-faction mobs. It draws them with a player-shaped model and
 * turns off f_104207_ on six of that model's parts. It adds an armour layer and picks each
 * entity's texture from the array its subclass supplies. A subclass only passes its texture list,
 * and the choice is made per entity from getSkinVariant.
 */
package com.zenmedex.client.render;

import com.zenmedex.entity.BaseRaiderFactionEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class FactionRaiderRenderer<T extends BaseRaiderFactionEntity> extends HumanoidMobRenderer<T, PlayerModel<T>> {
    /**
     * This array belongs to the subclass, and its length sets the valid range of skin variants.
     */
    private final ResourceLocation[] textures;

    public FactionRaiderRenderer(EntityRendererProvider.Context context, ResourceLocation[] textures) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        this.textures = textures;
        // These six assignments run once in the constructor, so they apply to every entity this
        // renderer draws.
        this.f_115290_.f_102809_.f_104207_ = false;
        this.f_115290_.f_103378_.f_104207_ = false;
        this.f_115290_.f_103374_.f_104207_ = false;
        this.f_115290_.f_103375_.f_104207_ = false;
        this.f_115290_.f_103376_.f_104207_ = false;
        this.f_115290_.f_103377_.f_104207_ = false;
        // Armour is drawn by a HumanoidArmorLayer built from two humanoid models, each baked from
        // its own model layer.
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        int idx = entity.getSkinVariant();
        // Negative or too-large variants fall back to index 0. For example, variant 7 with a
        // six-entry array returns the first texture.
        if (idx < 0 || idx >= this.textures.length) idx = 0;
        return this.textures[idx];
    }
}
