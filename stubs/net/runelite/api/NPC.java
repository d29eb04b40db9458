// Stand-in for the host client's NPC; interact posts the menu action it sends.
package net.runelite.api;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

@Data
@AllArgsConstructor
public class NPC {
    private String name;
    private WorldPoint worldLocation;
    private List<String> actions;
    private boolean dead;

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public void interact(String action) {
        Static.getEventBus().post(new MenuActionProcessed(action, name));
    }
}
