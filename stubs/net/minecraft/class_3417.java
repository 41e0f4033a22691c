// Stand-in for Minecraft's sounds.
package net.minecraft;

/**
 * Unregistered here, unlike Minecraft's registered sounds.
 */
public interface class_3417 {
    class_3414 field_15012 = new class_3414("entity.egg.throw");
    class_3414 field_14873 = new class_3414("entity.snowball.throw");
    class_3414 field_14910 = new class_3414("entity.splash_potion.throw");
    class_3414 field_14637 = new class_3414("entity.experience_bottle.throw");
}
