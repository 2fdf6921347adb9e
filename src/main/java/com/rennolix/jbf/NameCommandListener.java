/*
 * Handles a command on a name entry screen: the typed text is saved under the "score:myname"
 * setting, a ScoreCheckerThread is started for the menu's current node, and the main menu is shown
 * again.
 */
package com.rennolix.jbf;

import com.rennolix.jbf.gadget.ScoreCheckerThread;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

class NameCommandListener implements CommandListener {

    private final TextField textField;
    private final JBMIDlet midlet;

    NameCommandListener(JBMIDlet midlet, TextField textField) {
        this.midlet = midlet;
        this.textField = textField;
    }

    public void commandAction(Command c, Displayable d) {
        // Every command takes this path, since c and d are never checked.
        String name = textField.getString();
        JBManager.getInstance().gameSettings.putAndSave("score:myname", name);
        ScoreCheckerThread scoreCheckerThread = new ScoreCheckerThread(midlet.mainMenuCanvas.getCurrentNode());
        scoreCheckerThread.start();
        midlet.resumeMenu();
    }
}
