package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A status bar drawn from an image: value, 0 to 100, is the part of the image's width shown.
 */
public class Bar {

	private Image image;
	private int value;
	private boolean visible;

	public Bar(String imagePath) {
		try {
			image = Image.createImage(imagePath);
		} catch (IOException error) {
			error.printStackTrace();
		}
		value = 0;
		visible = true;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Draws the left value% of the image with its top-left corner at (x, y). The clip is
	 * restored afterwards.
	 */
	public void paint(Graphics g, int x, int y) {
		if (visible) {
			int clipX = g.getClipX();
			int clipY = g.getClipY();
			int clipWidth = g.getClipWidth();
			int clipHeight = g.getClipHeight();

			g.clipRect(x, y, image.getWidth() * value / 100, image.getHeight());
			g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

}
