// Stand-in for the host client's overlay panel contents.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class PanelComponent {
    private final List<Object> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension();
}
