// Stand-in for the bot API's movement: walking posts its menu action and puts the player on the tile.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

public class Movement {
    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }

    public static void walkTo(WorldPoint point) {
        Static.getEventBus().post(new MenuActionProcessed("Walk here", point.toString()));
        Players.getLocal().setWorldLocation(point);
    }
}
