/*
 * Gives each plug-in its start and stop sequence. On start, Guice builds an instance of every
 * class that tasks() lists. That list goes to the TaskManager, which is then registered on the
 * event bus so game ticks reach it, and only after that is onStart called. On stop, the manager is
 * unregistered before onStop, so ticks stop reaching the tasks before the subclass tears down.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.Arrays;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;

// Base of the plug-ins: runs their tasks on each game tick while started
public abstract class SquirePlugin extends Plugin {
    @Inject private Injector injector;
    @Inject private EventBus eventBus;
    @Inject private PluginManager pluginManager;
    @Inject private TaskManager taskManager;

    @Setter @Getter private boolean paintDisabled;

    @Override
    protected void startUp() {
        // Building through the injector fills each task's own @Inject fields, and a listed class
        // that is not a Task fails the cast here during startUp.
        taskManager.setTasks(Arrays.stream(tasks())
                .map(type -> (Task) injector.getInstance(type))
                .collect(Collectors.toList()));
        // The list is set before registering, so the first tick the manager receives already sees
        // every task.
        eventBus.register(taskManager);
        onStart();
    }

    @Override
    protected void shutDown() {
        // The task list stays set in the manager after unregistering; the next startUp replaces
        // it.
        eventBus.unregister(taskManager);
        onStop();
    }

    // Stops the run as the host stops a plug-in
    public void forceStop() {
        pluginManager.stopPlugin(this);
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();
}
