// Stand-in for Minecraft's player: main hand, abilities and inventory.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final class_1799 mainHand;
    public final Abilities abilities = new Abilities();
    public final Inventory inventory = new Inventory();

    public class_1657(class_1937 world, class_1799 mainHand) {
        super(null, world);
        this.mainHand = mainHand;
    }

    /**
     * Fixed at 1.62 here; Minecraft's eye height changes with pose, as when sneaking.
     */
    public double method_23320() { return y + 1.62; }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public Abilities method_31549() { return abilities; }
    public Inventory method_31548() { return inventory; }

    public static class Abilities {
        public boolean field_7477;
    }

    public static class Inventory {
        public boolean dirty;

        public void method_5431() { dirty = true; }
    }
}
