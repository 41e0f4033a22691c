// Stand-in for Minecraft's thrown potion, which carries the potion's stack.
package net.minecraft;

public abstract class class_1686 extends class_1297 {
    public class_1799 item;

    protected class_1686(class_1299 type, class_1937 world) { super(type, world); }

    public void method_16940(class_1799 stack) { item = stack; }
}
