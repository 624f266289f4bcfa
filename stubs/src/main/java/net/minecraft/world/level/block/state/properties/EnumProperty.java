// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.EnumProperty: plain, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, List<T> values) { super(name, values); }

    /** create(name, enum class) */
    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, List.of(type.getEnumConstants()));
    }

    @Override
    public String getName(T value) {
        // Enums that are not StringRepresentable fall back to their lowercased constant name here,
        // whereas Minecraft's EnumProperty accepts only StringRepresentable enums.
        return value instanceof StringRepresentable s ? s.m_7912_() : value.name().toLowerCase(Locale.ROOT);
    }
}
