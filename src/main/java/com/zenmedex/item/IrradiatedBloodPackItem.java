/*
 * Drinkable pack that applies three timed effects and 50 radiation on the server, then consumes
 * one item and hands back the item built as bottle. Use always starts through ItemUtils. The
 * finish-use method decides which stack to return, depending on whether the drinker is a player
 * and whether that player's abilities flag f_35937_ is set.
 */
package com.zenmedex.item;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.radiation.RadiationHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class IrradiatedBloodPackItem extends Item {

    public IrradiatedBloodPackItem(Properties props){
        super(props);
    }

    @Override public int m_8105_(ItemStack stack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand){
        // There is no state to check, so use always begins.
        return ItemUtils.m_150959_(level,player,hand);
    }

    @Override public ItemStack m_5922_(ItemStack stack,Level level,LivingEntity entity){
        if(!level.f_46443_){
            // The effects last 1, 1200 and 300 ticks, all at amplifier 0, and apply to any living
            // entity, not just players.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_,1,0));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_,1200,0));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_,300,0));
            if(entity instanceof Player p){
                // Radiation is only added when the player has the capability; the new total is
                // then pushed to that player's client.
                p.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(radiation->{
                    radiation.addRadiation(50);
                    if(p instanceof ServerPlayer sp){
                        ModMessages.sendToPlayer(new SyncRadiationS2CPacket(radiation.getRadiation(),
                                RadiationHandler.ForgeBusEvents.shouldRadiationBeActive(sp)),sp);
                    }
                });
            }
        }
        // When the flag is off, one item is spent. If the stack is now empty, the bottle becomes
        // the returned result; otherwise the bottle goes into the inventory, or is dropped when
        // there is no room.
        if(entity instanceof Player p){
            if(!p.m_150110_().f_35937_){
                stack.m_41774_(1);
                ItemStack bottle=new ItemStack(Items.f_42590_);
                if(stack.m_41619_()) return bottle;
                if(!p.m_150109_().m_36054_(bottle)) p.m_36176_(bottle,false);
            }
        } else {
            // Non-player entities spend one item but receive no bottle.
            stack.m_41774_(1);
        }
        // This is the shrunk stack, or the unchanged one when the player's flag is set.
        return stack;
    }

    /**
     * The tooltip shows only the radiation amount and must match the 50 added above.
     */
    @Override public void m_7373_(ItemStack s,@Nullable Level l, List<Component> tip, TooltipFlag f){
        tip.add(Component.m_237113_("+50 RADS").m_130940_(ChatFormatting.GREEN));
        super.m_7373_(s,l,tip,f);
    }
}
