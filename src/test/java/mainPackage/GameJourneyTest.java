/*
 * Plays the game through the emulated phone in one ordered run, from the main menu through a new
 * game, a pause and a restart, the end of a level and game over to the last boss. Tests run in
 * name order on one MIDlet and rely on the screen and static state the previous test left, so the
 * later ones cannot run alone. Helpers wrap the recurring moves: getting past the story or summary
 * screen, bringing a boss down and stepping autofire in the settings.
 */
package mainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.menu.JBMainMenuCanvas;
import com.rennolix.jbf.util.MusicPlayer;

import domainPackage.BossPlane;
import domainPackage.UserPlane;

/**
 * The game as a player meets it, step by step, in order: the menus, a new game through the sound
 * check and the story, pause, restart, a level to its end, game over, and the last level.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJourneyTest {

    private static final CSRustInPeace midlet = start();

    private static String node() {
        return ((JBMainMenuCanvas) current()).getCurrentNode().getId();
    }

    /** Presses any key on the story or the mission summary until the game is shown again. */
    private static void passLevelCompleteCanvas() {
        waitFor("the story or summary", () -> current() instanceof LevelCompleteCanvas);
        // A key is pressed every 300 ms while the story or summary shows, since it may take more
        // than one press and some time to go; the game canvas must follow.
        while (current() instanceof LevelCompleteCanvas) {
            press(KEY_5);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(current() == CSRustInPeace.mainCanvas);
    }

    /** Moves on to the level's boss screen, then brings the boss down with the fire key held under it. */
    private static void bringTheBossDown(int bossScreen) {
        GameController controller = GameController.getInstance();
        // Jumping to bossScreen brings on the level's boss, and cutting its defence to 1 lets one
        // shot down it.
        EnviromentGenerator.getInstance().setCurrentScreen(bossScreen);
        waitFor("the boss", () -> controller.bossPlaneList.getNoItems() == 1);
        BossPlane boss = controller.bossPlaneList.retrieveBossUnit(0);
        boss.setDefense(1);
        // The player is moved to the boss's horizontal centre, so its shots line up with the boss.
        UserPlane.getInstance().getLocation().setX(boss.getLocation().getX() + boss.getLocation().getWidth() / 2);
        // Screen 11 lies past the level's last screen, as in c_, where it brings on the boss's
        // time.
        EnviromentGenerator.getInstance().setCurrentScreen(11);
        DisplayAccess keys = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // FIRE is held down through the display access instead of being pressed once, so shots
        // keep coming until the boss is gone.
        keys.keyPressed(FIRE);
        waitFor("the boss hit down", () -> controller.bossPlaneList.getNoItems() == 0);
        keys.keyReleased(FIRE);
    }

    /**
     * From the menu shown, picks Settings, its settingsItem'th item, steps autofire to its next
     * value, and goes back.
     */
    private static void stepAutofire(int settingsItem, String value) {
        // The menu id is kept to check the return to the same menu, main or pause.
        String menu = node();
        for (int i = 0; i < settingsItem; i++) {
            press(DOWN);
        }
        press(FIRE);
        waitFor("the settings", () -> node().equals("M3"));
        // Two DOWNs in the settings reach autofire, and FIRE steps it to its next value.
        press(DOWN);
        press(DOWN);
        press(FIRE);
        waitFor("autofire " + value, () -> value.equals(JBManager.getInstance().menuSettings.get("M3-autofire")));
        press(RIGHT_SOFT);
        waitFor("back in " + menu, () -> node().equals(menu));
    }

    @Test
    public void a_startShowsTheMainMenu() {
        waitFor("the main menu", () -> current() instanceof JBMainMenuCanvas);
        assertEquals("M0", node());
    }

    /** The phone pauses the MIDlet, as for a call, and then starts it again. */
    private static void phonePausesAndResumes() throws Exception {
        // Calls pauseApp and then startApp through MIDletAccess, as the phone does around a call.
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        access.pauseApp();
        access.startApp();
    }

    @Test
    public void a_thePhonesPauseAndResumeInTheMenusKeepTheMenuShown() throws Exception {
        // The same canvas object must still show node M3 after the resume.
        JBMainMenuCanvas menu = (JBMainMenuCanvas) current();
        press(DOWN);
        press(FIRE);
        waitFor("the settings", () -> node().equals("M3"));
        phonePausesAndResumes();
        assertTrue(current() == menu);
        assertEquals("M3", node());
        press(RIGHT_SOFT);
        waitFor("the main menu", () -> node().equals("M0"));
    }

    @Test
    public void b_newGameAsksForSoundThenTellsTheStoryThenPlays() {
        // FIRE on M0 starts a new game at the sound check, and LEFT_SOFT answers it, after which
        // music must be playing once the story is passed.
        press(FIRE);
        waitFor("the sound check", () -> current() instanceof SoundCheckScreen);
        assertTrue(midlet.getJbGameCanvas() == CSRustInPeace.mainCanvas);
        press(LEFT_SOFT);
        passLevelCompleteCanvas();
        assertTrue(MusicPlayer.getInstance().isPlaying());
        assertFalse(MainCanvas.startScreen);
        // Play must have begun: the start screen is off, playerLock is set and tile row 0 of the
        // ground moves.
        assertTrue(MainCanvas.playerLock);
        waitFor("the ground to scroll", () -> EnviromentGenerator.getInstance().getTileY(0) > 0);
        assertTrue(UserPlane.getInstance().getUnitSprite().isVisible());
    }

    @Test
    public void c_thePhonesResumeShowsThePauseMenuWhichChangesSettingsAndResumes() throws Exception {
        // Resuming during play shows the pause menu P0 instead of the game; autofire takes two
        // DOWNs to reach in the pause menu but one in the main menu, hence stepAutofire(2, ...)
        // here and (1, ...) in f_ and h_.
        phonePausesAndResumes();
        waitFor("the pause menu", () -> current() instanceof JBMainMenuCanvas && node().equals("P0"));
        assertTrue(CSRustInPeace.pauseApp);
        stepAutofire(2, "ON");
        // FIRE on P0 resumes the game, clearing pauseApp and leaving autofire on.
        press(FIRE);
        waitFor("the game again", () -> current() == CSRustInPeace.mainCanvas);
        assertFalse(CSRustInPeace.pauseApp);
        assertTrue(MainCanvas.autoFireTime);
    }

    @Test
    public void c_restartWithTheBossUpBeginsTheFirstLevelAfresh() {
        // Screen 10 brings the boss on and screen 11 its time, so the restart, DOWN then FIRE in
        // the pause menu, happens mid-fight.
        EnviromentGenerator.getInstance().setCurrentScreen(10);
        waitFor("the boss", () -> GameController.getInstance().bossPlaneList.getNoItems() == 1);
        EnviromentGenerator.getInstance().setCurrentScreen(11);
        waitFor("the boss's time", () -> LevelCreator.bossTime);
        press(RIGHT_SOFT);
        waitFor("the pause menu", () -> current() instanceof JBMainMenuCanvas);
        press(DOWN);
        press(FIRE);
        passLevelCompleteCanvas();
        // After the restart the background must scroll again, at level 0 with the star board
        // built.
        int y = EnviromentGenerator.getInstance().backgroundBoard.getY();
        waitFor("the background to scroll", () -> EnviromentGenerator.getInstance().backgroundBoard.getY() != y);
        assertTrue(current() == CSRustInPeace.mainCanvas);
        assertEquals(0, LevelCreator.getCurrentLevel());
        assertTrue(EnviromentGenerator.getInstance().starBoard != null);
    }

    @Test
    public void d_theBossComesAndGoesAndTheNextLevelBegins() {
        // Screen 10 is the first level's boss screen; downing the boss scores, the summary shows
        // with the level already at 1, and the next level opens at screen 0 with bossDead cleared.
        bringTheBossDown(10);
        assertTrue(CollisionHandler.getInstance().scorePoint > 0);
        waitFor("the mission summary", () -> current() instanceof LevelCompleteCanvas);
        assertEquals(1, LevelCreator.getCurrentLevel());
        passLevelCompleteCanvas();
        assertEquals(0, EnviromentGenerator.getInstance().getCurrentScreen());
        assertFalse(MainCanvas.bossDead);
    }

    @Test
    public void e_gameOverSavesTheScoreAndShowsTheMenus() {
        // Setting userDead ends the running game; the score must be saved under score:myscore and
        // startApp cleared.
        CollisionHandler.getInstance().scorePoint = 1234;
        CollisionHandler.getInstance().userDead = true;
        waitFor("the main menu", () -> current() instanceof JBMainMenuCanvas);
        assertEquals("M0", node());
        assertEquals("1234", JBManager.getInstance().gameSettings.get("score:myscore"));
        assertFalse(midlet.startApp);
    }

    @Test
    public void f_autofireTurnedOffInTheMainMenuIsOffInTheNewGame() {
        // Autofire is still ON from c_; turned off in the main menu, it must be off in the new
        // game, which starts with a score of 0.
        assertTrue(MainCanvas.autoFireTime);
        stepAutofire(1, "OFF");
        press(FIRE);
        passLevelCompleteCanvas();
        assertEquals(0, CollisionHandler.getInstance().scorePoint);
        assertFalse(MainCanvas.autoFireTime);
    }

    @Test
    public void g_theLastBossDownEndsTheGame() {
        // Level 7 is made current so that its boss, on screen 9, is the last one and downing it
        // returns to the main menu.
        LevelCreator.setCurrentLevel(7);
        bringTheBossDown(9);
        waitFor("the main menu", () -> current() instanceof JBMainMenuCanvas);
        assertEquals("M0", node());
        // Left set, the next game would take it for a boss down before its story.
        assertFalse(MainCanvas.bossDead);
    }

    @Test
    public void h_theNextNewGameTellsTheStoryFiresWithAutofireAndTheMainMenuEndsIt() {
        // The new game tells the story again with startScreen set and opens at level 0 with the
        // star and ground boards built, and with autofire ON shots appear with no key held.
        stepAutofire(1, "ON");
        press(FIRE);
        waitFor("the story", () -> current() instanceof LevelCompleteCanvas);
        assertTrue(MainCanvas.startScreen);
        passLevelCompleteCanvas();
        assertEquals(0, LevelCreator.getCurrentLevel());
        assertTrue(EnviromentGenerator.getInstance().starBoard != null);
        assertTrue(EnviromentGenerator.getInstance().groundUnitBoard != null);
        waitFor("the player's shots with no key pressed", () -> GameController.getInstance().UserFireList.getNoItems() > 0);
        press(RIGHT_SOFT);
        waitFor("the pause menu", () -> current() instanceof JBMainMenuCanvas);
        // Two UPs in the pause menu reach the item that returns to the main menu, which must clear
        // startApp and the background board.
        press(UP);
        press(UP);
        press(FIRE);
        waitFor("the main menu", () -> node().equals("M0"));
        assertFalse(midlet.startApp);
        assertTrue(EnviromentGenerator.getInstance().backgroundBoard == null);
    }
}
