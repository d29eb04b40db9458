/*
 * Pairs each lander with its gangplank's object id and the combat level needed to board it. In the
 * test a level 75 player boards intermediate's 25631, and a level 30 player, below novice's 40,
 * boards none.
 */
package pestcontrol;

// The landers, by the object id of their gangplank
public enum Difficulty
{
    NOVICE(14315, 40),
    INTERMEDIATE(25631, 70),
    VETERAN(25632, 100);

    private final int objectId;
    private final int requiredCombatLevel;

    Difficulty(int objectId, int requiredCombatLevel)
    {
        this.objectId = objectId;
        this.requiredCombatLevel = requiredCombatLevel;
    }

    public int getObjectId()
    {
        return objectId;
    }

    public int getRequiredCombatLevel()
    {
        return requiredCombatLevel;
    }
}
