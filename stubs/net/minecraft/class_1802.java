// Stand-in for Minecraft's items.
package net.minecraft;

/**
 * Plain unregistered records, unlike Minecraft's registered items.
 */
public interface class_1802 {
    class_1792 field_8803 = new class_1792("egg");
    class_1792 field_8543 = new class_1792("snowball");
    class_1792 field_8287 = new class_1792("experience_bottle");
    class_1792 field_8436 = new class_1792("splash_potion");
    class_1792 field_8150 = new class_1792("lingering_potion");
}
