/*
 * Plain item with no behavior beyond the base Item class.
 */
package com.zenmedex.item;

import net.minecraft.world.item.Item;

public class BobbyPinItem extends Item {
    public BobbyPinItem(Properties properties) {
        super(properties);
    }
}
