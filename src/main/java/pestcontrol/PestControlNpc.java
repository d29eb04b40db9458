/*
 * Pairs each creature's name with a rank. In the test, a Spinner (1) sixteen tiles away is passed
 * over, and a Portal (2) three tiles off is chosen ahead of a Brawler (8) standing beside the
 * player.
 */
package pestcontrol;

// The creatures AttackTask may attack; the smallest priority goes first
public enum PestControlNpc
{
    SPINNER("Spinner", 1),
    PORTAL("Portal", 2),
    SPLATTER("Splatter", 3),
    SHIFTER("Shifter", 4),
    DEFILER("Defiler", 5),
    TORCHER("Torcher", 6),
    RAVAGER("Ravager", 7),
    BRAWLER("Brawler", 8);

    private final String npcName;
    private final int priority;

    PestControlNpc(String npcName, int priority)
    {
        this.npcName = npcName;
        this.priority = priority;
    }

    public String getNpcName()
    {
        return npcName;
    }

    public int getPriority()
    {
        return priority;
    }
}
