/*
 * Drinkable canteen whose water state and remaining uses live in the stack's NBT. Use starts only
 * when the stack holds water with uses left. Finishing a drink applies thirst, plus radiation for
 * dirty water, on the server, then spends one use and turns the canteen empty at zero. Static
 * helpers read and write the two tags and clamp uses to 0..4, and the name and tooltip follow the
 * stored type.
 */
package com.zenmedex.item;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.radiation.ModCapabilities;
import com.zenmedex.radiation.RadiationHandler;
import com.zenmedex.thirst.ThirstData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Canteen.
 *
 * Water state (empty / dirty / purified) and remaining uses (up to 4)
 * are stored in ItemStack NBT. Each drink uses one.
 */
public class CanteenItem extends Item {

    /**
     * Tag keys shared by every helper below; a missing tag or key reads as empty with zero uses.
     */
    private static final String WATER_TYPE_KEY = "WaterType";
    private static final String USES_KEY        = "Uses";

    /**
     * Stored values of the water type. Any other stored string is treated like empty by the name,
     * the tooltip and the drink effects.
     */
    public static final String TYPE_EMPTY    = "empty";
    public static final String TYPE_DIRTY    = "dirty";
    public static final String TYPE_PURIFIED = "purified";

    public CanteenItem(Properties properties) {
        // Stack size is fixed at one so each canteen carries its own water tags.
        super(properties.m_41487_(1));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    @Override
    public int m_8105_(ItemStack stack) { return 32; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (isEmpty(stack) || getUses(stack) <= 0) {
            return InteractionResultHolder.m_19100_(stack);
        }
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Type and uses are read after the base call but before the decrement below, so the
        // effects match the water just drunk.
        ItemStack result = super.m_5922_(stack, level, entity);
        String type = getWaterType(stack);
        int uses = getUses(stack);

        // Thirst and radiation change only on the server side; the client learns the new radiation
        // value through the sync packet.
        if (!level.f_46443_ && entity instanceof Player player) {
            switch (type) {
                case TYPE_DIRTY -> {
                    ThirstData.addThirst(player, 4);
                    // Radiation only changes if the player has the capability. The new total and
                    // the active flag are then sent straight to that player so the client display
                    // stays current.
                    player.getCapability(ModCapabilities.PLAYER_RADIATION).ifPresent(cap -> {
                        cap.addRadiation(10);
                        if (player instanceof ServerPlayer sp) {
                            ModMessages.sendToPlayer(
                                    new SyncRadiationS2CPacket(cap.getRadiation(),
                                            RadiationHandler.ForgeBusEvents.shouldRadiationBeActive(sp)), sp);
                        }
                    });
                }
                case TYPE_PURIFIED -> ThirstData.addThirst(player, 8);
            }
        }

        // The use count drops on both sides unless the player's abilities flag f_35937_ is set.
        // Example: 3 uses become 2, and 1 use becomes 0, which calls setEmpty and resets the type
        // as well.
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            int newUses = Math.max(0, uses - 1);
            if (newUses <= 0) setEmpty(stack); else setUses(stack, newUses);
        }
        return result;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return switch (getWaterType(stack)) {
            case TYPE_DIRTY    -> Component.m_237113_("Dirty Water Canteen");
            case TYPE_PURIFIED -> Component.m_237113_("Purified Water Canteen");
            default            -> Component.m_237113_("Empty Canteen");
        };
    }

    /**
     * The tooltip amounts are literal text and must be changed together with the values in the
     * finish-use method; the 4 matches the clamp in the setters.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        String type = getWaterType(stack);
        int uses = getUses(stack);
        if (TYPE_DIRTY.equals(type)) {
            tip.add(Component.m_237113_("+4 THIRST").m_130940_(ChatFormatting.AQUA));
            tip.add(Component.m_237113_("+10 RADS").m_130940_(ChatFormatting.GREEN));
            tip.add(Component.m_237113_(uses + " / 4 uses").m_130940_(ChatFormatting.GRAY));
        } else if (TYPE_PURIFIED.equals(type)) {
            tip.add(Component.m_237113_("+8 THIRST").m_130940_(ChatFormatting.AQUA));
            tip.add(Component.m_237113_(uses + " / 4 uses").m_130940_(ChatFormatting.GRAY));
        } else {
            tip.add(Component.m_237113_("Empty").m_130940_(ChatFormatting.GRAY));
        }
        super.m_7373_(stack, level, tip, flag);
    }

    // ---- NBT helpers ----

    public static boolean isEmpty(ItemStack s) {
        // Either condition makes the canteen undrinkable, so a dirty tag with 0 uses, as
        // setDirty(s, 0) leaves it, still counts as empty.
        return TYPE_EMPTY.equals(getWaterType(s)) || getUses(s) <= 0;
    }

    /**
     * Uses are clamped to 0..4, so 7 stores 4 and -2 stores 0 while the type stays dirty;
     * setPurified clamps the same way.
     */
    public static void setDirty(ItemStack s, int uses) {
        CompoundTag tag = s.m_41784_();
        tag.m_128359_(WATER_TYPE_KEY, TYPE_DIRTY);
        tag.m_128405_(USES_KEY, Math.max(0, Math.min(4, uses)));
    }

    public static void setPurified(ItemStack s, int uses) {
        CompoundTag tag = s.m_41784_();
        tag.m_128359_(WATER_TYPE_KEY, TYPE_PURIFIED);
        tag.m_128405_(USES_KEY, Math.max(0, Math.min(4, uses)));
    }

    public static void setEmpty(ItemStack s) {
        CompoundTag tag = s.m_41784_();
        tag.m_128359_(WATER_TYPE_KEY, TYPE_EMPTY);
        tag.m_128405_(USES_KEY, 0);
    }

    /**
     * Reads without creating a tag; a stack with no tag, or a tag without the key, gives 0.
     */
    public static int getUses(ItemStack s) {
        CompoundTag tag = s.m_41783_();
        return tag == null ? 0 : tag.m_128451_(USES_KEY);
    }

    /**
     * The clamp applies to the stored count, but the empty check uses the raw argument: -5 stores
     * 0 and sets the type to empty, while 6 stores 4.
     */
    public static void setUses(ItemStack s, int uses) {
        CompoundTag tag = s.m_41784_();
        tag.m_128405_(USES_KEY, Math.max(0, Math.min(4, uses)));
        if (uses <= 0) tag.m_128359_(WATER_TYPE_KEY, TYPE_EMPTY);
    }

    /**
     * Falls back to TYPE_EMPTY when the stack has no tag or no type key, so a canteen without tags
     * reads as empty.
     */
    public static String getWaterType(ItemStack s) {
        CompoundTag tag = s.m_41783_();
        return (tag != null && tag.m_128441_(WATER_TYPE_KEY))
                ? tag.m_128461_(WATER_TYPE_KEY)
                : TYPE_EMPTY;
    }
}
