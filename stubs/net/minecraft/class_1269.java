// Stand-in for Minecraft's action result: PASS, FAIL, SUCCESS.
package net.minecraft;

public enum class_1269 {
    field_5811, field_5814, field_5812
}
