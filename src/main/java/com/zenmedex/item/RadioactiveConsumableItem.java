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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Item générique pour les consommables irradiés.
 * La quantité d'irradiation par consommation est configurable via un paramètre constructeur.
 */
public class RadioactiveConsumableItem extends Item {

    private final int radiationAmount; // Quantité de radiation ajoutée à chaque consommation

    /**
     * Crée un consommable irradié avec une quantité de radiation personnalisable.
     * :param properties: Propriétés de l'item (nourriture, etc.)
     * :param radiationAmount: Nombre de RADS ajoutés à chaque consommation
     */
    public RadioactiveConsumableItem(Properties properties, int radiationAmount) {
        super(properties);
        this.radiationAmount = radiationAmount;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The base consumption result is computed first and returned unchanged. Radiation is a
        // side effect only.
        ItemStack result = super.m_5922_(stack, level, livingEntity);
        
        // Non-player entities and calls with f_46443_ set get only the base behaviour.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Add the configured amount of radiation to the player upon consumption
            player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(radiation -> {
                // Sync right after adding so the client shows the new total. Without the
                // capability, nothing is added or sent.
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
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Display the amount of radiation added on hover with green color
        tooltip.add(Component.m_237113_("+" + radiationAmount + " RADS").m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
