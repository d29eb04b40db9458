// Stand-in for the host client's overlay panel: draws the title and rows as text, then empties the panel.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Setter;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

public class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    @Setter private OverlayPosition position;

    /**
     * This stub writes each child as plain text 16 pixels apart and ignores colours, unlike
     * RuneLite, whose panel paints a background and laid-out components.
     */
    public Dimension render(Graphics2D graphics) {
        int y = 0;
        for (Object child : panelComponent.getChildren()) {
            String text = child instanceof LineComponent line
                    ? Objects.toString(line.getLeft(), "") + " " + Objects.toString(line.getRight(), "")
                    : Objects.toString(((TitleComponent) child).getText(), "");
            graphics.drawString(text, 4, y += 16);
        }
        panelComponent.getChildren().clear();
        return new Dimension(panelComponent.getPreferredSize().width, y);
    }
}
