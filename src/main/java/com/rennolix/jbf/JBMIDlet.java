package com.rennolix.jbf;

import com.rennolix.jbf.menu.JBMainMenuCanvas;
import com.rennolix.jbf.util.MusicPlayer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Base MIDlet for the framework. Subclasses supply pauseGame, prepareGame, setupMessage and
 * resetGame, and prepareGame must assign gameCanvas.
 */
public abstract class JBMIDlet extends MIDlet {

    protected JBMainMenuCanvas mainMenuCanvas;
    protected JBGameCanvas gameCanvas;
    private String producer;

    /**
     * getAppProperty is case-sensitive, so three spellings are tried in turn. The "rennolix"
     * fallback means producer is never null after construction.
     */
    public JBMIDlet() {
        producer = getAppProperty("PRODUCER");
        if (producer != null) {
            return;
        }
        producer = getAppProperty("producer");
        if (producer != null) {
            return;
        }
        producer = getAppProperty("Producer");
        if (producer != null) {
            return;
        }
        producer = "rennolix";
    }

    public String getProducer() {
        return producer;
    }

    public String getMoreGamesBase() {
        // The comparison ignores case, so any spelling of "rennolix" chooses the first base.
        if (producer.equalsIgnoreCase("rennolix")) {
            return "http://moregames.example/?linksource=moregames";
        } else {
            return "http://partner.example/game/?partner=PARTNER";
        }

    }

    public void openPauseMenu() {
        // The game is paused before the pause menu node is set and the menu is shown.
        pauseGame();
        mainMenuCanvas.setCurrentNode(JBManager.getInstance().getMenuNode("P0"), null);
        resumeMenu();
    }

    public JBGameCanvas getJbGameCanvas() {
        return gameCanvas;
    }
    

    /**
     * The midlet is starting: shows the intro image, loads the configuration
     * and starts the main menu. When it is resumed, the screens stay as they are.
     */
    protected final void startApp() {
        // A resume after pauseApp keeps the menus as they were; a game that was shown gets its
        // pause menu, as the pause key gives it.
        if (mainMenuCanvas != null) {
            if (Display.getDisplay(this).getCurrent() == gameCanvas) {
                openPauseMenu();
            }
            return;
        }
        // The manager gets this MIDlet first, ahead of the intro image and config actions handled
        // below.
        JBManager.getInstance().midlet = this;
        JBAction action = new JBAction(this, "si:/res/intro.png");
        JBManager.getInstance().handleEvent(action);

        action = new JBAction(this, "load_config_xml:");
        JBManager.getInstance().handleEvent(action);

        // The menu canvas is created only after the configuration load action has been handled.
        mainMenuCanvas = new JBMainMenuCanvas(this);

        Display.getDisplay(this).setCurrent(mainMenuCanvas);

        new Thread(mainMenuCanvas).start();

    }

    /**
     * The midlet is being temporarily paused.
     */
    protected final void pauseApp() {
        pauseGame();
    }

    /**
     * Called when the MIDlet is paused or the pause menu is opened.
     */
    protected abstract void pauseGame();

    /**
     * The MIDlet is being shutdown.
     */
    protected final void destroyApp(boolean unconditional) {
        // Shutdown order: close music, stop the menu's processing, then tell the platform the
        // MIDlet is destroyed.
        MusicPlayer.getInstance().close();
        mainMenuCanvas.stopProcessing();
        notifyDestroyed();
    }

    protected final void resumeMenu() {
        Display.getDisplay(this).setCurrent(mainMenuCanvas);
        mainMenuCanvas.isPaused = false;
    }

    /**
     * Called before the game canvas is started; must set the game canvas.
     */
    protected abstract void prepareGame();

    protected final void startGame(String menuNodeId) {
        prepareGame();
        // Fails fast if prepareGame did not set the canvas, before any thread starts or any
        // display change happens.
        if (gameCanvas == null) {
            throw new NullPointerException("jbGameCanvas is null");
        }
        gameCanvas.running = true;
        new Thread(gameCanvas).start();
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    protected final void showMessage(String message) {
        mainMenuCanvas.isPaused = true;
        setupMessage(message);
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    protected abstract void setupMessage(String message);

    protected abstract void resetGame();
}
