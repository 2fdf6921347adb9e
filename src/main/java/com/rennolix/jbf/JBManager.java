/*
 * Holds the shared state of the menu framework and runs its actions. A command string such as
 * "goto:options" is split at its first colon into a name and an argument, and handleEvent switches
 * on the name; actions queued by addAction wait in a FIFO until processActions drains them.
 * loadConfig fills the menu nodes, the fonts and the score URL, and getTextImage and the menu
 * commands rely on those tables. The midlet field must be set before any action that touches the
 * MIDlet or its menu canvas runs.
 */
package com.rennolix.jbf;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.rennolix.jbf.menu.JBMenuNode;

/**
 * The framework's one manager: it holds the MIDlet, the menus, fonts and score server URL
 * of the config XML, the settings, and the cached text images, and runs the actions. Actions are
 * "name:argument" strings; handleEvent runs one now, addAction queues one for the menu thread.
 */
public class JBManager {

    /**
     * Used by load_config_xml when its argument is empty.
     */
    private static final String CONFIG = "/res/config.xml";
    /**
     * Milliseconds that showImage blocks the calling thread after putting its image on screen.
     */
    private static final long IMAGE_TIME = 1500L;

    public JBMIDlet midlet;
    public JBSettings menuSettings = new JBSettings("jbf-menu");
    public JBSettings gameSettings = new JBSettings("jbf-game");
    /**
     * Filled from the url attribute of the config's score tag; null until a config with one is
     * loaded.
     */
    public String scoreUrl;

    /**
     * Menu node id to node, filled by loadConfig; getMenuNode gives null for an id not read.
     */
    private final Hashtable menuNodes = new Hashtable();
    /**
     * Set only while null, so loading a second config keeps the first root.
     */
    private JBMenuNode rootNode;
    /**
     * Font id to {face, style, size, colour}.
     */
    private final Hashtable fonts = new Hashtable();
    /**
     * Keyed by font id, a colon, then the text.
     */
    private final Hashtable textImages = new Hashtable();
    private final Vector actions = new Vector();

    private JBManager() {
    }

    /**
     * The holder's field is set when the holder class is initialised, on the first call here.
     */
    public static JBManager getInstance() {
        return JBManagerHolder.instance;
    }

    public void addAction(JBAction action) {
        actions.addElement(action);
    }

    /**
     * Runs the queued actions in order; the menu thread calls it.
     */
    public void processActions() {
        // Emptiness is checked again after each action, so actions queued while one runs are
        // handled in the same call.
        while (!actions.isEmpty()) {
            JBAction action = (JBAction) actions.firstElement();
            actions.removeElementAt(0);
            handleEvent(action);
        }
    }

