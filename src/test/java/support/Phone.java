/*
 * Test helpers drive one emulated MIDlet shared by every test in the JVM. start must run before
 * press, command or current, since those find the display through the stored midlet. Key and
 * command events go straight to the emulator's display access, and waitFor polls so tests can wait
 * for the MIDlet's own threads to change screens.
 */
package support;

import static org.junit.Assert.fail;

import java.io.InputStream;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

import com.rennolix.jbf.JBManager;

import mainPackage.CSRustInPeace;

/**
 * Starts the MIDlet once a JVM in MicroEmulator's headless device, as the tests' phone, and
 * presses its keys. It records the platform requests and the end of the MIDlet that pass through
 * the emulator.
 */
public final class Phone {

    /**
     * Soft and navigation keys use negative key codes, while number keys use their character
     * value, so KEY_5 is 53.
     */
    public static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7, KEY_5 = '5';

    /**
     * Written by the emulator wrapper in start and never cleared here, so a test must reset them
     * itself before checking them.
     */
    public static String platformRequest;
    public static boolean destroyed;

    private static CSRustInPeace midlet;

    private Phone() {
    }

    /**
     * Synchronized and guarded by the null check, so the headless emulator is launched at most
     * once, however many test classes call it.
     */
    public static synchronized CSRustInPeace start() {
        if (midlet == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "mainPackage.CSRustInPeace"});
            final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
            // The wrapper delegates to the original emulator, except that platform requests and
            // destroy notices are only recorded instead of forwarded.
            MIDletBridge.setMicroEmulator(new MicroEmulator() {
                public RecordStoreManager getRecordStoreManager() { return emulator.getRecordStoreManager(); }
                public Launcher getLauncher() { return emulator.getLauncher(); }
                public String getAppProperty(String key) { return emulator.getAppProperty(key); }
                public InputStream getResourceAsStream(String name) { return emulator.getResourceAsStream(name); }
                public void notifyDestroyed(MIDletContext context) { destroyed = true; }
                public void destroyMIDletContext(MIDletContext context) { emulator.destroyMIDletContext(context); }
                public int checkPermission(String permission) { return emulator.checkPermission(permission); }
                public boolean platformRequest(String url) { platformRequest = url; return false; }
            });
            midlet = (CSRustInPeace) JBManager.getInstance().midlet;
        }
        return midlet;
    }

    /**
     * A release follows each press, so the key counts as one full tap.
     */
    public static void press(int keyCode) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(keyCode);
    }

    /** The command that a user picks on the current screen. */
    public static void command(Command command) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(command, current());
    }

    public static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /**
     * Polls every 20 ms for up to 20 seconds. On timeout, fail throws and ends the test with the
     * named wait.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
