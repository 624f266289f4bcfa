package com.zenmedex.item;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.radiation.RadiationHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/**
 * Item générique pour les cultures irradiées.
 * La quantité d'irradiation par consommation est configurable via un paramètre constructeur.
 */
public class RadioactiveCropItem extends ItemNameBlockItem {
    
    private final int radiationAmount; // Quantité de radiation ajoutée à chaque consommation
    
    /**
     * Crée une culture irradiée avec une quantité de radiation personnalisable.
     * :param block: Bloc associé à l'item
     * :param properties: Propriétés de l'item (nourriture, etc.)
     * :param radiationAmount: Nombre de RADS ajoutés à chaque consommation
     */
    public RadioactiveCropItem(Block block, Properties properties, int radiationAmount) {
        super(block, properties);
        this.radiationAmount = radiationAmount;
    }
    
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The base result is computed first and returned unchanged. Radiation is applied
        // afterwards as a side effect.
        ItemStack result = super.m_5922_(stack, level, livingEntity);
        
        // Only players gain radiation, and only when f_46443_ is false.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Add configured radiation when consumed
            player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(radiation -> {
                // Sync immediately after adding so the client sees the new total. A player without
                // the capability gets neither.
                radiation.addRadiation(radiationAmount);
                
                if (player instanceof ServerPlayer serverPlayer) {
                    boolean shouldBeActive = RadiationHandler.ForgeBusEvents.shouldRadiationBeActive(serverPlayer);
                    ModMessages.sendToPlayer(new SyncRadiationS2CPacket(radiation.getRadiation(), shouldBeActive), serverPlayer);
                }
            });
        }
        
        return result;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, 
                                 TooltipFlag flag) {
        // This line goes above the base tooltip lines. The amount is printed unformatted, so zero
        // reads "+0".
        tooltip.add(Component.m_237113_("+" + radiationAmount + " RADS").m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
