// Server API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.*;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, currentTick + delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    /**
     * Time advances only when tick is called, not on its own.
     */
    public void tick() {
        currentTick++;
        tasks.removeIf(task -> task.cancelled);
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (!task.cancelled && currentTick >= task.nextTick) {
                task.nextTick = currentTick + task.period;
                task.task.run();
            }
        }
    }
}
