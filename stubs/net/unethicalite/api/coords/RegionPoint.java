// Stand-in for the bot API's coordinates within a 64 by 64 region.
package net.unethicalite.api.coords;

import lombok.Value;
import net.runelite.api.coords.WorldPoint;

@Value
public class RegionPoint {
    int x, y, plane, regionId;

    public WorldPoint toWorld() {
        return new WorldPoint((regionId >> 8) * 64 + x, (regionId & 255) * 64 + y, plane);
    }
}
