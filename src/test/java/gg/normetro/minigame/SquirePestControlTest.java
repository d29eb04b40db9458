/*
 * Each test builds a fresh scene through Example, registers itself on that scene's event bus to
 * record every menu action sent, and loads the plug-in. It then changes widgets, NPCs, the
 * player's level, movement or target between posted ticks. Finally it checks the recorded actions,
 * the overlay list and the plug-in's point counters. Private static arrays of the tasks and the
 * plug-in are read by reflection, so the expected actions match the strings the code itself sends.
 */
package gg.normetro.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static example.Example.tick;

import com.google.inject.Injector;

import example.Example;

import gg.normetro.minigame.overlay.InfoBox;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

import org.junit.Test;

import pestcontrol.AttackTask;
import pestcontrol.EnterBoatTask;
import pestcontrol.PestControlManager;
import pestcontrol.Portal;

// Loads the plug-in as the example host does and drives it with game ticks
public class SquirePestControlTest {
    /**
     * Filled in send order, since the bus calls each subscriber during post.
     */
    private final List<MenuActionProcessed> sent = new ArrayList<>();
    private Injector injector;
    private SquirePestControl plugin;
    private Client client;
    private Player player;

    /**
     * Must run first in each test: it replaces Static's client and bus. Nothing registered by an
     * earlier test stays subscribed, although static fields such as PestControlManager.portal do
     * carry over.
     */
    private void start(int combatLevel) throws ReflectiveOperationException {
        injector = Example.scene(combatLevel);
        client = Static.getClient();
        player = client.getLocalPlayer();
        Static.getEventBus().register(this);
        plugin = Example.load(injector);
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event) {
        sent.add(event);
    }

    private List<OverlayPanel> overlays() {
        return injector.getInstance(OverlayManager.class).getOverlays();
    }

    /**
     * Widgets.get only looks up the map, so any entry under the id counts as shown, whatever its
     * text.
     */
    private void show(WidgetInfo info) {
        client.getWidgets().put(info.getId(), new Widget(""));
    }

    // An action that a task decodes, read from the task
    private static String action(Class<?> task, int index) throws ReflectiveOperationException {
        // The field must be static, because get(null) reads it with no instance.
        Field actions = task.getDeclaredField("actions");
        actions.setAccessible(true);
        return ((String[]) actions.get(null))[index];
    }

    /**
     * Puts a creature the given number of tiles east of the player on the same row and plane 0,
     * offering the task's attack option. For example, east 1 is one tile off and within
     * Reachable's limit, while -16 is sixteen tiles west.
     */
    private NPC creature(String name, int east, boolean dead) throws ReflectiveOperationException {
        WorldPoint at = player.getWorldLocation();
        NPC npc = new NPC(name, new WorldPoint(at.getX() + east, at.getY(), 0), List.of(action(AttackTask.class, 0)), dead);
        client.getNpcs().add(npc);
        return npc;
    }

    /**
     * At level 75 one tick sends one boarding action. After stopPlugin the manager is off the bus,
     * so three more ticks send nothing and the overlay is gone.
     */
    @Test
    public void startAddsTheOverlayAndRunsTheTasksUntilStopped() throws Exception {
        start(75);
        assertEquals(1, overlays().size());
        tick(1);
        assertEquals(1, sent.size());
        injector.getInstance(PluginManager.class).stopPlugin(plugin);
        tick(3);
        assertTrue(overlays().isEmpty());
        assertEquals(1, sent.size());
    }

    /**
     * The first reading, 3, becomes the baseline, and the delta is 8 - 3 = 5. Setting current to
     * 4000 makes the next tick end the run. Current stays at the 8 then shown, and the later 9 is
     * never read. Raising the level to 75 afterwards still boards nothing.
     */
    @Test
    public void pointsCountFromTheFirstTickAndStopTheRunAt4000() throws Exception {
        start(30);
        client.getWidgets().put(Example.POINTS, new Widget(Example.points(3)));
        tick(1);
        client.getWidgets().put(Example.POINTS, new Widget(Example.points(8)));
        tick(1);
        assertEquals(3, plugin.getBaseline());
        assertEquals(5, plugin.getDelta());
        plugin.setCurrent(4000);
        tick(1);
        assertTrue(overlays().isEmpty());
        // stopped: no handler reads the points, no task boards
        client.getWidgets().put(Example.POINTS, new Widget(Example.points(9)));
        player.setCombatLevel(75);
        tick(1);
        assertEquals(8, plugin.getCurrent());
        assertTrue(sent.isEmpty());
    }

