// Stand-in for the host client's settings marker interface.
package net.runelite.client.config;

public interface Config {
}
