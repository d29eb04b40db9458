package pestcontrol;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task
{
    private final PestControlManager manager;
    private static String[] actions;

    static
    {
        loadActions();
    }

    @Inject
    public AttackTask(PestControlManager manager)
    {
        this.manager = manager;
    }

    @Override
    public boolean run()
    {
        if (isBusy())
        {
            return false;
        }

        Optional<NPC> npc = findTarget();
        if (npc.isPresent())
        {
            attack(npc.get());
        }
        else
        {
            manager.act();
        }

        return true;
    }

    private boolean isBusy()
    {
        return !(manager.isKnightInfoVisible()
                && Players.getLocal().getInteracting() == null
                && Movement.shouldWalk());
    }

    private Optional<NPC> findTarget()
    {
        return NPCs.getAll().stream()
                .filter(this::isTarget)
                .min(this::compareByPriority);
    }

    private int compareByPriority(NPC npc1, NPC npc2)
    {
        PestControlNpc t1 = PestControlNpc.valueOf(npc1.getName().toUpperCase());
        PestControlNpc t2 = PestControlNpc.valueOf(npc2.getName().toUpperCase());

        return Integer.compare(t1.getPriority(), t2.getPriority());
    }

    private boolean isTarget(NPC npc)
    {
        if (Arrays.stream(PestControlNpc.values()).anyMatch(t -> t.getNpcName().equals(npc.getName()))
                && npc.getWorldLocation().distanceTo(Players.getLocal()) <= 15)
        {
            if (npc.hasAction(actions[0]))
            {
                return true;
            }
        }

        return false;
    }

    private int countPathSteps(int targetX, int targetY, int targetZ)
    {
        LocalCollisionMap localCollisionMap = new LocalCollisionMap(Static.getGlobalCollisionMap(), false);

        // 10536 is the region id of the Pest Control island
        Pathfinder pathfinder = new Pathfinder(localCollisionMap, Walker.buildTransportLinks(),
                List.of(Players.getLocal().getWorldLocation()),
                PestControlManager.toNearestWorldPoint(new RegionPoint(targetX, targetY, targetZ, 10536)),
                RegionManager.avoidWilderness());
        List<WorldPoint> path = pathfinder.find();

        return path != null ? path.size() : -1;
    }

    private void attack(NPC npc)
    {
        if (!Reachable.isInteractable(npc))
        {
            Movement.walkTo(npc.getWorldLocation());
            return;
        }

        if (!npc.isDead())
        {
            npc.interact(actions[1]);
        }
    }

    private static void loadActions()
    {
        actions = new String[2];
        actions[0] = decode("", "");
        actions[1] = decode("", "");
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
