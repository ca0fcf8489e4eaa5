package com.norrovio.lib.helper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The library's own background executor, shared by its network and database tasks.
 */
public class AmExecutor {

    public static class Wrapper {
        public static final Executor executor = Executors.newFixedThreadPool(2);
    }
}
