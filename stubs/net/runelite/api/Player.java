// Stand-in for the host client's local player.
package net.runelite.api;

import lombok.Data;
import net.runelite.api.coords.WorldPoint;

@Data
public class Player {
    private int combatLevel;
    private WorldPoint worldLocation;
    private NPC interacting;
    private boolean moving;
}
