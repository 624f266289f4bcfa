// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Blocks: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

// The vanilla blocks the mod names (plus water, chest and barrel for the host), registered as minecraft:<id>.
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = reg("air", new Block(of().m_60910_().air()));
    /** STONE */
    public static final Block f_50069_ = reg("stone", new Block(of().m_60999_().m_60913_(1.5F, 6.0F)));
    /** SAND */
    public static final Block f_49992_ = reg("sand", new FallingBlock(of().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = reg("oak_planks", new Block(of().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    /** IRON_BLOCK */
    public static final Block f_50075_ = reg("iron_block", new Block(of().m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /** BRICKS */
    public static final Block f_50076_ = reg("bricks", new Block(of().m_60999_().m_60913_(2.0F, 6.0F)));
    /** WHITE_WOOL */
    public static final Block f_50041_ = reg("white_wool", new Block(of().m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
    /** BLACK_WOOL */
    public static final Block f_50109_ = reg("black_wool", new Block(of().m_60978_(0.8F).m_60918_(SoundType.f_56745_)));
    /** DEEPSLATE_IRON_ORE */
    public static final Block f_152467_ = reg("deepslate_iron_ore", new Block(of().m_60999_().m_60913_(4.5F, 3.0F).m_60918_(SoundType.f_154677_)));
    /** FIRE */
    public static final Block f_50083_ = reg("fire", new BaseFireBlock(of().m_60910_().replaceable().m_60918_(SoundType.f_56745_)));
    /** WHEAT */
    public static final Block f_50092_ = reg("wheat", new CropBlock(of().m_60910_().m_60977_()));
    /** OAK_DOOR */
    public static final Block f_50154_ = reg("oak_door", new DoorBlock(of().m_60978_(3.0F).m_60918_(SoundType.f_56736_).m_60955_(), BlockSetType.f_271198_));
    /** GLASS_PANE */
    public static final Block f_50185_ = reg("glass_pane", new IronBarsBlock(of().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
    /**
     * Water here is a plain block that only reports a still water source fluid state, unlike
     * Minecraft's liquid block, which carries a LEVEL property and flows.
     */
    public static final Block WATER = reg("water", new Block(of().m_60910_().replaceable()) {
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
    });
    public static final Block CHEST = reg("chest", new ChestBlock(of().m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
    public static final Block BARREL = reg("barrel", new BarrelBlock(of().m_60978_(2.5F).m_60918_(SoundType.f_56736_)));

    private static Properties of() { return Properties.m_284310_(); }

    private static Block reg(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", id), block);
    }
}
