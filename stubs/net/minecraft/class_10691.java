// Stand-in for Minecraft's thrown splash potion.
package net.minecraft;

public class class_10691 extends class_1686 {
    public class_10691(class_1299 type, class_1937 world) { super(type, world); }
}
