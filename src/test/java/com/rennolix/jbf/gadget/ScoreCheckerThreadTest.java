/*
 * Runs the main menu's high scores item against a score server started as a separate Java process
 * listening on localhost port 8642. submit saves a score, enters a name and returns the lines the
 * menu node then shows. a_ needs the server up and b_ stops it, so the name order of the tests
 * matters.
 */
package com.rennolix.jbf.gadget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.menu.JBMainMenuCanvas;

/**
 * The high scores item against the score server stand-in of stubs/, started here on the port of
 * the game's config.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoreCheckerThreadTest {

    private static Process server;

    @BeforeClass
    public static void startServer() throws IOException {
        start();
        // The source file is compiled and run by the java launcher, which takes time, so the wait
        // below keeps connecting until the port accepts.
        server = new ProcessBuilder("java", "stubs/ScoreServer.java").inheritIO().start();
        waitFor("the score server", () -> {
            try (Socket socket = new Socket("localhost", 8642)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        // Ends the process even when a test fails before b_ stops it.
        server.destroy();
    }

    private static Vector lines() {
        return ((JBMainMenuCanvas) current()).getCurrentNode().getLines();
    }

    /** A game ended with score; its player asks for the high scores under name. */
    private static Vector submit(String name, String score) {
        // The score the check will send is saved as a finished game would save it.
        JBManager.getInstance().gameSettings.putAndSave("score:myscore", score);
        waitFor("the main menu", () -> current() instanceof JBMainMenuCanvas);
        // Two DOWNs from M0 reach the high scores item, which asks for a name on a Form before
        // checking.
        press(DOWN);
        press(DOWN);
        press(FIRE);
        waitFor("the name entry", () -> current() instanceof Form);
        ((TextField) ((Form) current()).get(0)).setString(name);
        command(new Command("OK", Command.OK, 1));
        // The node holds the previous answer until the check thread starts, so the wait is for this one.
        waitFor("the answer", () -> current() instanceof JBMainMenuCanvas
                && (lines().contains(name + " " + score) || lines().contains("Score check failed.")));
        // The lines are read before RIGHT_SOFT leaves the node.
        Vector lines = lines();
        press(RIGHT_SOFT);
        return lines;
    }

    @Test
    public void a_twoPlayersScoresComeBackInScoreOrder() {
        submit("ann", "50");
        Vector table = submit("bob b", "120");
        // The last name entered is kept under score:myname, and the higher score of 120 must be
        // listed above 50.
        assertEquals("bob b", JBManager.getInstance().gameSettings.get("score:myname"));
        assertTrue(table.indexOf("bob b 120") < table.indexOf("ann 50"));
    }

    @Test
    public void b_aServerThatCannotBeReachedLeavesAMessageAndTheMenuGoesOn() throws InterruptedException {
        server.destroy();
        // Waiting for the process to end makes sure the port is closed, so the node shows nothing
        // but the failure line and the menu must still return to M0.
        server.waitFor();
        assertEquals("[Score check failed.]", submit("ann", "70").toString());
        waitFor("the main menu", () -> ((JBMainMenuCanvas) current()).getCurrentNode().getId().equals("M0"));
    }
}
