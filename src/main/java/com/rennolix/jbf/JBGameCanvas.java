package com.rennolix.jbf;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game's canvas. Its thread is the game; it runs while running is set, which startGame sets
 * before it starts the thread.
 */
public abstract class JBGameCanvas extends GameCanvas implements Runnable {

    public boolean running;

    protected JBGameCanvas(boolean suppressKeyEvents) {
        super(suppressKeyEvents);
    }
}
