// Stand-in for Minecraft's thrown egg.
package net.minecraft;

public class class_1681 extends class_1297 {
    public class_1681(class_1299 type, class_1937 world) { super(type, world); }
}
