// Example host: does the game client's part of loading and driving the plug-in over a small stand-in scene.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.minigame.SquirePestControl;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;
import pestcontrol.PestControlManager;

public class Example {
    public static final int POINTS = 407 << 16 | 5;

    // A new scene: the player, the three landers' gangplanks and the points widget
    public static Injector scene(int combatLevel) throws ReflectiveOperationException {
        Client client = new Client();
        Player player = new Player();
        player.setCombatLevel(combatLevel);
        player.setWorldLocation(new WorldPoint(2657, 2640, 0));
        client.setLocalPlayer(player);
        for (int gangplank : new int[]{14315, 25631, 25632}) {
            client.getObjects().add(new TileObject(gangplank, new WorldPoint(2658, 2639, 0)));
        }
        client.getWidgets().put(POINTS, new Widget(points(2)));
        Static.setClient(client);
        Static.setEventBus(new EventBus());
        return Guice.createInjector(binder -> binder.bind(EventBus.class).toInstance(Static.getEventBus()));
    }

    // The points widget's text, with the separator that the plug-in reads
    public static String points(int value) throws ReflectiveOperationException {
        Field strings = SquirePestControl.class.getDeclaredField("STRINGS");
        strings.setAccessible(true);
        return "P" + ((String[]) strings.get(null))[1] + value;
    }

    // Loads the plug-in as the client does and starts it
    public static SquirePestControl load(Injector injector) {
        SquirePestControl plugin = new SquirePestControl();
        injector.createChildInjector(binder -> binder.bind(SquirePestControl.class).toInstance(plugin), plugin)
                .injectMembers(plugin);
        injector.getInstance(PluginManager.class).startPlugin(plugin);
        return plugin;
    }

    public static void tick(int count) {
        for (int i = 0; i < count; i++) {
            Static.getEventBus().post(new GameTick());
        }
    }

    public static void main(String[] args) throws Exception {
        Injector injector = scene(Integer.parseInt(args[0]));
        SquirePestControl plugin = load(injector);
        Client client = Static.getClient();
        tick(1);
        // the game begins for a player who boarded: the lander's info, then the game's
        if (PestControlManager.portal != null) {
            client.getWidgets().put(WidgetInfo.PEST_CONTROL_BOAT_INFO.getId(), new Widget(""));
            tick(2);
            client.getWidgets().remove(WidgetInfo.PEST_CONTROL_BOAT_INFO.getId());
            client.getWidgets().put(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER.getId(), new Widget(""));
            client.getWidgets().put(POINTS, new Widget(points(5)));
            for (String name : List.of("Spinner", "Brawler", "Defiler")) {
                client.getNpcs().add(new NPC(name, new WorldPoint(2660 + client.getNpcs().size() * 3, 2630, 0),
                        List.of("Attack"), false));
            }
            tick(3);
        }
        BufferedImage image = new BufferedImage(258, 100, BufferedImage.TYPE_INT_RGB);
        injector.getInstance(OverlayManager.class).getOverlays().get(0).render(image.createGraphics());
        ImageIO.write(image, "png", new File("overlay.png"));
        injector.getInstance(PluginManager.class).stopPlugin(plugin);
    }
}
