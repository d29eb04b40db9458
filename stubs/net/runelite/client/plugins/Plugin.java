// Stand-in for the host client's plug-in base: a Guice module started and stopped by the PluginManager.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() {
    }

    protected void shutDown() {
    }
}
