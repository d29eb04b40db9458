// Stand-in for the bot API's path finder: a straight run of tiles over the open stand-in scene.
package net.unethicalite.api.movement.pathfinder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import net.runelite.api.coords.WorldPoint;

public class Pathfinder {
    private final List<WorldPoint> starts;
    private final WorldPoint target;

    /**
     * This stub ignores the collision map, transports and wilderness flag and walks straight to
     * the target, unlike the bot API's path search.
     */
    public Pathfinder(LocalCollisionMap map, Map<?, ?> transports, List<WorldPoint> starts, WorldPoint target,
                      boolean avoidWilderness) {
        this.starts = starts;
        this.target = target;
    }

    public List<WorldPoint> find() {
        WorldPoint step = starts.stream().min(Comparator.comparingInt(start -> start.distanceTo(target))).orElseThrow();
        List<WorldPoint> path = new ArrayList<>(List.of(step));
        while (!step.equals(target)) {
            step = new WorldPoint(step.getX() + Integer.signum(target.getX() - step.getX()),
                    step.getY() + Integer.signum(target.getY() - step.getY()), target.getPlane());
            path.add(step);
        }
        return path;
    }
}
