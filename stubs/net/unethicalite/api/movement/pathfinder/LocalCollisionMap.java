// Stand-in for the bot API's local collision map: the stand-in scene is open.
package net.unethicalite.api.movement.pathfinder;

public class LocalCollisionMap {
    public LocalCollisionMap(GlobalCollisionMap globalCollisionMap, boolean blocked) {
    }
}
