package com.alneto.motwonhomesh;

import android.os.Looper;

import com.alneto.motwonhomesh.net.UrlAddress;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in on loopback, reset to its seed before
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static final BackendServer server = new BackendServer();

    static {
        try {
            System.setProperty("app.server.url", server.start());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void resetBackend() {
        server.store.reset();
        assertEquals(System.getProperty("app.server.url"), UrlAddress.URL);
    }

    /** Runs the main looper until the condition holds, as replies land from the network. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }
}
