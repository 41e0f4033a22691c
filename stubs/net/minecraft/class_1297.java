// Stand-in for Minecraft's entity: position, look, owner and launch velocity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299 type;
    public final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float pitch, yaw;
    public class_1297 owner;
    public final double[] velocity = new double[3];

    public class_1297(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36455() { return pitch; }
    public float method_36454() { return yaw; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    // Yaw 0 faces +z and a positive pitch looks down; divergence spreads the aim by that many degrees.
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        // shooter goes unused here, while Minecraft adds the shooter's own movement to the launch
        // velocity.
        double up = Math.toRadians(pitch + roll + world.method_8409().nextGaussian() * divergence);
        double around = Math.toRadians(yaw + world.method_8409().nextGaussian() * divergence);
        velocity[0] = -Math.sin(around) * Math.cos(up) * speed;
        velocity[1] = -Math.sin(up) * speed;
        velocity[2] = Math.cos(around) * Math.cos(up) * speed;
    }
}
