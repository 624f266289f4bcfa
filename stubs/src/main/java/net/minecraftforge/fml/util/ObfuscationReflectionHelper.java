// Stand-in for Forge 1.20.1 net.minecraftforge.fml.util.ObfuscationReflectionHelper: plain, written from the mod's calls.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> cls, String name) {
        try {
            // Unlike Forge, the name is not remapped first.
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException("Unable to find field " + name + " on " + cls.getName(), e);
        }
    }
}
