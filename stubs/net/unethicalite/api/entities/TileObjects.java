// Stand-in for the bot API's scenery query: the nearest object with an id to the player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(int id) {
        return Static.getClient().getObjects().stream()
                .filter(object -> object.getId() == id)
                .min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
