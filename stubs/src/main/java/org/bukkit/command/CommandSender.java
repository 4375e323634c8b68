// Server API stand-in.
package org.bukkit.command;

import net.kyori.adventure.text.*;

public interface CommandSender {

    void sendMessage(Component message);
}
