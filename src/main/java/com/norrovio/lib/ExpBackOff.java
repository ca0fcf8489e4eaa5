package com.norrovio.lib;

import android.util.Log;

import java.io.IOException;

/**
 * Runs a task, retrying it after 1 s, 2 s and 4 s when it fails with an IOException.
 */
public abstract class ExpBackOff<T> {
    private static final int MAX_ATTEMPTS = 4;

    public abstract T task() throws IOException;

    public T execute() throws IOException, InterruptedException {
        long delay = 1000;
        for (int attempt = 1; ; attempt++) {
            try {
                return task();
            } catch (IOException e) {
                if (attempt == MAX_ATTEMPTS) {
                    throw e;
                }
                Log.d("NorroVio", "Attempt " + attempt + " failed, retrying in " + delay + " ms");
                Thread.sleep(delay);
                delay *= 2;
            }
        }
    }
}
