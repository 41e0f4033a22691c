// Stand-in for Minecraft's entity type.
package net.minecraft;

/**
 * Equal ids give equal types here, unlike Minecraft's identity-compared entity types.
 */
public record class_1299(String id) {
    public static final class_1299 field_6144 = new class_1299("egg");
    public static final class_1299 field_6068 = new class_1299("snowball");
    public static final class_1299 field_6064 = new class_1299("experience_bottle");
    public static final class_1299 field_56254 = new class_1299("splash_potion");
    public static final class_1299 field_56255 = new class_1299("lingering_potion");
}
