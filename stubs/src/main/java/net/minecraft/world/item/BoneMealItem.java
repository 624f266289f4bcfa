// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.BoneMealItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Host: used on a crop that can still grow, it grows it (CropBlock.performBonemeal) and is used up. */
public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }

    /** useOn */
    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        BlockState s = level.m_8055_(pos);
        if (!(s.m_60734_() instanceof CropBlock crop) || crop.isMaxAge(s)) return InteractionResult.PASS;
        if (level instanceof ServerLevel server) {
            crop.performBonemeal(server, pos, s);
            ctx.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
