// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Level: plain, written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A world held in maps: block states (air when absent), block entities and entities. A ClientLevel
 * built on a ServerLevel shares these three stores, so both sides see the same world.
 */
public abstract class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.registryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, BlockEntity> blockEntities;
    protected final List<Entity> entities;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registries;
    private final GameRules rules;
    private final WorldBorder border = new WorldBorder();
    private DamageSources damageSources;
    private final List<Scheduled> scheduled = new ArrayList<>();
    protected long gameTime;

    /** Settable by tests: weather, difficulty, raw brightness overrides by position, the biome at a position. */
    public boolean raining;
    public Difficulty difficulty = Difficulty.NORMAL;
    public final Map<BlockPos, Integer> light = new HashMap<>();
    /**
     * Every position gives plains until a test sets this; Minecraft reads the biome from the
     * chunk.
     */
    public Function<BlockPos, Holder<Biome>> biomes = p -> Biome.PLAINS;

    /** What the level showed or sent, recorded for tests. */
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<LevelEventCall> levelEvents = new ArrayList<>();
    /**
     * setBlock adds nothing here, even with flag 2; Minecraft's setBlock sends that update itself,
     * but only direct sendBlockUpdated calls land here.
     */
    public final List<BlockUpdate> blockUpdates = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public record LevelEventCall(Player player, int type, BlockPos pos, int data) {}
    public record BlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    private record Scheduled(BlockPos pos, Object what, long due) {}

    public enum ExplosionInteraction { NONE, TNT }

    /** A level of its own, or (shared != null) a view on the stores and rules of another level. */
    protected Level(boolean clientSide, ResourceKey<Level> dimension, RegistryAccess registries, Level shared) {
        f_46443_ = clientSide;
        this.dimension = dimension;
        this.registries = registries;
        blocks = shared == null ? new HashMap<>() : shared.blocks;
        blockEntities = shared == null ? new HashMap<>() : shared.blockEntities;
        entities = shared == null ? new ArrayList<>() : shared.entities;
        rules = shared == null ? new GameRules() : shared.rules;
    }

    // ---- blocks

    /** getBlockState */
    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    /** getFluidState */
    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /** getBlockEntity */
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Drops the block entity at pos. */
    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    /**
     * Stores the state, calls the old state's onRemove (its block entity still present), drops that
     * block entity when the block changed, calls onPlace, creates or refreshes the new block entity,
     * then (unless flag 16) gives each neighbour updateShape: an air answer destroys it, with drops
     * unless flag 32.
     */
    private boolean setBlock(BlockPos pos, BlockState state, int flags, int depth) {
        if (!m_46739_(pos)) return false;
        BlockPos p = pos.m_7949_();
        BlockState old = m_8055_(p);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(p); else blocks.put(p, state);
        boolean moving = (flags & 64) != 0;
        // onRemove, and onPlace below, run on a client level too; Minecraft calls them only on the
        // server.
        old.m_60753_(this, p, state, moving);
        if (old.m_60734_() != state.m_60734_()) removeBlockEntity(p);
        state.m_60696_(this, p, old, moving);
        if (state.m_60734_() instanceof EntityBlock eb && m_8055_(p) == state) {
            BlockEntity be = blockEntities.get(p);
            if (be != null) be.setBlockState(state);
            else if ((be = eb.m_142194_(p, state)) != null) {
                be.setLevel(this);
                blockEntities.put(p, be);
                if (!f_46443_) be.onLoad();
            }
        }
        // Neighbours get only shape updates; the neighborChanged calls Minecraft makes for flag 1
        // never happen here.
        if ((flags & 16) == 0 && depth > 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = p.m_121945_(d);
                BlockState ns = m_8055_(np);
                if (ns.m_60795_()) continue;
                BlockState upd = ns.m_60728_(d.m_122424_(), m_8055_(p), this, np, p);
                if (upd == ns) continue;
                if (upd.m_60795_()) destroy(np, (flags & 32) == 0, null, depth - 1);
                else setBlock(np, upd, flags & ~32, depth - 1);
            }
        }
        return true;
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (moving ? 64 : 0)); }

    /** destroyBlock */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    /** destroyBlock (breaker) */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { return destroy(pos, drop, breaker, 512); }

    private boolean destroy(BlockPos pos, boolean drop, Entity breaker, int depth) {
        BlockState s = m_8055_(pos);
        if (s.m_60795_()) return false;
        m_5898_(null, 2001, pos, Block.m_49956_(s));
        if (drop && !f_46443_) Block.dropResources(s, this, pos, m_7702_(pos));
        // Leaves air even where a fluid was; Minecraft puts the block's fluid back, so a
        // waterlogged block leaves water.
        return setBlock(pos, Blocks.f_50016_.m_49966_(), 3, depth);
    }

    /** updateNeighbourForOutputSignal (no comparators here) */
    public void m_46717_(BlockPos pos, Block block) {}

    /** sendBlockUpdated (recorded) */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates.add(new BlockUpdate(pos, oldState, newState, flags)); }

    /** isInWorldBounds */
    public boolean m_46739_(BlockPos p) {
        // An x or z of -30000000 is out of bounds here but in bounds in Minecraft, whose lower
        // limit is inclusive.
        return p.m_123342_() >= m_141937_() && p.m_123342_() < m_151558_() && Math.abs(p.m_123341_()) < 30000000 && Math.abs(p.m_123343_()) < 30000000;
    }

    /** getWorldBorder */
    public WorldBorder m_6857_() { return border; }

    /** scheduleTick */
    @Override public void m_186460_(BlockPos pos, Block block, int delay) { schedule(pos, block, delay); }

    /** scheduleTick */
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) { schedule(pos, fluid, delay); }

    private void schedule(BlockPos pos, Object what, int delay) {
        BlockPos p = pos.m_7949_();
        if (scheduled.stream().noneMatch(s -> s.pos.equals(p) && s.what == what)) scheduled.add(new Scheduled(p, what, gameTime + delay));
    }

    /** Removes and returns the due scheduled block ticks whose block is still in place (fluid ticks just lapse). */
    protected List<BlockPos> dueBlockTicks() {
        List<BlockPos> out = new ArrayList<>();
        for (Scheduled s : List.copyOf(scheduled)) {
            if (s.due > gameTime) continue;
            scheduled.remove(s);
            if (s.what instanceof Block b && m_8055_(s.pos).m_60734_() == b) out.add(s.pos);
        }
        return out;
    }

    // ---- terrain, light, weather, biomes

    /** getHeight: top non-air y + 1 in the column, else the min build height */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored: every stored block counts, leaves and non-solid ones
        // included, unlike Minecraft's typed heightmaps.
        int top = m_141937_();
        for (BlockPos p : blocks.keySet()) if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() >= top) top = p.m_123342_() + 1;
        return top;
    }

    /** canSeeSky */
    public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_()); }

    /** getRawBrightness */
    @Override public int m_45524_(BlockPos pos, int skyDarken) {
        Integer l = light.get(pos);
        // Block light from torches and the like never counts here; Minecraft takes the higher of
        // sky and block light.
        return l != null ? l : m_45527_(pos) ? Math.max(0, 15 - skyDarken) : 0;
    }

    /** isRainingAt */
    public boolean m_46758_(BlockPos pos) {
        Biome b = m_204166_(pos).m_203334_();
        return raining && m_45527_(pos) && b.precipitation && b.m_47554_() >= 0.15f;
    }

    /** getBiome */
    public Holder<Biome> m_204166_(BlockPos pos) { return biomes.apply(pos); }

    /** noCollision: no block collision shape overlaps the box */
    public boolean m_45772_(AABB box) {
        // Only block shapes are checked; Minecraft's noCollision also counts colliding entities
        // and the world border.
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    for (AABB b : m_8055_(p).m_60812_(this, p).toAabbs()) if (b.move(x, y, z).m_82381_(box)) return false;
                }
        return true;
    }

    /** clip: walks the ray's cells from the start; the first block shape (or fluid, as asked) it enters is hit */
    public BlockHitResult m_45547_(ClipContext c) {
        Vec3 a = c.from(), b = c.to();
        double[] p = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - p[0], b.f_82480_ - p[1], b.f_82481_ - p[2]};
        int[] cell = new int[3], end = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(p[i]);
            end[i] = (int) Math.floor(p[i] + d[i]);
            step[i] = (int) Math.signum(d[i]);
            delta[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / d[i]);
            next[i] = step[i] == 0 ? Double.MAX_VALUE : (step[i] > 0 ? cell[i] + 1 - p[i] : p[i] - cell[i]) * delta[i];
        }
        while (true) {
            BlockHitResult hit = clipCell(c, new BlockPos(cell[0], cell[1], cell[2]), a, b, d);
            if (hit != null) return hit;
            if (cell[0] == end[0] && cell[1] == end[1] && cell[2] == end[2]) break;
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[i] > 1) break;
            cell[i] += step[i];
            next[i] += delta[i];
        }
        return BlockHitResult.miss(b, face(d, dominant(d), true), new BlockPos(end[0], end[1], end[2]));
    }

    private BlockHitResult clipCell(ClipContext c, BlockPos pos, Vec3 a, Vec3 b, double[] d) {
        BlockState s = m_8055_(pos);
        List<AABB> boxes = new ArrayList<>();
        if (!s.m_60795_()) {
            VoxelShape shape = c.block() == ClipContext.Block.COLLIDER ? s.m_60812_(this, pos) : s.m_60808_(this, pos);
            boxes.addAll(shape.toAabbs());
        }
        FluidState f = s.m_60819_();
        // A fluid is hit as a full cube here; Minecraft clips against the fluid's height shape.
        if (c.fluid() == ClipContext.Fluid.ANY ? !f.m_76178_() : c.fluid() == ClipContext.Fluid.SOURCE_ONLY && f.m_76170_()) boxes.add(new AABB(0, 0, 0, 1, 1, 1));
        double[] best = null;
        for (AABB box : boxes) {
            double[] h = box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).hit(a, b);
            if (h != null && (best == null || h[0] < best[0])) best = h;
        }
        if (best == null) return null;
        boolean inside = best[1] < 0;
        Vec3 at = a.m_82549_(b.m_82546_(a).m_82490_(best[0]));
        return new BlockHitResult(at, face(d, inside ? dominant(d) : (int) best[1], !inside), pos, inside);
    }

    private static int dominant(double[] d) {
        return Math.abs(d[0]) >= Math.abs(d[1]) ? (Math.abs(d[0]) >= Math.abs(d[2]) ? 0 : 2) : (Math.abs(d[1]) >= Math.abs(d[2]) ? 1 : 2);
    }

    /** The face on axis i that a ray along d enters (entered) or leaves (!entered). */
    private static Direction face(double[] d, int i, boolean entered) {
        boolean positive = d[i] > 0 != entered;
        return i == 0 ? (positive ? Direction.EAST : Direction.WEST) : i == 1 ? (positive ? Direction.UP : Direction.DOWN) : (positive ? Direction.SOUTH : Direction.NORTH);
    }

    // ---- entities

    /** Every entity in the level, players too. */
    public List<Entity> entities() { return entities; }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player pl && !e.m_213877_()) out.add(pl);
        return out;
    }

    /** isUnobstructed: no living entity's box meets the state's collision shape at pos */
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext ctx) {
        // ctx is ignored and only living entities count; Minecraft tests every entity that blocks
        // building, boats and minecarts too.
        for (AABB box : state.m_60812_(this, pos).toAabbs())
            if (!m_45976_(LivingEntity.class, box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())).isEmpty()) return false;
        return true;
    }

    /** broadcastEntityEvent: the client's copy handles it, and the client shares the entity here. */
    public void m_7605_(Entity e, byte id) { if (!f_46443_) e.m_7822_(id); }

    /** addFreshEntity: refuses a removed entity, or one the EntityJoinLevelEvent cancels */
    public boolean m_7967_(Entity e) {
        if (e.m_213877_() || entities.contains(e) || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        entities.add(e);
        return true;
    }

    /** getEntities */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> pred) {
        List<Entity> out = m_6443_(Entity.class, box, pred);
        out.remove(except);
        return out;
    }

    /** getEntitiesOfClass */
    @Override public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> pred) {
        List<T> out = new ArrayList<>();
        for (Entity e : List.copyOf(entities))
            if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && pred.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }

    /** getNearestPlayer: spectators never count, creative players not when noCreative; dist < 0 means any distance */
    public Player m_45924_(double x, double y, double z, double dist, boolean noCreative) {
        Player best = null;
        double bestD = dist < 0 ? Double.MAX_VALUE : dist * dist;
        for (Player pl : m_6907_()) {
            if (pl.m_5833_() || noCreative && pl.m_7500_()) continue;
            double dx = pl.m_20185_() - x, dy = pl.m_20186_() - y, dz = pl.m_20189_() - z, dd = dx * dx + dy * dy + dz * dz;
            if (dd < bestD) { best = pl; bestD = dd; }
        }
        return best;
    }

    /**
     * explode: living entities within 2*radius take damage falling off with distance; unless the
     * interaction is NONE, the blocks within radius break (no drops). The explosion is recorded.
     */
    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction how) {
        Explosion ex = new Explosion(source, x, y, z, radius, fire, how);
        explosions.add(ex);
        if (f_46443_) return ex;
        // Exposure is ignored, so walls give no cover, and nothing is pushed or set alight;
        // Minecraft traces rays for exposure, applies knockback and places fire when fire is set.
        double reach = 2 * radius;
        Entity owner = source instanceof Projectile pr ? pr.m_19749_() : source;
        for (Entity e : m_6249_(source, new AABB(x, y, z, x, y, z).m_82400_(reach), e -> e instanceof LivingEntity)) {
            double dx = e.m_20185_() - x, dy = e.m_20186_() - y, dz = e.m_20189_() - z, dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Damage falls off linearly, unlike Minecraft's curve: radius 3 at distance 3 gives (1
            // - 3/6) * 7 * 3 + 1 = 11.5.
            if (dist <= reach) ((LivingEntity) e).m_6469_(m_269111_().m_269036_(source, owner), (float) ((1 - dist / reach) * 7 * radius + 1));
        }
        if (how == ExplosionInteraction.NONE) return ex;
        int r = (int) Math.ceil(radius);
        BlockPos c = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        for (int i = -r; i <= r; i++)
            for (int j = -r; j <= r; j++)
                for (int k = -r; k <= r; k++) {
                    BlockPos p = new BlockPos(c.m_123341_() + i, c.m_123342_() + j, c.m_123343_() + k);
                    // Blast resistance is ignored and nothing drops: any non-air block in the
                    // sphere breaks, bedrock too. With radius 1.5, offset (1,1,0) has 2 <= 2.25
                    // and breaks, while (1,1,1) has 3 and stays.
                    if (i * i + j * j + k * k <= radius * radius && !m_8055_(p).m_60795_())
                        m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                }
        return ex;
    }

    // ---- sounds, particles, events (recorded)

    /** playSound */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    /** addParticle */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, 1, dx, dy, dz, 0));
    }

    /** levelEvent */
    @Override public void m_5898_(Player player, int type, BlockPos pos, int data) { levelEvents.add(new LevelEventCall(player, type, pos, data)); }

    // ---- state

    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }

    /** getRandom */
    public RandomSource m_213780_() { return f_46441_; }

    /** getDifficulty */
    @Override public Difficulty m_46791_() { return difficulty; }

    /** getCurrentDifficultyAt */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_()); }

    /** registryAccess */
    @Override public RegistryAccess m_9598_() { return registries; }

    /** getGameRules */
    public GameRules m_46469_() { return rules; }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** Host: sets the game time (a test's clock). */
    public void setGameTime(long time) { gameTime = time; }

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }

    /** damageSources */
    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources();
        return damageSources;
    }
}
