package com.rennolix.jbf.menu;

import java.util.Vector;

import com.rennolix.jbf.JBManager;

/**
 * One menu screen of the config: a title, items that each run an action, and text lines shown
 * below them (a score table, for instance). A setting item runs "set:<setting>" and shows the
 * value kept under "<node id>-<setting>" in JBManager.menuSettings.
 */
public class JBMenuNode {

    private final String id;
    private final String title;
    private final Vector labels = new Vector();
    private final Vector actions = new Vector();
    private final Vector choices = new Vector();
    private Vector lines = new Vector();

    public JBMenuNode(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void addItem(String label, String action, String[] values) {
        labels.addElement(label);
        actions.addElement(action);
        choices.addElement(values);
    }

    public int getItemCount() {
        return labels.size();
    }

    public String getItemAction(int index) {
        return (String) actions.elementAt(index);
    }

    /**
     * The values a setting item steps through, or null for a plain item.
     */
    public String[] getItemChoices(int index) {
        return (String[]) choices.elementAt(index);
    }

    public String getItemText(int index) {
        String label = (String) labels.elementAt(index);
        if (getItemChoices(index) == null) {
            return label;
        }
        return label + ": " + JBManager.getInstance().menuSettings.get(getSettingKey(index));
    }

    public String getSettingKey(int index) {
        return id + "-" + getItemAction(index).substring("set:".length());
    }

    /**
     * Replaces the text lines with the lines of text; called from other threads.
     */
    public synchronized void setText(String text) {
        lines = split(text, '\n');
    }

    /**
     * The pieces of text between the separators; an empty last piece is left out.
     */
    public static Vector split(String text, char separator) {
        Vector pieces = new Vector();
        int start = 0;
        for (int end = text.indexOf(separator); end >= 0; end = text.indexOf(separator, start)) {
            pieces.addElement(text.substring(start, end));
            start = end + 1;
        }
        if (start < text.length()) {
            pieces.addElement(text.substring(start));
        }
        return pieces;
    }

    public synchronized Vector getLines() {
        return lines;
    }
}
