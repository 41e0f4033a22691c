// Stand-in for Minecraft's thrown lingering potion.
package net.minecraft;

public class class_10690 extends class_1686 {
    public class_10690(class_1299 type, class_1937 world) { super(type, world); }
}
