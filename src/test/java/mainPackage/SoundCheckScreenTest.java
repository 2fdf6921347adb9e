/*
 * Checks that the answer on the sound check screen decides the music: each case shows a new screen
 * on the one shared MIDlet, presses a key, waits for the level-complete canvas and reads the music
 * player's state.
 */
package mainPackage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import org.junit.Test;

import com.rennolix.jbf.util.MusicPlayer;

public class SoundCheckScreenTest {

    private static final CSRustInPeace midlet = start();

    private static void answer(int key) {
        SoundCheckScreen screen = new SoundCheckScreen(midlet);
        screen.show();
        waitFor("the sound check", () -> current() == screen);
        press(key);
        waitFor("the story", () -> current() instanceof LevelCompleteCanvas);
    }

    @Test
    public void yesPlaysTheMusic() {
        answer(LEFT_SOFT);
        assertTrue(MusicPlayer.getInstance().isPlaying());
    }

    @Test
    public void noAndAnyOtherKeyCloseTheMusic() {
        // The music is started before each key, so a stopped player shows that the key closed it.
        for (int key : new int[] {RIGHT_SOFT, KEY_5}) {
            MusicPlayer.getInstance().open();
            MusicPlayer.getInstance().playMusic();
            answer(key);
            assertFalse(MusicPlayer.getInstance().isPlaying());
        }
    }
}
