/*
 * Keeps the task list that SquirePlugin sets and, as a bus subscriber, walks it once per game
 * tick, stopping at the first task whose run reports it acted.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Singleton;

import java.util.List;

import lombok.Setter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class TaskManager {
    /**
     * Starts empty, so a tick that arrives before any list is set does nothing.
     */
    @Setter private List<Task> tasks = List.of();

    // Runs the tasks in order until one acts
    @Subscribe
    public void onGameTick(GameTick tick) {
        for (Task task : tasks) {
            if (task.run()) {
                return;
            }
        }
    }
}
