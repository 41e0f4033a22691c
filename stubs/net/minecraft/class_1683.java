// Stand-in for Minecraft's thrown experience bottle.
package net.minecraft;

public class class_1683 extends class_1297 {
    public class_1683(class_1299 type, class_1937 world) { super(type, world); }
}
