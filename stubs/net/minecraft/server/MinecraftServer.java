// Stand-in for Minecraft's server: loads the mods in fabric.mod.json and runs ticks; main is the start.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.stream.Stream;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;

public class MinecraftServer {
    private final class_1937 overworld = new class_1937(false);

    public class_1937 method_30002() { return overworld; }
    /**
     * Only end-of-tick listeners run here; a Minecraft tick also fires the start-of-tick event and
     * ticks the worlds.
     */
    public void tick() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }

    public static void loadMods() throws Exception {
        InputStreamReader json = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"));
        // Each entry is read only as a plain class name; Fabric Loader also accepts method
        // references and object entries with an adapter.
        for (var entrypoint : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        class_1937 world = server.method_30002();
        class_1792 item = Stream.of(class_1802.field_8803, class_1802.field_8543, class_1802.field_8287, class_1802.field_8436, class_1802.field_8150)
                .filter(known -> known.id().equals(args[0])).findFirst().orElse(new class_1792(args[0]));
        class_1799 hand = new class_1799(item, Integer.parseInt(args[1]));
        class_1657 player = new class_1657(world, hand);
        player.abilities.field_7477 = args.length > 2 && args[2].equals("creative");
        class_1269 result = UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808);
        System.out.println("use: " + new String[] {"PASS", "FAIL", "SUCCESS"}[result.ordinal()]);
        for (int tick = 0; tick <= 20; tick++) {
            if (tick > 0) {
                Thread.sleep(50);
                server.tick();
            }
            for (class_1297 entity : world.spawned) {
                System.out.printf("spawn tick %d: %s at %.2f %.2f %.2f velocity %.3f %.3f %.3f owner %s%n", tick, entity.type.id(),
                        entity.x, entity.y, entity.z, entity.velocity[0], entity.velocity[1], entity.velocity[2], entity.owner.method_5667());
            }
            for (class_1937.Sound sound : world.sounds) {
                System.out.printf("sound tick %d: %s volume %.2f pitch %.3f%n", tick, sound.sound().id(), sound.volume(), sound.pitch());
            }
            world.spawned.clear();
            world.sounds.clear();
        }
        System.out.printf("hand: %s x%d%n", item.id(), hand.method_7947());
    }
}
