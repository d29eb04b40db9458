// Stand-in for the bot API's widget look-up: the client's shown widgets, null when not shown.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets {
    public static Widget get(int group, int child) {
        return Static.getClient().getWidgets().get(group << 16 | child);
    }

    public static Widget get(WidgetInfo info) {
        return Static.getClient().getWidgets().get(info.getId());
    }
}
