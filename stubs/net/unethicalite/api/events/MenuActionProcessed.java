// Stand-in for the bot API's event for a menu action it sent.
package net.unethicalite.api.events;

import lombok.Value;

@Value
public class MenuActionProcessed {
    String option;
    String target;
}
