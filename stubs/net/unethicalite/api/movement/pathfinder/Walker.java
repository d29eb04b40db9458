// Stand-in for the bot API's walker: the stand-in scene has no transports; walking goes to the path's end.
package net.unethicalite.api.movement.pathfinder;

import java.util.List;
import java.util.Map;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class Walker {
    public static Map<WorldPoint, List<Object>> buildTransportLinks() {
        return Map.of();
    }

    public static boolean walkAlong(List<WorldPoint> path, Map<?, ?> transports) {
        Movement.walkTo(path.get(path.size() - 1));
        return true;
    }
}
