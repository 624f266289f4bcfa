package com.zenmedex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The friendly eyebot: BaseEyebotEntity's hover, wander and look goals with no target goals, the
 * counterpart of RogueEyebotEntity. Its attributes come from BaseEyebotEntity.
 */
public class EyebotEntity extends BaseEyebotEntity {

    public EyebotEntity(EntityType<? extends EyebotEntity> type, Level level) {
        super(type, level);
    }
}
