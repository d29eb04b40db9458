// Stand-in for the host client's plug-in manager: starts and stops a plug-in.
package net.runelite.client.plugins;

import com.google.inject.Inject;
import net.runelite.client.eventbus.EventBus;

public class PluginManager {
    @Inject private EventBus eventBus;

    public void startPlugin(Plugin plugin) {
        plugin.startUp();
        eventBus.register(plugin);
    }

    public void stopPlugin(Plugin plugin) {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
