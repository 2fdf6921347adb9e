/*
 * Holds a unit's position, speed, heading and sprite, and moves it one step per move() call by
 * shifting its Location according to a Constants direction code. setLocation is where the Location
 * and the sprite's screen position are kept in step, and every branch of move() ends by calling
 * it. move() reads both location and sprite, so both must be set before the first call. Images
 * come either from createImage(resource) or from setImageSprite, which wraps an image in a
 * one-frame sprite.
 */
package domainPackage;

import applicationPackage.Constants;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MovingUnit
{

    /**
     * Shared, mutable position: move() changes this object in place rather than replacing it.
     */
    protected Location location;
    protected int speed;
    protected int direction;
    protected Image image = null;
    protected Sprite sprite = null;

    public MovingUnit()
    {
        location = null;
        direction = 0;
        speed = 0;
    }

    public void setSpeed(int sp)
    {
        speed = sp;
    }

    public int getSpeed()
    {
        return speed;
    }

    public void setUnitSprite(Sprite sp)
    {
        sprite = sp;
    }

    public Sprite getUnitSprite()
    {
        return sprite;
    }

    public void setDirection(int i)
    {
        direction = i;
    }

    public int getDirection()
    {
        return direction;
    }

    /**
     * Stores loc and copies its coordinates, cut to int, into sp; sp must be non-null, and passing
     * a sprite other than the field positions only that one.
     */
    public void setLocation(Location loc, Sprite sp)
    {
        location = loc;
        sp.setPosition((int)loc.getX(), (int)loc.getY());
    }

    public Location getLocation()
    {
        return location;
    }

    /**
     * On IOException the trace is printed and the previously stored image is returned, which is
     * null if none was loaded before.
     */
    public Image createImage(String resource)
    {
        try
        {
            image = Image.createImage(resource);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        return image;
    }

    public Sprite setImageSprite(Image img)
    {
        image = img;
        // Frame width and height equal the whole image, so the sprite has exactly one frame.
        sprite = new Sprite(image, img.getWidth(), img.getHeight());
        return sprite;
    }

    /**
     * Screen y grows downward, so FORWARD subtracts speed and BACKWARD adds it. A direction
     * matching no case leaves the location and sprite untouched. Example: speed 10 at (100, 200)
     * with B_LEFT_X gives (80, 210), twice the sideways step of B_LEFT.
     */
    public void move()
    {
        switch(direction)
        {
        // The coordinates are written back unchanged; the only effect is resyncing the sprite to
        // the location.
        case Constants.IDLE:
            location.setX(location.getX());
            location.setY(location.getY());
            setLocation(location, sprite);
            break;

        case Constants.FORWARD:
            location.setY(location.getY() - getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.BACKWARD:
            location.setY(location.getY() + getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.LEFT:
            location.setX(location.getX() - getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.RIGHT:
            location.setX(location.getX() + getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.F_LEFT:
            location.setY(location.getY() - getSpeed());
            location.setX(location.getX() - getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.F_RIGHT:
            location.setY(location.getY() - getSpeed());
            location.setX(location.getX() + getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.B_LEFT:
            location.setY(location.getY() + getSpeed());
            location.setX(location.getX() - getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.B_RIGHT:
            location.setY(location.getY() + getSpeed());
            location.setX(location.getX() + getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.B_LEFT_X:
            location.setY(location.getY() + getSpeed());
            location.setX(location.getX() - 2 * getSpeed());
            setLocation(location, sprite);
            break;

        case Constants.B_RIGHT_X:
            location.setY(location.getY() + getSpeed());
            location.setX(location.getX() + 2 * getSpeed());
            setLocation(location, sprite);
            break;
        }
    }
}
