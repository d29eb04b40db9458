package gg.normetro.client.plugins.fw;

// One step of a plug-in, run on each game tick
public abstract class Task {
    // true when it acted this tick
    public abstract boolean run();
}
