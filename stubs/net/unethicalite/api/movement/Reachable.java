// Stand-in for the bot API's reach check: the NPC stands next to the player.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

public class Reachable {
    public static boolean isInteractable(NPC npc) {
        return npc.getWorldLocation().distanceTo(Players.getLocal()) <= 1;
    }
}
