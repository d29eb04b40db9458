// Stand-in for the bot API's access to the host: the client and event bus that the host sets.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.Client;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;

public class Static {
    @Getter @Setter private static Client client;
    @Getter @Setter private static EventBus eventBus;
    @Getter private static final GlobalCollisionMap globalCollisionMap = new GlobalCollisionMap();
}
