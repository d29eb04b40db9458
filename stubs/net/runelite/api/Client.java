// Stand-in for the host game client: holds the scene that whoever drives the plug-in fills in.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lombok.Data;
import net.runelite.api.widgets.Widget;

@Data
public class Client {
    private Player localPlayer;
    private final List<NPC> npcs = new ArrayList<>();
    private final List<TileObject> objects = new ArrayList<>();
    // shown widgets by group << 16 | child
    private final Map<Integer, Widget> widgets = new HashMap<>();
}
