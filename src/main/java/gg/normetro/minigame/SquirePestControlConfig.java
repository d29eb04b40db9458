/*
 * Settings interface of the Pest Control plug-in, declaring no settings of its own.
 */
package gg.normetro.minigame;

import net.runelite.client.config.Config;

public interface SquirePestControlConfig extends Config {
}
