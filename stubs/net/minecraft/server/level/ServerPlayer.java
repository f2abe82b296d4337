// Stand-in for Minecraft: a player on the server, keeping each message sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Object> received = new ArrayList<>();
}
