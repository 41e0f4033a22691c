/*
 * Drives the mod through the Fabric event stubs: loadMods registers its listeners once into static
 * events, each test fires the use callback for fresh players, and server.tick runs the end-of-tick
 * listeners that carry a burst forward. The checks pin down one projectile at use and one more per
 * tick up to four, each item's own projectile and sound, and a cost of four items only outside
 * creative.
 */
package com.example.eggmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EggModTest {
    /**
     * JUnit makes a new instance for each test, so server and world start empty every time, while
     * the listeners in the static events carry over.
     */
    private final MinecraftServer server = new MinecraftServer();
    // Not the server's overworld: a burst stays in its player's world
    private final class_1937 world = new class_1937(false);

    /**
     * Runs once per class, so each listener is registered only once.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        MinecraftServer.loadMods();
    }

    private class_1657 player(class_1792 item, int count, boolean creative) {
        var player = new class_1657(world, new class_1799(item, count));
        player.abilities.field_7477 = creative;
        return player;
    }

    private class_1269 use(class_1657 player) {
        return UseItemCallback.EVENT.invoker().interact(player, player.world, class_1268.field_5808);
    }

    private void ticks(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            Thread.sleep(20);
            server.tick();
        }
    }

    @Test
    void burstThrowsFourOnePerTickFromTheEyes() throws Exception {
        var player = player(class_1802.field_8543, 16, true);
        player.yaw = 90;
        assertEquals(class_1269.field_5812, use(player));
        // The first throw comes inside use itself, so the list holds 1 right after it and 4 after
        // three ticks.
        for (int thrown = 1; thrown <= 4; thrown++) {
            assertEquals(thrown, world.spawned.size());
            ticks(1);
        }
        for (class_1297 snowball : world.spawned) {
            assertSame(player, snowball.owner);
            // The player stands at the origin with its eyes at 1.62, so every spawn sits 0.1 below
            // them.
            assertEquals(List.of(0.0, 1.62 - 0.1, 0.0), List.of(snowball.x, snowball.y, snowball.z));
            // In the entity stub's formula, yaw 90 makes the x part -speed·cos(pitch + roll), so
            // about -1.5 means the throw heads along -x.
            assertEquals(-1.5, snowball.velocity[0], 0.1, "yaw 90 throws toward -x");
        }
    }

    @Test
    void eachKindThrowsItsProjectileAndSound() throws Exception {
        // spawned is never cleared and Map.of has no fixed order, so each pass checks only the
        // newest entity.
        for (var kind : Map.of(class_1802.field_8803, class_3417.field_15012, class_1802.field_8543, class_3417.field_14873,
                class_1802.field_8287, class_3417.field_14637, class_1802.field_8436, class_3417.field_14910,
                class_1802.field_8150, class_3417.field_14910).entrySet()) {
            world.sounds.clear();
            use(player(kind.getKey(), 1, true));
            ticks(3);
            var last = world.spawned.get(world.spawned.size() - 1);
            assertEquals(kind.getKey().id(), last.type.id());
            if (last instanceof class_1686 potion) {
                assertSame(kind.getKey(), potion.item.method_7909());
            }
            var sound = world.sounds.get(3);
            assertSame(kind.getValue(), sound.sound());
            assertEquals(0.5f, sound.volume());
            // 0.4/1.2 is about 0.333, so the pitch must fall in (0.333, 0.5].
            assertTrue(sound.pitch() > 0.4f / 1.2f && sound.pitch() <= 0.5f);
        }
    }

    @Test
    void eachPlayerBurstsAndOnlySurvivalPaysFour() throws Exception {
        var creative = player(class_1802.field_8803, 2, true);
        var survival = player(class_1802.field_8803, 4, false);
        assertEquals(class_1269.field_5812, use(creative));
        use(survival);
        ticks(3);
        assertEquals(0, survival.method_5998(class_1268.field_5808).method_7947());
        assertTrue(survival.inventory.dirty);
        // Eight means both players' bursts ran side by side; the creative player burst with only
        // two items and kept them, while survival paid all four.
        assertEquals(8, world.spawned.size());
        assertEquals(2, creative.method_5998(class_1268.field_5808).method_7947());
        assertFalse(creative.inventory.dirty);
    }

    @Test
    void refusesTooFewOtherItemsAndTheClient() {
        // Three is too few outside creative and gets field_5814; the other two refusals give
        // field_5811, so the stub invoker goes on to later listeners.
        assertEquals(class_1269.field_5814, use(player(class_1802.field_8803, 3, false)));
        assertEquals(class_1269.field_5811, use(player(new class_1792("stick"), 16, false)));
        var client = new class_1937(true);
        assertEquals(class_1269.field_5811, use(new class_1657(client, new class_1799(class_1802.field_8803, 16))));
        assertTrue(world.spawned.isEmpty() && client.spawned.isEmpty());
    }

    @Test
    void useDuringABurstStartsNothingNew() throws Exception {
        var player = player(class_1802.field_8803, 16, true);
        use(player);
        ticks(1);
        assertEquals(class_1269.field_5812, use(player));
        ticks(2);
        // A new burst would have thrown at least once more, so four shows that only the first one
        // ran.
        assertEquals(4, world.spawned.size());
    }

    @Test
    void emptiedHandThrowsNothingMoreAndTheBurstEndsOnSchedule() throws Exception {
        var player = player(class_1802.field_8803, 4, true);
        use(player);
        var stack = player.method_5998(class_1268.field_5808);
        stack.method_7934(4);
        ticks(3);
        stack.method_7934(-4);
        use(player);
        // With count 0 the three ticks threw nothing; after the refill, the new use throws once,
        // making 2.
        assertEquals(2, world.spawned.size());
        ticks(3);
    }
}