    /**
     * System.out is restored in finally, so a failing start cannot leave output captured. The
     * check is that the printed text contains the first recorded action's toString.
     */
    @Test
    public void menuActionsComeBackToTheHandler() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            start(75);
            tick(1);
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString().contains(sent.get(0).toString()));
    }

    /**
     * True when any pixel of the 258 by 100 area differs from opaque black, which is what an
     * untouched TYPE_INT_RGB image reads back as.
     */
    private static boolean drawn(BufferedImage image) {
        return Arrays.stream(image.getRGB(0, 0, 258, 100, null, 0, 258)).anyMatch(pixel -> pixel != 0xFF000000);
    }

    /**
     * The rate check works from timing. Ten points over t ms is 10 * 3,600,000 / t per hour, so
     * reading t just before and just after the call, adding 1 ms for rounding, brackets the
     * result. The 20 ms sleep keeps before above zero, so the division cannot be by zero.
     */
    @Test
    public void overlayDrawsUnlessPaintIsDisabledAndRatesPointsPerHour() throws Exception {
        start(30);
        InfoBox infoBox = (InfoBox) overlays().get(0);
        BufferedImage image = new BufferedImage(258, 100, BufferedImage.TYPE_INT_RGB);
        plugin.setPaintDisabled(true);
        assertNull(infoBox.render(image.createGraphics()));
        assertFalse(drawn(image));
        plugin.setPaintDisabled(false);
        infoBox.render(image.createGraphics());
        assertTrue(drawn(image));

        Thread.sleep(20);
        long before = Duration.between(plugin.getStarted(), Instant.now()).toMillis();
        long rate = infoBox.computeRatePerHour(10);
        long after = Duration.between(plugin.getStarted(), Instant.now()).toMillis() + 1;
        assertTrue(rate <= 36_000_000 / before && rate >= 36_000_000 / after);
    }

    /**
     * Three ticks at level 75 give exactly two boardings of the 25631 gangplank, because the tick
     * after each boarding sends nothing.
     */
    @Test
    public void boardsTheLanderOfThePlayersLevelThenSkipsATick() throws Exception {
        start(75);
        tick(3);
        MenuActionProcessed board = new MenuActionProcessed(action(EnterBoatTask.class, 0), "25631");
        assertEquals(List.of(board, board), sent);
    }

    @Test
    public void boardsNoLanderUnderLevel40() throws Exception {
        start(30);
        tick(1);
        assertTrue(sent.isEmpty());
    }

    /**
     * Each tick is blocked by one condition in turn: the lander's info shown, the player moving,
     * then the game's info shown while the player is already attacking. None of the three sends an
     * action.
     */
    @Test
    public void boardsNotWhileTheLandersOrTheGamesInfoIsShownOrMoving() throws Exception {
        start(75);
        show(WidgetInfo.PEST_CONTROL_BOAT_INFO);
        tick(1);
        client.getWidgets().remove(WidgetInfo.PEST_CONTROL_BOAT_INFO.getId());
        player.setMoving(true);
        tick(1);
        player.setMoving(false);
        show(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER);
        player.setInteracting(creature("Brawler", 1, false));
        tick(1);
        assertTrue(sent.isEmpty());
    }

    /**
     * The first tick boards, then the game's info appears. Walking puts the player on the Portal's
     * tile, so the next tick can attack it. Once no creatures are left, the third tick walks to
     * the tile of the portal picked on boarding.
     */
    @Test
    public void attacksTheNearCreatureOfSmallestPriorityElseWalksToThePortal() throws Exception {
        start(75);
        tick(1);
        sent.clear();
        show(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER);
        creature("Spinner", -16, false);
        NPC portal = creature("Portal", 3, false);
        creature("Brawler", 1, false);
        tick(2);
        client.getNpcs().clear();
        tick(1);
        // 10536 is the region of the island; the portals' tiles in it
        WorldPoint picked = Map.of(Portal.EAST, new RegionPoint(46, 33, 0, 10536),
                Portal.WEST, new RegionPoint(12, 33, 0, 10536),
                Portal.SOUTH, new RegionPoint(32, 18, 0, 10536)).get(PestControlManager.portal).toWorld();
        assertEquals(List.of(new MenuActionProcessed("Walk here", portal.getWorldLocation().toString()),
                new MenuActionProcessed(action(AttackTask.class, 1), "Portal"),
                new MenuActionProcessed("Walk here", picked.toString())), sent);
    }

    /**
     * The first tick, with no portal and no creatures, still sends a walk, which is checked by its
     * option only. After that, an ongoing interaction and then a dead Spinner each stop the
     * attack.
     */
    @Test
    public void attacksNotWhileInteractingNorADeadCreature() throws Exception {
        start(75);
        // started in a game, so no portal was picked on boarding
        PestControlManager.portal = null;
        show(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER);
        tick(1);
        assertEquals("Walk here", sent.get(0).getOption());
        sent.clear();
        NPC spinner = creature("Spinner", 1, false);
        player.setInteracting(spinner);
        tick(1);
        player.setInteracting(null);
        spinner.setDead(true);
        tick(1);
        assertTrue(sent.isEmpty());
    }
}
