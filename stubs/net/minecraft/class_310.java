package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the game's client (class_310): its player, world, options, window, screen and task queue. */
public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    private final class_1041 window = new class_1041(480, 270);
    private final List<Runnable> tasks = new ArrayList<>();
    public class_437 currentScreen;
    public boolean paused;
    public boolean integratedServerRunning;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Queues a task for the client thread; queued tasks run at the start of the next client tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
    }

    public boolean method_1493() {
        return paused;
    }

    public boolean method_1542() {
        return integratedServerRunning;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(window.method_4486(), window.method_4502());
    }

    public class_1041 method_22683() {
        return window;
    }
}
