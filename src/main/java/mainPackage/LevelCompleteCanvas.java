/*
 * Full-screen interlude shown either as the two-page opening story, while MainCanvas.startScreen
 * is set, or as a level-complete summary with level number and score. Construction renders all
 * text to images, loads a portrait strip that a static Timer steps every 120 ms, and starts a
 * thread that repaints every 50 ms and re-arms key input every 15 ticks. The first key press moves
 * stage from 0 to 1; the second rebuilds MainCanvas's layers, and passDeterminedLevel then resets
 * the shared game flags and shows CSRustInPeace.mainCanvas, after which finished ends the thread.
 * Portrait image, sprite and timer are static so clearAnimImages can free them from the MIDlet's
 * pause path.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.ExplosionBossTimer;
import applicationPackage.LevelCreator;

import com.rennolix.jbf.JBManager;

import domainPackage.BossPlane;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class LevelCompleteCanvas extends GameCanvas
implements Runnable
{

    private CSRustInPeace midlet;
    private Thread thread;
    private static Image portraitImage = null;
    private static Sprite portraitSprite = null;
    /**
     * Replaced by each initializeLevelCompleteImages call and stopped by clearAnimImages.
     */
    private static Timer timer = null;
    /**
     * Set while keyPressed sleeps and rebuilds, so a press arriving meanwhile is dropped.
     */
    private boolean busy;
    /**
     * Cleared by each accepted press and set again by run() every 15 ticks, so presses closer than
     * about 750 ms apart are ignored.
     */
    private boolean keyReady;
    /**
     * Set only after the final press; run() checks it at the top of each loop and exits.
     */
    private boolean finished;
    private int tick;
    /**
     * 0 shows the first page, 1 the second; passDeterminedLevel sets it back to 0.
     */
    private int stage;

    private Image storyLine1;
    private Image storyLine2;
    private Image storyLine3;
    private Image storyLine4;
    private Image storyLine5;
    private Image storyLine6;
    private Image storyLine7;
    private Image missionText;
    private Image putGraveText;
    private Image nextWaveText;
    private Image continueText;
    private Image scoreText;

    public LevelCompleteCanvas(CSRustInPeace inMIDlet, boolean setVolume)
    {
        // false leaves key events unsuppressed, so keyPressed is still called for this GameCanvas.
        super(false);
        setFullScreenMode(true);
        midlet = inMIDlet;
        finished = false;
        busy = false;
        keyReady = true;
        stage = 0;
        tick = 0;
        initializeLevelCompleteImages();
        // The thread starts at construction, so repainting and key re-arming begin before this
        // canvas is even shown.
        start();
    }

    public void start()
    {
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Blocks until run() returns, which happens only after the second key press sets finished.
     */
    public void joinThread()
    {
        try
        {
            thread.join();
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    public void initializeLevelCompleteImages()
    {
        storyLine1 = JBManager.getInstance().getTextImage(Constants.stringStartImage1, Constants.stringFontOyun);
        storyLine2 = JBManager.getInstance().getTextImage(Constants.stringStartImage2, Constants.stringFontOyun);
        storyLine3 = JBManager.getInstance().getTextImage(Constants.stringStartImage3, Constants.stringFontOyun);
        storyLine4 = JBManager.getInstance().getTextImage(Constants.stringStartImage4, Constants.stringFontOyun);
        storyLine5 = JBManager.getInstance().getTextImage(Constants.stringStartImage5, Constants.stringFontOyun);
        storyLine6 = JBManager.getInstance().getTextImage(Constants.stringStartImage6, Constants.stringFontOyun);
        storyLine7 = JBManager.getInstance().getTextImage(Constants.stringStartImage7, Constants.stringFontOyun);
        putGraveText = JBManager.getInstance().getTextImage(Constants.stringPressAnyKey1, Constants.stringFontOyun);
        nextWaveText = JBManager.getInstance().getTextImage(Constants.stringPressAnyKey2, Constants.stringFontOyun);
        continueText = JBManager.getInstance().getTextImage(Constants.stringPressAnyKey3, Constants.stringFontOyun);
        // Level number and score are read once here; later changes are not shown, since these
        // images are not rebuilt.
        missionText = JBManager.getInstance().getTextImage(Constants.stringLevelPass1+LevelCreator.getCurrentLevel() + Constants.stringLevelPass2, Constants.stringFontOyun);
        scoreText = JBManager.getInstance().getTextImage(Constants.stringTotalScore1 + CollisionHandler.getInstance().scorePoint  +Constants.stringTotalScore2, Constants.stringFontOyun);
        try
        {
            portraitImage = Image.createImage(Constants.portraitAnimation);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        // Frame width is the strip width divided by Constants.portraitAnimationCount.
        portraitSprite = new Sprite(portraitImage, portraitImage.getWidth() / Constants.portraitAnimationCount, portraitImage.getHeight());
        portraitSprite.setFrameSequence(Constants.portraitSequence);
        portraitSprite.setFrame(0);
        // Animates the portrait frames.
        (timer = new Timer()).schedule(new TimerTask()
        {
            // Reads the sprite through the getter each time, so once clearAnimImages nulls it,
            // later runs do nothing.
            public void run()
            {
                Sprite portrait = getPortraitSprite();
                if(portrait != null)
                    portrait.nextFrame();
            }
        }, 0L, 120L);
        // Places the portrait 80 px above the top edge of the first text row, which sits at 160
        // minus half of storyLine1's height.
        portraitSprite.setPosition(120 - portraitImage.getWidth() / 8, (160 - storyLine1.getHeight() / 2) - 80);
    }

    public void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if(portraitSprite != null)
            portraitSprite.paint(g);
        if(MainCanvas.startScreen && stage == 0)
        {
            // Text rows share a left edge taken from storyLine1's width and are 20 px apart, with
            // the prompt 100 px below the first. Example: storyLine1 200 wide and 16 tall puts the
            // left edge at 20 and rows at y 152, 172 and 192, with the prompt at 252.
            g.drawImage(storyLine1, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(storyLine2, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 20, Graphics.TOP | Graphics.LEFT);
            g.drawImage(storyLine3, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 40, Graphics.TOP | Graphics.LEFT);

            g.drawImage(continueText, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 100, Graphics.TOP | Graphics.LEFT);
        } else
        if(MainCanvas.startScreen && stage == 1)
        {
            g.drawImage(storyLine4, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(storyLine5, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 20, Graphics.TOP | Graphics.LEFT);
            g.drawImage(storyLine6, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 40, Graphics.TOP | Graphics.LEFT);
            g.drawImage(storyLine7, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 60, Graphics.TOP | Graphics.LEFT);

            // Unlike the other rows, this prompt is centred on its own width and height.
            g.drawImage(putGraveText, 120 - putGraveText.getWidth() / 2, 160 - putGraveText.getHeight() / 2 + 100, Graphics.TOP | Graphics.LEFT);
        } else
        if(!MainCanvas.startScreen)
        {
            g.drawImage(missionText, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(scoreText, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 40, Graphics.TOP | Graphics.LEFT);
            g.drawImage(nextWaveText, 120 - storyLine1.getWidth() / 2, 160 - storyLine1.getHeight() / 2 + 80, Graphics.TOP | Graphics.LEFT);
        }
        // A garbage collection is requested on every repaint, that is about every 50 ms.
        Runtime.getRuntime().gc();
    }

    public void passDeterminedLevel()
    {
        MainCanvas.bossDead = false;
        MainCanvas.sameLevel = false;
        // startScreen is read before it is cleared below, so currentLevel resets to 0 only when
        // leaving the opening story.
        if(MainCanvas.startScreen)
            MainCanvas.currentLevel = 0;
        if(portraitImage != null)
            clearAnimImages();
        MainCanvas.startScreen = false;
        MainCanvas.restartGame = false;
        ExplosionBossTimer.explosionFinished = false;
        ExplosionBossTimer.explosionStarted = false;
        CollisionHandler.getInstance().userDead = false;
        // The display goes back to the single shared game canvas rather than to a new one.
        Display.getDisplay(midlet).setCurrent(CSRustInPeace.mainCanvas);
        stage = 0;
        MainCanvas.playerLockCounter = 0;
        MainCanvas.playerLock = true;
        BossPlane.movementType = 0;
    }

    /**
     * Static so the MIDlet's pause handler can call it without an instance.
     */
    public static void clearAnimImages()
    {
        portraitImage = null;
        portraitSprite = null;
        // The timer exists once a canvas has been made: a pause before the first game has none.
        if(timer != null)
            timer.cancel();
    }

    protected void keyPressed(int keyCode)
    {
        // keyReady is checked and cleared before busy, so a press made while busy still uses up
        // the key window.
        if(!keyReady)
            return;
        keyReady = false;
        if(busy)
            return;
        if(stage == 0)
        {
            busy = true;
            try
            {
                // The one-second sleep blocks the thread delivering the key event for that time.
                Thread.sleep(1000L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            stage++;
            busy = false;
        } else
        if(stage == 1)
        {
            busy = true;
            CSRustInPeace.mainCanvas.clearLayers();
            try
            {
                // Waits 1000 ms plus MainCanvas.clearLayersTime after clearLayers before building
                // boards and layers, and 1000 ms plus createLayersTime after createLayers.
                Thread.sleep(1000L + MainCanvas.clearLayersTime);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            // Star and ground-unit boards are built only when leaving the opening story;
            // level-to-level transitions skip this.
            if(MainCanvas.startScreen)
            {
                Runtime.getRuntime().gc();
                EnviromentGenerator.getInstance().createStarBoards();
                EnviromentGenerator.getInstance().createGroundUnitBoards();
            }
            CSRustInPeace.mainCanvas.createLayers();
            try
            {
                Thread.sleep(1000L + MainCanvas.createLayersTime);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            passDeterminedLevel();
            // Set after passDeterminedLevel, so run() stops only once the display has been
            // switched.
            finished = true;
            busy = false;
        }
    }

    public void run()
    {
        do
        {
            if(finished)
                break;
            try
            {
                Thread.sleep(50L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            // Example: ticks 15, 30, 45 re-arm keys, one every 15 × 50 ms = 750 ms.
            tick++;
            if(tick % 15 == 0)
                keyReady = true;
            repaint();
        } while(true);
    }

    /**
     * Package-private accessor used by the portrait timer task.
     */
    static Sprite getPortraitSprite()
    {
        return portraitSprite;
    }

}
