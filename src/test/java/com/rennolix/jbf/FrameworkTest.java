/*
 * Drives the framework by key presses on the running MIDlet and checks the menu settings, the text
 * image cache, the more games request, the key code mapping and exit. Tests run in name order on
 * one MIDlet, and each starts where the previous one left the menu; z_ has to run last because it
 * ends the MIDlet.
 */
package com.rennolix.jbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.rennolix.jbf.menu.JBMainMenuCanvas;
import com.rennolix.jbf.util.KeyCodeAdapter;
import com.rennolix.jbf.util.MusicPlayer;

/**
 * The framework's menus, settings, text images and keys, driven through the main menu; exit last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FrameworkTest {

    private static final JBMIDlet midlet = start();

    /**
     * Casts the current displayable to the main menu canvas, so it throws a ClassCastException
     * while any other screen is shown.
     */
    private static String node() {
        return ((JBMainMenuCanvas) current()).getCurrentNode().getId();
    }

    @Test
    public void a_aSettingStepsToItsNextValueAndIsKeptInTheRecordStore() {
        waitFor("the main menu", () -> current() instanceof JBMainMenuCanvas);
        press(DOWN);
        press(FIRE);
        waitFor("the settings", () -> node().equals("M3"));
        assertEquals("HIGH", JBManager.getInstance().menuSettings.get("M3-volume"));
        press(FIRE);
        waitFor("the next volume", () -> "MEDIUM".equals(JBManager.getInstance().menuSettings.get("M3-volume")));
        // A new JBSettings over the jbf-menu store reads MEDIUM too, showing that the value was
        // saved and not only held in memory.
        assertEquals("MEDIUM", new JBSettings("jbf-menu").get("M3-volume"));
        press(RIGHT_SOFT);
        waitFor("the main menu", () -> node().equals("M0"));
        // A second RIGHT_SOFT on M0 must leave the menu at M0.
        press(RIGHT_SOFT);
        assertEquals("M0", node());
    }

    @Test
    public void b_clearTextImagesDrawsTheTextAgain() {
        // The same text and font give the same Image until a clearti action empties the cache,
        // after which a new Image is drawn.
        Image first = JBManager.getInstance().getTextImage("Lvl 1", "font-score");
        assertSame(first, JBManager.getInstance().getTextImage("Lvl 1", "font-score"));
        JBManager.getInstance().handleEvent(new JBAction(this, "clearti"));
        assertNotSame(first, JBManager.getInstance().getTextImage("Lvl 1", "font-score"));
    }

    @Test
    public void c_moreGamesAsksThePlatformForTheMoreGamesPage() {
        // Three DOWNs from M0 reach the more games item, and its request must carry the MIDlet's
        // more games base.
        press(DOWN);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        waitFor("the platform request", () -> platformRequest != null);
        assertEquals(midlet.getMoreGamesBase(), platformRequest);
    }

    @Test
    public void d_theSoftKeysBecomeTheFrameworkCodes() {
        // The left and right soft keys map to -201 and -202, while other keys such as KEY_5 pass
        // through unchanged.
        assertEquals(-201, KeyCodeAdapter.getInstance().adoptKeyCode(LEFT_SOFT));
        assertEquals(-202, KeyCodeAdapter.getInstance().adoptKeyCode(RIGHT_SOFT));
        assertEquals(KEY_5, KeyCodeAdapter.getInstance().adoptKeyCode(KEY_5));
    }

    @Test
    public void z_exitClosesTheMusicAndEndsTheMidlet() {
        // Music is started first, so the test can show that exit stops it; a single DOWN from
        // where c_ left the cursor reaches exit.
        MusicPlayer.getInstance().open();
        MusicPlayer.getInstance().playMusic();
        press(DOWN);
        press(FIRE);
        waitFor("the end of the MIDlet", () -> destroyed);
        assertFalse(MusicPlayer.getInstance().isPlaying());
    }
}
