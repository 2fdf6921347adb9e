/*
 * Turns key presses into JBActions queued on JBManager, and the run loop drains that queue with
 * processActions every 50 ms, so a selection takes effect on the canvas's own thread rather than
 * in the key handler. setCurrentNode resets the selection and the back target. Because going back
 * passes null as the new back target, there is only ever one step of back. paint stacks the title,
 * then the items, then the node's text lines.
 */
package com.rennolix.jbf.menu;

import java.util.Vector;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBMIDlet;
import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.util.KeyCodeAdapter;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the current menu node. Up and down move the selection, fire or the left soft key selects,
 * the right soft key goes back to the node it came from. Its thread runs the queued actions and
 * repaints until stopProcessing; while isPaused (the game is shown) it does not repaint.
 */
public class JBMainMenuCanvas extends Canvas implements Runnable {

    public boolean isPaused;

    private final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private JBMenuNode currentNode;
    private JBMenuNode backNode;
    /**
     * Index into the current node's items, reset to 0 on every node change.
     */
    private int selected;
    private boolean processing = true;

    public JBMainMenuCanvas(JBMIDlet midlet) {
        setFullScreenMode(true);
        currentNode = JBManager.getInstance().getRootNode();
    }

    /**
     * Shows node; backNode is where the right soft key leads, null for none.
     */
    public void setCurrentNode(JBMenuNode node, JBMenuNode backNode) {
        currentNode = node;
        // The right soft key calls this with null, so after going back the Back label and key do
        // nothing until another node is shown with a back target.
        this.backNode = backNode;
        selected = 0;
        repaint();
    }

    public JBMenuNode getCurrentNode() {
        return currentNode;
    }

    public void stopProcessing() {
        processing = false;
    }

    protected void keyPressed(int keyCode) {
        int key = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
        int count = currentNode.getItemCount();
        // Handled before the empty check, so a node with only text lines, such as a score table,
        // can still be left.
        if (key == KeyCodeAdapter.RIGHT_SOFT_KEY) {
            if (backNode != null) {
                setCurrentNode(backNode, null);
            }
        } else if (count == 0) {
            return;
        } else if (key == KeyCodeAdapter.LEFT_SOFT_KEY || getGameAction(keyCode) == FIRE) {
            // The action is only queued here. Passing the node with it tells the handler which
            // node the item came from.
            JBManager.getInstance().addAction(new JBAction(currentNode, currentNode.getItemAction(selected)));
        } else if (getGameAction(keyCode) == UP) {
            // Adding count - 1 keeps the value non-negative before the modulo. With 3 items and
            // selected 0, (0 + 2) % 3 = 2, so the selection wraps to the last item.
            selected = (selected + count - 1) % count;
        } else if (getGameAction(keyCode) == DOWN) {
            // With 3 items, going down from 2 gives (2 + 1) % 3 = 0, the first item.
            selected = (selected + 1) % count;
        }
        repaint();
    }

    protected void paint(Graphics g) {
        int width = getWidth();
        // Each row is the font height plus 6 pixels of spacing.
        int lineHeight = font.getHeight() + 6;
        g.setColor(0);
        g.fillRect(0, 0, width, getHeight());
        g.setFont(font);
        g.setColor(0xffff00);
        g.drawString(currentNode.getTitle(), width / 2, 20, Graphics.HCENTER | Graphics.TOP);
        int y = 70;
        for (int i = 0; i < currentNode.getItemCount(); i++, y += lineHeight) {
            g.setColor(i == selected ? 0xff0000 : 0xffffff);
            g.drawString(currentNode.getItemText(i), width / 2, y, Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(0xffffff);
        // setText swaps in a new Vector rather than changing this one, so the lines read here stay
        // the same throughout this paint.
        Vector lines = currentNode.getLines();
        // y continues from below the last item, so the text lines follow the items directly.
        for (int i = 0; i < lines.size(); i++, y += lineHeight) {
            g.drawString((String) lines.elementAt(i), width / 2, y, Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(0xffff00);
        // Select shows only when there is an item, matching keyPressed, which ignores selection
        // keys on an empty node.
        if (currentNode.getItemCount() > 0) {
            g.drawString("Select", 2, getHeight() - 2, Graphics.LEFT | Graphics.BOTTOM);
        }
        if (backNode != null) {
            g.drawString("Back", width - 2, getHeight() - 2, Graphics.RIGHT | Graphics.BOTTOM);
        }
    }

    public void run() {
        while (processing) {
            JBManager.getInstance().processActions();
            if (!isPaused) {
                repaint();
            }
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
