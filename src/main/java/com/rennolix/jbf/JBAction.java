package com.rennolix.jbf;

/**
 * A "name:argument" command and the object it came from, run by JBManager.handleEvent now or
 * queued by addAction for the menu thread.
 */
public class JBAction {

    private final Object source;
    private final String command;

    public JBAction(Object source, String command) {
        this.source = source;
        this.command = command;
    }

    public Object getSource() {
        return source;
    }

    public String getCommand() {
        return command;
    }
}
