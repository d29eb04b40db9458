// Stand-in for the host client's overlay positions.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    TOP_LEFT
}
