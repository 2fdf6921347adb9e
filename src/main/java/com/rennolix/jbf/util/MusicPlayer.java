package com.rennolix.jbf.util;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays the game's one music resource in a loop. A device without sound only prints the error:
 * the player then stays closed and every call is a no-op.
 */
public class MusicPlayer {

    private static final String MUSIC = "/res/music.mid";

    private Player player;
    private int volume = 100;

    private MusicPlayer() {
    }

    public static MusicPlayer getInstance() {
        return MusicPlayerHolder.instance;
    }

    public void open() {
        if (player != null) {
            return;
        }
        try {
            Player opened = Manager.createPlayer(getClass().getResourceAsStream(MUSIC), "audio/midi");
            opened.setLoopCount(-1);
            opened.realize();
            player = opened;
            setVolume(volume);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public void playMusic() {
        if (player == null) {
            return;
        }
        try {
            player.start();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public void stopMusic() {
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null && player.getState() == Player.STARTED;
    }

    /**
     * Level 0 to 100. It is kept, so a player opened later starts at the same level.
     */
    public void setVolume(int level) {
        volume = level;
        if (player != null) {
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                control.setLevel(level);
            }
        }
    }

    private static class MusicPlayerHolder {
        private static final MusicPlayer instance = new MusicPlayer();
    }
}
