package com.rennolix.jbf.gadget;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.JBSettings;
import com.rennolix.jbf.menu.JBMenuNode;

/**
 * Sends the saved name (score:myname) and the score the last game saved (score:myscore) to the
 * score server of the config, and puts the server's answer, the score table, into the node. A
 * server that cannot be reached leaves a message in the node instead.
 */
public class ScoreCheckerThread extends Thread {

    private final JBMenuNode node;

    public ScoreCheckerThread(JBMenuNode node) {
        this.node = node;
    }

    public void run() {
        node.setText("Checking scores...");
        JBSettings settings = JBManager.getInstance().gameSettings;
        String url = JBManager.getInstance().scoreUrl + "?name=" + encode(settings.get("score:myname"));
        String score = settings.get("score:myscore");
        if (score != null) {
            url += "&score=" + score;
        }
        HttpConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpConnection) Connector.open(url);
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            in = connection.openInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0; b = in.read()) {
                answer.write(b);
            }
            node.setText(new String(answer.toByteArray(), "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            node.setText("Score check failed.");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * URL-encodes text as UTF-8: letters and digits stay, every other byte becomes %XX.
     */
    private static String encode(String text) {
        StringBuffer encoded = new StringBuffer();
        try {
            byte[] bytes = text.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++) {
                int b = bytes[i] & 0xff;
                if ((b >= '0' && b <= '9') || (b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z')) {
                    encoded.append((char) b);
                } else {
                    encoded.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encoded.toString();
    }
}
