/*
 * Turns one use of any of five listed items into a burst of four projectiles from the same player.
 * The use callback returns early when method_8608 is true. Otherwise it checks the item and the
 * stack count, records one ThrowTask per player UUID and fires the first projectile at once. The
 * end-of-server-tick callback then advances every task, spawning at most one more projectile per
 * tick until four are counted, and removes finished tasks from the shared map. Each spawn rereads
 * the player's hand, builds the matching projectile, plays a matching sound and removes one item
 * when field_7477 is unset.
 */
package com.example.eggmod;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_10690;
import net.minecraft.class_10691;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1680;
import net.minecraft.class_1681;
import net.minecraft.class_1683;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class EggMod implements ModInitializer {

    /**
     * Serves both as the burst size and as the minimum stack count required when field_7477 is
     * unset.
     */
    private static final int TOTAL_THROWS = 4;
    private static final int TOTAL_DURATION_MS = 50;
    /**
     * Written by the use callback and drained by the tick callback, so it holds at most one
     * running burst per player.
     */
    private final Map<UUID, ThrowTask> activeThrowTasks = new HashMap<>();

    @Override
    public void onInitialize() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.method_8608()) {
                return class_1269.field_5811;
            }
            class_1799 stack = player.method_5998(hand);

            if (!isThrowable(stack.method_7909())) {
                return class_1269.field_5811;
            }

            // Outside creative mode a full set of items is needed for the burst
            if (!player.method_31549().field_7477 && stack.method_7947() < TOTAL_THROWS) {
                return class_1269.field_5814;
            }
            
            UUID playerId = player.method_5667();
            // A use while the player's burst is still running starts nothing new but still returns
            // field_5812.
            if (!activeThrowTasks.containsKey(playerId)) {
                ThrowTask task = new ThrowTask(player, hand);
                activeThrowTasks.put(playerId, task);
                // Fires immediately, which is why throwsDone starts at 1 rather than 0.
                task.spawnProjectile(world);
            }
            
            return class_1269.field_5812;
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // An explicit iterator lets finished tasks be removed during the loop without a
            // ConcurrentModificationException.
            Iterator<Map.Entry<UUID, ThrowTask>> iterator = activeThrowTasks.entrySet().iterator();
            while (iterator.hasNext()) {
                ThrowTask task = iterator.next().getValue();
                // Uses the world the player is in now, not the one in which the burst started.
                task.update(task.player.method_37908()); 
                if (task.isFinished()) {
                    iterator.remove();
                }
            }
        });
    }

    private boolean isThrowable(class_1792 item) {
        return item == class_1802.field_8803 || item == class_1802.field_8543 || item == class_1802.field_8287 || item == class_1802.field_8436 || item == class_1802.field_8150;
    }

    private class ThrowTask {
        private final class_1657 player;
        private final class_1268 hand;
        private int throwsDone = 1; // Start at 1 because one is thrown immediately
        private final long startTime;
        /**
         * Integer division: 50 / 4 gives 12, not 12.5.
         */
        private final long intervalMs = TOTAL_DURATION_MS / TOTAL_THROWS;
        private long lastThrowTime;

        public ThrowTask(class_1657 player, class_1268 hand) {
            this.player = player;
            this.hand = hand;
            this.startTime = System.currentTimeMillis();
            this.lastThrowTime = this.startTime;
        }

        public void update(class_1937 world) {
            long now = System.currentTimeMillis();
            // Only one spawn happens per call, so the remaining three throws take at least three
            // tick callbacks, however short the 12 ms interval is.
            if (throwsDone < TOTAL_THROWS && (now - lastThrowTime) >= intervalMs) {
                spawnProjectile(world);
                // Counts the throw even if spawnProjectile produced nothing, for example on an
                // empty hand, so every task finishes after three more spawn attempts.
                throwsDone++;
                lastThrowTime = now;
            }
        }

        public boolean isFinished() {
            return throwsDone >= TOTAL_THROWS;
        }

        public void spawnProjectile(class_1937 world) {
            // The hand is read again on every throw, so a later throw uses whatever item is held
            // by then, not necessarily the first one.
            class_1799 stack = player.method_5998(hand);
            if (stack.method_7960()) return;

            if (!world.method_8608()) {
                class_1297 projectile = null;

                if (stack.method_7909() == class_1802.field_8803) {
                    class_1681 egg = new class_1681(class_1299.field_6144, world);
                    egg.method_23327(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
                    egg.method_7432(player);
                    egg.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5f, 1.0f);
                    projectile = egg;
                } else if (stack.method_7909() == class_1802.field_8543) {
                    class_1680 snowball = new class_1680(class_1299.field_6068, world);
                    snowball.method_23327(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
                    snowball.method_7432(player);
                    snowball.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5f, 1.0f);
                    projectile = snowball;
                } else if (stack.method_7909() == class_1802.field_8436 || stack.method_7909() == class_1802.field_8150) {
                    class_1686 potion = (stack.method_7909() == class_1802.field_8150)
                            ? new class_10690(class_1299.field_56255, world)
                            : new class_10691(class_1299.field_56254, world);
                    // Receives method_7972 of the stack before the count is reduced below.
                    potion.method_16940(stack.method_7972());
                    potion.method_23327(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
                    potion.method_7432(player);
                    potion.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5f, 1.0f);
                    projectile = potion;
                } else if (stack.method_7909() == class_1802.field_8287) {
                    class_1683 bottle = new class_1683(class_1299.field_6064, world);
                    bottle.method_23327(player.method_23317(), player.method_23320() - 0.1, player.method_23321());
                    bottle.method_7432(player);
                    bottle.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5f, 1.0f);
                    projectile = bottle;
                }
                
                if (projectile != null) {
                    world.method_8649(projectile);
                }

                // Runs even when no projectile was built; for an unlisted item, playLaunchSound
                // matches no branch and stays silent.
                playLaunchSound(world, player, stack);

                // An item is taken only when a projectile was actually spawned, so unlisted held
                // items are never consumed.
                if (projectile != null && !player.method_31549().field_7477) {
                    // Each thrown item is taken outside creative mode
                    stack.method_7934(1);
                    player.method_31548().method_5431();
                }
            }
        }
    }
    
    private void playLaunchSound(class_1937 world, class_1657 player, class_1799 stack) {
        // The random value sets the pitch. For example, a value of 0.5 gives a divisor of 1.0 and
        // a pitch of 0.4, and a value of 0 gives 0.4 / 0.8 = 0.5.
        float pitch = 0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f);
        if (stack.method_7909() == class_1802.field_8803) {
            // The sound plays at method_23318, while projectiles start at method_23320 minus 0.1.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15012, class_3419.field_15248, 0.5f, pitch);
        } else if (stack.method_7909() == class_1802.field_8543) {
             world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14873, class_3419.field_15248, 0.5f, pitch);
        } else if (stack.method_7909() == class_1802.field_8436 || stack.method_7909() == class_1802.field_8150) {
             world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14910, class_3419.field_15248, 0.5f, pitch);
        } else if (stack.method_7909() == class_1802.field_8287) {
             world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14637, class_3419.field_15248, 0.5f, pitch);
        }
    }
}
