/*
 * A two-block-tall machine whose state holds a variant, a half (LOWER or UPPER) and a facing.
 * m_5573_ refuses placement unless there is room above, turns the machine toward the placer, and
 * reads an optional variant name from the item's BlockStateTag. m_6402_ then writes the UPPER half
 * directly above. Only the LOWER half gets a block entity, so a click on either half is routed to
 * the lower position before that entity's menu opens on the server. Breaking either half also
 * removes its matching partner.
 */
package com.zenmedex.block;

import com.zenmedex.blockentity.SodaMachineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class SodaMachineBlock extends Block implements EntityBlock {

    public static final EnumProperty<SodaMachineVariant> VARIANT = EnumProperty.m_61587_("variant", SodaMachineVariant.class);
    /**
     * Only the LOWER half owns the block entity; getLowerPos and m_142194_ both depend on this
     * split.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_; // UPPER / LOWER
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public SodaMachineBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(VARIANT, SodaMachineVariant.NUKA)
                .m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(VARIANT, HALF, FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        Level level = ctx.m_43725_();
        // Returning null cancels placement. The first check rejects a lower half on the top
        // buildable row, and the second rejects it when the block above can't be replaced. For
        // example, with a limit of 320 a lower half at y=319 is refused, while one at y=318 gets
        // its upper half at y=319.
        if (pos.m_123342_() >= level.m_151558_() - 1) return null;
        if (!level.m_8055_(pos.m_7494_()).m_60629_(ctx)) return null;

        // The facing is the opposite of the placer's horizontal direction, so the front points at
        // the player; a player looking north gets a machine facing south.
        BlockState state = this.m_49966_().m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(FACING, ctx.m_8125_().m_122424_());

        // A missing tag, a "variant" entry that fails the type check, or a name matching no
        // serialized variant name all leave the default variant, NUKA.
        CompoundTag nbt = ctx.m_43722_().m_41737_("BlockStateTag");
        if (nbt != null && nbt.m_128425_("variant", 8)) {
            String variantName = nbt.m_128461_("variant");
            for (SodaMachineVariant variant : SodaMachineVariant.values()) {
                if (variant.m_7912_().equals(variantName)) {
                    state = state.m_61124_(VARIANT, variant);
                    break;
                }
            }
        }
        return state;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The upper half copies this state's variant and facing and changes only HALF. It is
        // written without further checks, relying on m_5573_ having already found the space above
        // replaceable.
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
        super.m_6402_(level, pos, state, placer, stack);
    }

    /**
     * Assumes the UPPER half sits exactly one block above the LOWER half.
     */
    private static BlockPos getLowerPos(BlockPos pos, BlockState state) {
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos : pos.m_7495_();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client only reports success; the menu opens server-side, where the player can be
        // cast to ServerPlayer.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockPos lowerPos = getLowerPos(pos, state);
        BlockEntity be = level.m_7702_(lowerPos);
        // If the lower half has no block entity, or it is not a MenuProvider, nothing opens but
        // the click is still consumed. lowerPos is sent along with the screen request.
        if (be instanceof MenuProvider provider) {
            NetworkHooks.openScreen((ServerPlayer)player, provider, lowerPos);
        }
        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The UPPER half gets null, so each machine has exactly one block entity, at its lower
        // position.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? new SodaMachineBlockEntity(pos, state) : null;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        BlockPos otherPos = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
        BlockState otherState = level.m_8055_(otherPos);
        // The partner is cleared only if it is this block with the opposite half, so an unrelated
        // block in that spot is untouched. It is removed here with flag value 35 and level event
        // 2001 carrying its state id, while super handles the half actually being broken.
        if (otherState.m_60713_(this) && otherState.m_61143_(HALF) != state.m_61143_(HALF)) {
            level.m_7731_(otherPos, Blocks.f_50016_.m_49966_(), 35);
            level.m_5898_(player, 2001, otherPos, Block.m_49956_(otherState));
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation changes only the facing; variant and half are kept.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation of the current facing and applied through the
        // state's own rotate.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
