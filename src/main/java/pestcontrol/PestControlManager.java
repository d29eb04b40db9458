package pestcontrol;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

public class PestControlManager
{
    public static Portal portal;

    private static final Random random = new Random();

    public void act()
    {
        // none is picked when the game was joined without boarding here
        if (portal == null)
        {
            portal = randomPortal();
        }

        // Region-local coordinates of each portal on the island
        switch (portal)
        {
            case EAST:
                walkTo(46, 33, 0);
                break;
            case WEST:
                walkTo(12, 33, 0);
                break;
            case SOUTH:
                walkTo(32, 18, 0);
                break;
        }
    }

    public boolean isKnightInfoVisible()
    {
        return Widgets.get(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER) != null;
    }

    public Portal randomPortal()
    {
        return Portal.values()[random.nextInt(Portal.values().length)];
    }

    public static WorldPoint toNearestWorldPoint(RegionPoint regionPoint)
    {
        if (regionPoint == null)
        {
            return null;
        }

        WorldPoint base = regionPoint.toWorld();
        Collection<WorldPoint> localPoints =
                WorldPoint.toLocalInstance(Static.getClient(), base);

        return localPoints.stream()
                .min(Comparator.comparingInt(point ->
                        point.distanceTo(Players.getLocal())))
                .orElse(base);
    }

    private void walkTo(int regionX, int regionY, int plane)
    {
        Map map = Walker.buildTransportLinks();
        LocalCollisionMap localCollisionMap = new LocalCollisionMap(Static.getGlobalCollisionMap(), false);
        // 10536 is the region id of the Pest Control island
        Pathfinder finder = new Pathfinder(localCollisionMap, map, List.of(Players.getLocal().getWorldLocation()),
                toNearestWorldPoint(new RegionPoint(regionX, regionY, plane, 10536)), RegionManager.avoidWilderness());
        Walker.walkAlong(finder.find(), map);
    }

    public boolean isBoatInfoVisible()
    {
        return Widgets.get(WidgetInfo.PEST_CONTROL_BOAT_INFO) != null;
    }

    public Difficulty getDifficulty()
    {
        int combatLevel = Players.getLocal().getCombatLevel();
        return Arrays.stream(Difficulty.values())
                .filter((d) -> d.getRequiredCombatLevel() <= combatLevel)
                .max(Comparator.comparing(Difficulty::getRequiredCombatLevel))
                .orElse(null);
    }
}
