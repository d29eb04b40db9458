// Stand-in for the bot API's collision map: the stand-in scene is open.
package net.unethicalite.api.movement.pathfinder;

public class GlobalCollisionMap {
}
