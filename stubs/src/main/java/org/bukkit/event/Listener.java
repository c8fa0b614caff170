// Stand-in: a holder of event handlers on the stand-in server.
package org.bukkit.event;

public interface Listener {
}
