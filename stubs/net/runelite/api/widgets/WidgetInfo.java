// Stand-in for the host client's widget ids (group << 16 | child); the numbers are the stand-in's own.
package net.runelite.api.widgets;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum WidgetInfo {
    PEST_CONTROL_BOAT_INFO(407 << 16 | 1),
    PEST_CONTROL_KNIGHT_INFO_CONTAINER(408 << 16 | 1);

    private final int id;
}
