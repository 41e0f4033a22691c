// Stand-in for Minecraft's world: keeps what was spawned and which sounds were played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    private final boolean client;
    private final Random random = new Random();
    public final List<class_1297> spawned = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public class_1937(boolean client) { this.client = client; }
    public boolean method_8608() { return client; }
    public boolean method_8649(class_1297 entity) { return spawned.add(entity); }
    public Random method_8409() { return random; }

    /**
     * Only sound, volume and pitch are kept here; Minecraft plays it at the given point.
     */
    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, volume, pitch));
    }

    public record Sound(class_3414 sound, float volume, float pitch) {
    }

    public static class Random extends java.util.Random {
        public float method_43057() { return nextFloat(); }
    }
}
