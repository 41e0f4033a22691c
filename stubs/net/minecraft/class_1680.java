// Stand-in for Minecraft's thrown snowball.
package net.minecraft;

public class class_1680 extends class_1297 {
    public class_1680(class_1299 type, class_1937 world) { super(type, world); }
}
