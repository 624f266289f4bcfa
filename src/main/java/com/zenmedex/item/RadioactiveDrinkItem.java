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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Item générique pour les boissons irradiées.
 * La quantité d'irradiation par consommation est configurable via un paramètre constructeur.
 */
public class RadioactiveDrinkItem extends Item {

    private final int radiationAmount; // Quantité de radiation ajoutée à chaque consommation

    /**
     * Crée une boisson irradiée avec une quantité de radiation personnalisable.
     * :param properties: Propriétés de l'item (nourriture, etc.)
     * :param radiationAmount: Nombre de RADS ajoutés à chaque consommation
     */
    public RadioactiveDrinkItem(Properties properties, int radiationAmount) {
        super(properties);
        this.radiationAmount = radiationAmount;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The base result comes first. The bottle handling below depends on whether it is empty.
        ItemStack result = super.m_5922_(stack, level, livingEntity);

        // Radiation is added only for players and only when f_46443_ is false.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Add radiation to the player
            player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(radiation -> {
                // Sync right after adding. Without the capability, nothing is added or sent.
                radiation.addRadiation(radiationAmount);

                if (player instanceof ServerPlayer serverPlayer) {
                    boolean shouldBeActive = RadiationHandler.ForgeBusEvents.shouldRadiationBeActive(serverPlayer);
                    ModMessages.sendToPlayer(new SyncRadiationS2CPacket(radiation.getRadiation(), shouldBeActive), serverPlayer);
                }
            });
        }

        // Return an empty glass bottle if not in creative mode
        if (livingEntity instanceof Player player && !player.m_150110_().f_35937_) {
            // An emptied stack is replaced by the bottle. Otherwise the bottle goes into the
            // inventory, or is dropped when it is full, and the remaining drinks are returned.
            if (result.m_41619_()) {
                return new ItemStack(Items.f_42590_);
            } else {
                // If the stack is not used up, add a glass bottle to the inventory
                ItemStack bottle = new ItemStack(Items.f_42590_);
                if (!player.m_150109_().m_36054_(bottle)) {
                    player.m_36176_(bottle, false);
                }
            }
        }

        return result;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // This sets only the animation. Consumption and radiation are handled in the method above.
        return UseAnim.DRINK;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Display the amount of radiation added on hover with green color
        tooltip.add(Component.m_237113_("+" + radiationAmount + " RADS").m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
