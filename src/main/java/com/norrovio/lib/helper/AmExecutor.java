package com.norrovio.lib.helper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The library's own background executor, shared by its network and database tasks. One thread, so
 * tasks run in order and two batch syncs never send the same queued events.
 */
public class AmExecutor {

    public static class Wrapper {
        public static final Executor executor = Executors.newSingleThreadExecutor();
    }
}
