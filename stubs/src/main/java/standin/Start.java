// Stand-in host: the start example. It does the host's part and no more: loads the mod into a game folder, logs one
// player into a small world, runs some ticks and prints what happened.
package standin;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.DeferredRegister;

public final class Start {
    public static void main(String[] args) {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run/game").toAbsolutePath();
        Host host = Host.start(gameDir);
        DeferredRegister.ALL.forEach(d -> System.out.println("[host] registry " + d.registry + ": " + d.getEntries().size() + " entries"));
        ServerPlayer player = host.login();
        System.out.println("[host] player logged in at " + player.m_20183_() + ", health " + player.m_21223_());
        host.tick(200);
        System.out.println("[host] ticked 200 times: game time " + host.level.m_46467_() + ", player health " + player.m_21223_()
                + ", food " + player.m_36324_().m_38702_() + ", persistent data " + player.getPersistentData());
        System.exit(0);
    }
}
