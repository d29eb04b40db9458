// Stand-in for the host client's tile coordinates.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;
import lombok.Value;
import net.runelite.api.Client;
import net.runelite.api.Player;

@Value
public class WorldPoint {
    int x, y, plane;

    // tiles as the game counts them: the larger of the two differences
    public int distanceTo(WorldPoint other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    public int distanceTo(Player player) {
        return distanceTo(player.getWorldLocation());
    }

    // the stand-in has no instanced areas
    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
        return List.of(point);
    }
}
