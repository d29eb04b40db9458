// Stand-in for the bot API's region settings: the stand-in scene has no wilderness.
package net.unethicalite.client.managers;

public class RegionManager {
    public static boolean avoidWilderness() {
        return false;
    }
}
