/*
 * Startup prompt asking whether to enable sound, with the title centred and yes and no labels in
 * the bottom corners. The constructor builds the LevelCompleteCanvas at once, which starts that
 * canvas's own thread and timer. show() makes this canvas current and starts a polling thread. Any
 * key press opens and plays music or closes it and sets done, after which the polling thread
 * switches the display to the level-complete canvas and waits for that canvas's thread to end.
 */
package mainPackage;

import applicationPackage.Constants;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.util.KeyCodeAdapter;
import com.rennolix.jbf.util.MusicPlayer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SoundCheckScreen extends Canvas
implements Runnable
{

    private CSRustInPeace midlet;
    private LevelCompleteCanvas levelCompleteCanvas;
    private Thread thread;
    /**
     * volatile because the key handler writes it and the polling thread reads it.
     */
    private volatile boolean done;
    private Image title = null;
    private Image yesImage = null;
    private Image noImage = null;

    public SoundCheckScreen(CSRustInPeace inmidlet)
    {
        done = false;
        midlet = inmidlet;
        // Built before the prompt appears, so its text images and portrait timer already exist
        // when the display switches.
        levelCompleteCanvas = new LevelCompleteCanvas(midlet, true);
        setFullScreenMode(true);
        title = JBManager.getInstance().getTextImage(Constants.stringEnableSounds, Constants.stringFontOyun);
        yesImage = JBManager.getInstance().getTextImage(Constants.stringYes, Constants.stringFontOyun);
        noImage = JBManager.getInstance().getTextImage(Constants.stringNo, Constants.stringFontOyun);
    }

    /**
     * Must run before joinThread, since the thread is created only here.
     */
    public void show()
    {
        Display.getDisplay(midlet).setCurrent(this);
        repaint();
        thread = new Thread(this);
        thread.start();
    }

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

    protected void keyPressed(int keyCode)
    {
        // The left soft key turns music on. The right one and every other key turn it off. Any
        // press ends the screen.
        switch(KeyCodeAdapter.getInstance().adoptKeyCode(keyCode))
        {
        case KeyCodeAdapter.LEFT_SOFT_KEY:
            MusicPlayer.getInstance().open();
            MusicPlayer.getInstance().playMusic();
            done = true;
            break;

        case KeyCodeAdapter.RIGHT_SOFT_KEY:
            MusicPlayer.getInstance().close();
            done = true;
            break;

        default:
            MusicPlayer.getInstance().close();
            done = true;
            break;

        }
    }

    protected void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(title,getWidth() /2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
        // Yes sits bottom-left above the left soft key, which enables music; no sits bottom-right.
        g.drawImage(yesImage,0,getHeight(),Graphics.LEFT|Graphics.BOTTOM);
        g.drawImage(noImage,getWidth(),getHeight(),Graphics.RIGHT|Graphics.BOTTOM);
    }

    public void run()
    {
        // Polls done every 50 ms; when it is set, the display switches and this thread blocks
        // until the level-complete canvas's thread finishes, so joinThread on this screen waits
        // for both screens.
        do
        {
            if(done)
                break;
            try
            {
                Thread.sleep(50L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        } while(true);
        Display.getDisplay(midlet).setCurrent(levelCompleteCanvas);
        levelCompleteCanvas.joinThread();
    }


}
