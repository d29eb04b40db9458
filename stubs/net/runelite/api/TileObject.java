// Stand-in for the host client's scenery object; interact posts the menu action it sends.
package net.runelite.api;

import lombok.Value;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

@Value
public class TileObject {
    int id;
    WorldPoint worldLocation;

    public void interact(String action) {
        Static.getEventBus().post(new MenuActionProcessed(action, String.valueOf(id)));
    }
}
