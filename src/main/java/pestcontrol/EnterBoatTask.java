package pestcontrol;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Entering Boat")
public class EnterBoatTask extends Task
{
    private static String[] actions;

    static
    {
        loadActions();
    }

    private final PestControlManager manager;
    private int counter;

    @Inject
    public EnterBoatTask(PestControlManager manager)
    {
        this.manager = manager;
    }

    @Override
    public boolean run()
    {
        if (!canEnterBoat())
        {
            return false;
        }

        return enterBoat(manager.getDifficulty());
    }

    private boolean canEnterBoat()
    {
        return !manager.isBoatInfoVisible()
                && Movement.shouldWalk()
                && waitTick()
                && !manager.isKnightInfoVisible();
    }

    // Skips one run after boarding before trying again
    private boolean waitTick()
    {
        if (counter >= 1)
        {
            counter -= 1;
            return false;
        }

        return true;
    }

    private boolean enterBoat(Difficulty difficulty)
    {
        if (difficulty == null)
        {
            return false;
        }

        TileObject gangplank = TileObjects.getNearest(difficulty.getObjectId());
        if (gangplank == null)
        {
            return false;
        }

        gangplank.interact(actions[0]);

        counter = 1;
        PestControlManager.portal = manager.randomPortal();

        return true;
    }

    private static void loadActions()
    {
        actions = new String[1];
        actions[0] = decode("", "");
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decode(String base, String key)
    {
        base = new String(Base64.getDecoder().decode(base.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        char[] chars = base.toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            sb.append((char) (chars[index] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }

        return String.valueOf(sb);
    }
}
