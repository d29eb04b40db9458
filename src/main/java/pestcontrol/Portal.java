/*
 * The three portals; PestControlManager.portal holds the one picked when boarding.
 */
package pestcontrol;

public enum Portal
{
    EAST,
    WEST,
    SOUTH
}
