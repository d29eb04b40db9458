// Stand-in for the host client's interface widget.
package net.runelite.api.widgets;

import lombok.Value;

@Value
public class Widget {
    String text;
}
