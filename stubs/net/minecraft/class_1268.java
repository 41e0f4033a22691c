// Stand-in for Minecraft's hand: the main one.
package net.minecraft;

public enum class_1268 {
    field_5808
}
