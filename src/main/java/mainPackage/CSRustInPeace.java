/*
 * MIDlet lifecycle overrides for the JBMIDlet framework. prepareGame builds images, boards and
 * level 0 state and then creates MainCanvas, handing it to the framework as gameCanvas. pauseGame
 * frees images and stops music, setupMessage applies the menu settings and then either resumes or
 * rebuilds the game from scratch, and resetGame tears the canvas and images down. The static
 * mainCanvas is shared with LevelCompleteCanvas, which switches the display back to it, and
 * pauseApp is a static flag raised while paused.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBMIDlet;
import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.util.MusicPlayer;

import domainPackage.UserPlane;

public class CSRustInPeace extends JBMIDlet
{
    /**
     * Static so other screens reach it as CSRustInPeace.mainCanvas; it is assigned only in
     * prepareGame, so the restart branch of setupMessage and resetGame rely on prepareGame having
     * run.
     */
    static MainCanvas mainCanvas;
    public boolean startApp;
    public static boolean pauseApp;

    public CSRustInPeace()
    {
        startApp = true;
        pauseApp = false;
    }

    /**
     * Domain images, boards, cleared indexes, level 0 and a resurrected plane are all in place
     * before MainCanvas is built. If its constructor throws, the trace is printed and mainCanvas
     * and gameCanvas keep their earlier values.
     */
    protected final void prepareGame()
    {
        startApp = true;
        pauseApp = false;
        GameController.getInstance().createDomainImages();
        EnviromentGenerator.getInstance().createBackGroundBoards();
        EnviromentGenerator.getInstance().clearEnviromentIndexes();
        CollisionHandler.getInstance().clearCollisionHandlerIndexes();
        LevelCreator.setCurrentLevel(0);
        UserPlane.getInstance().planeResurrect();
        try
        {
            mainCanvas = new MainCanvas(this);
            gameCanvas = mainCanvas;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    protected final void pauseGame()
    {
        pauseApp = true;
        Runtime.getRuntime().gc();
        // Images are only freed here; the resume path of setupMessage creates them again.
        GameController.getInstance().clearDomainImages();
        LevelCompleteCanvas.clearAnimImages();
        if(MusicPlayer.getInstance().isPlaying())
            MusicPlayer.getInstance().stopMusic();
    }

    /**
     * source "restart" rebuilds the whole game; any other value just resumes. Volume "LOW" maps to
     * 33, "MEDIUM" to 66, and every other value to 100.
     */
    protected final void setupMessage(String source)
    {
        String volumeValue = JBManager.getInstance().menuSettings.get("M3-volume");
        if(volumeValue.equals("LOW"))
            MusicPlayer.getInstance().setVolume(33);
        else
        if(volumeValue.equals("MEDIUM"))
            MusicPlayer.getInstance().setVolume(66);
        else
            MusicPlayer.getInstance().setVolume(100);
        if(JBManager.getInstance().menuSettings.get("M3-music").equals("ON"))
        {
            MusicPlayer.getInstance().open();
            MusicPlayer.getInstance().playMusic();
        } else
        {
            MusicPlayer.getInstance().close();
        }
        // Autofire is on only for the exact value "ON".
        if(JBManager.getInstance().menuSettings.get("M3-autofire").equals("ON"))
            MainCanvas.autoFireTime = true;
        else
            MainCanvas.autoFireTime = false;
        // Layers, managers, indexes, images and ground and star boards are all cleared before the
        // images are made again, and pauseApp drops only after level 0, the plane and the queued
        // "clearti" action are set up.
        if(source.equals("restart"))
        {
            mainCanvas.clearLayers();
            mainCanvas.clearManagers();
            CollisionHandler.getInstance().clearCollisionHandlerIndexes();
            EnviromentGenerator.getInstance().clearEnviromentIndexes();
            GameController.getInstance().clearDomainImages();
            EnviromentGenerator.getInstance().clearGroundUnitBoards();
            EnviromentGenerator.getInstance().clearStarBoards();
            GameController.getInstance().createDomainImages();
            LevelCreator.setCurrentLevel(0);
            UserPlane.getInstance().planeResurrect();
            JBManager.getInstance().addAction(new JBAction(mainCanvas, "clearti"));
            Runtime.getRuntime().gc();
            MainCanvas.restartGame = true;
            pauseApp = false;
        } else
        {
            // Plain resume: recreates only the domain images pauseGame freed.
            GameController.getInstance().createDomainImages();
            Runtime.getRuntime().gc();
            pauseApp = false;
        }
    }

    /**
     * Unlike the restart branch, backgrounds are cleared and nothing is created again. The calling
     * thread then blocks 250 ms after queueing "clearti"; an interruption prints its trace and
     * ends the wait early.
     */
    protected final void resetGame()
    {
        startApp = false;
        Runtime.getRuntime().gc();
        mainCanvas.clearLayers();
        mainCanvas.clearManagers();
        CollisionHandler.getInstance().clearCollisionHandlerIndexes();
        EnviromentGenerator.getInstance().clearEnviromentIndexes();
        GameController.getInstance().clearDomainImages();
        EnviromentGenerator.getInstance().clearBackGrounds();
        JBManager.getInstance().addAction(new JBAction(mainCanvas, "clearti"));
        Runtime.getRuntime().gc();
        try
        {
            Thread.sleep(250L);
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

}