    public void handleEvent(JBAction action) {
        String command = action.getCommand();
        // Only the first colon splits: "goto:a:b" gives name "goto" and argument "a:b", while
        // "exit" gives argument "".
        int colon = command.indexOf(':');
        String name = colon < 0 ? command : command.substring(0, colon);
        String argument = colon < 0 ? "" : command.substring(colon + 1);
        if (name.equals("si")) {
            showImage(argument);
        } else if (name.equals("load_config_xml")) {
            loadConfig(argument.length() == 0 ? CONFIG : argument);
        } else if (name.equals("clearti")) {
            textImages.clear();
        } else if (name.equals("goto")) {
            // An unknown id passes a null node, as getMenuNode gives null for it.
            midlet.mainMenuCanvas.setCurrentNode(getMenuNode(argument), midlet.mainMenuCanvas.getCurrentNode());
        } else if (name.equals("set")) {
            // The source must be the menu node that holds the setting item, or the cast fails.
            nextSetting((JBMenuNode) action.getSource(), argument);
        } else if (name.equals("start_game")) {
            midlet.mainMenuCanvas.isPaused = true;
            // A new game takes the settings as they stand, as a resume does.
            midlet.setupMessage(argument);
            midlet.startGame(argument);
        } else if (name.equals("show_message")) {
            midlet.showMessage(argument);
        } else if (name.equals("main_menu")) {
            midlet.resetGame();
            midlet.mainMenuCanvas.setCurrentNode(rootNode, null);
            midlet.resumeMenu();
        } else if (name.equals("ask_name")) {
            askName(getMenuNode(argument));
        } else if (name.equals("more_games")) {
            // A partner's page names the producer in place of PARTNER.
            String url = midlet.getMoreGamesBase();
            // Only the first occurrence of the placeholder is replaced.
            int partner = url.indexOf("PARTNER");
            if (partner >= 0) {
                url = url.substring(0, partner) + midlet.getProducer() + url.substring(partner + "PARTNER".length());
            }
            try {
                midlet.platformRequest(url);
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        } else if (name.equals("exit")) {
            midlet.destroyApp(true);
        }
    }

    public JBMenuNode getMenuNode(String id) {
        return (JBMenuNode) menuNodes.get(id);
    }

    /**
     * The first node of the config: the main menu.
     */
    public JBMenuNode getRootNode() {
        return rootNode;
    }

    /**
     * The text drawn in the named font of the config, on a transparent background. Images are
     * cached by font and text until "clearti".
     */
    public Image getTextImage(String text, String fontName) {
        String key = fontName + ":" + text;
        Image image = (Image) textImages.get(key);
        if (image == null) {
            // fontName must be an id read by loadConfig; the array holds face, style, size and RGB
            // colour in that order.
            int[] style = (int[]) fonts.get(fontName);
            Font font = Font.getFont(style[0], style[1], style[2]);
            // At least one pixel wide, so empty text still yields a valid image.
            int width = Math.max(1, font.stringWidth(text));
            int height = font.getHeight();
            Image canvas = Image.createImage(width, height);
            Graphics g = canvas.getGraphics();
            // The black fill marks the background, which the loop below makes transparent.
            g.setColor(0);
            g.fillRect(0, 0, width, height);
            g.setFont(font);
            g.setColor(style[3]);
            g.drawString(text, 0, 0, Graphics.LEFT | Graphics.TOP);
            int[] pixels = new int[width * height];
            canvas.getRGB(pixels, 0, width, 0, 0, width, height);
            // The black ground becomes transparent.
            for (int i = 0; i < pixels.length; i++) {
                // A pixel whose RGB is exactly 0 gets alpha 0 and every other pixel is forced
                // opaque, so a font colour of 0 would give an image that shows nothing.
                pixels[i] = (pixels[i] & 0xffffff) == 0 ? 0 : pixels[i] | 0xff000000;
            }
            // The last argument makes the alpha channel count.
            image = Image.createRGBImage(pixels, width, height, true);
            textImages.put(key, image);
        }
        return image;
    }

    private void showImage(String path) {
        try {
            // Final so the anonymous canvas below can reach it.
            final Image image = Image.createImage(path);
            Canvas canvas = new Canvas() {
                protected void paint(Graphics g) {
                    g.setColor(0);
                    g.fillRect(0, 0, getWidth(), getHeight());
                    g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                }
            };
            canvas.setFullScreenMode(true);
            Display.getDisplay(midlet).setCurrent(canvas);
            // The sleep runs on the thread that handled the action; the image stays shown until
            // something else changes the display.
            Thread.sleep(IMAGE_TIME);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the menus (node, item, setting), the fonts and the score server URL. A setting with
     * no saved value takes the first of its values.
     */
    private void loadConfig(String path) {
        try {
            KXmlParser parser = new KXmlParser();
            parser.setInput(new InputStreamReader(getClass().getResourceAsStream(path), "UTF-8"));
            // The last node opened; item and setting tags attach to it, so they must follow a node
            // tag.
            JBMenuNode node = null;
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("font")) {
                    fonts.put(parser.getAttributeValue(null, "id"), new int[] {
                            Integer.parseInt(parser.getAttributeValue(null, "face")),
                            Integer.parseInt(parser.getAttributeValue(null, "style")),
                            Integer.parseInt(parser.getAttributeValue(null, "size")),
                            Integer.parseInt(parser.getAttributeValue(null, "color"), 16) });
                } else if (tag.equals("score")) {
                    scoreUrl = parser.getAttributeValue(null, "url");
                } else if (tag.equals("node")) {
                    node = new JBMenuNode(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "title"));
                    menuNodes.put(node.getId(), node);
                    if (rootNode == null) {
                        rootNode = node;
                    }
                } else if (tag.equals("item")) {
                    node.addItem(parser.getAttributeValue(null, "text"), parser.getAttributeValue(null, "action"), null);
                } else if (tag.equals("setting")) {
                    // The values are comma separated; the first one is the default.
                    Vector choices = JBMenuNode.split(parser.getAttributeValue(null, "values"), ',');
                    String[] values = new String[choices.size()];
                    choices.copyInto(values);
                    // The action "set:" plus the setting id is what nextSetting later matches
                    // against.
                    node.addItem(parser.getAttributeValue(null, "text"), "set:" + parser.getAttributeValue(null, "id"), values);
                    // Key of the item just added, the last one in the node.
                    String key = node.getSettingKey(node.getItemCount() - 1);
                    // A value already saved is kept.
                    if (menuSettings.get(key) == null) {
                        menuSettings.put(key, values[0]);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps the setting to its next value and saves it.
     */
    private void nextSetting(JBMenuNode node, String setting) {
        for (int i = 0; i < node.getItemCount(); i++) {
            if (node.getItemAction(i).equals("set:" + setting)) {
                String[] values = node.getItemChoices(i);
                String key = node.getSettingKey(i);
                // Starts at 0, so a saved value missing from the list restarts at the first; with
                // values {"on","off"} and "off" saved, v is 1 and next becomes 0, giving "on".
                int next = 0;
                for (int v = 0; v < values.length; v++) {
                    if (values[v].equals(menuSettings.get(key))) {
                        next = (v + 1) % values.length;
                    }
                }
                // Every item whose action matches is stepped and saved this way.
                menuSettings.putAndSave(key, values[next]);
            }
        }
    }

    /**
     * Shows node, then asks for the player's name over it; NameCommandListener takes the answer.
     */
    private void askName(JBMenuNode node) {
        midlet.mainMenuCanvas.setCurrentNode(node, midlet.mainMenuCanvas.getCurrentNode());
        // The last name saved under "score:myname" is offered again; the field takes at most 16
        // characters.
        String name = gameSettings.get("score:myname");
        TextField field = new TextField("Name", name == null ? "" : name, 16, TextField.ANY);
        Form form = new Form(node.getTitle());
        form.append(field);
        form.addCommand(new Command("OK", Command.OK, 1));
        form.setCommandListener(new NameCommandListener(midlet, field));
        Display.getDisplay(midlet).setCurrent(form);
    }

    private static class JBManagerHolder {
        private static final JBManager instance = new JBManager();
    }
}
