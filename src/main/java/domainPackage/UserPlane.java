/*
 * The player's plane: one shared instance, built lazily through a holder class, with type 1 stats
 * (defence 100, health 3, speed 10, attack 1), a 12-frame sprite strip and a start spot centred on
 * x 120 near y 320. decreaseDefence takes damage off defence, and each time defence falls to zero
 * it costs one health, clears the bonus count and bar in CollisionHandler, and refills defence.
 * planeResurrect restores those stats and rebuilds the sprite where the plane currently stands.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.CollisionHandler;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class UserPlane extends Plane
{
    private int planeType;
    public int userState;
    /**
     * Frame indexes 0 to 11, one for each of the 12 equal-width frames createSprite cuts from the
     * strip.
     */
    private int frameSequence[] = {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 
        10, 11
    };


    public int getUserState()
    {
        return userState;
    }

    public void setUserState(int inState)
    {
        userState = inState;
    }

    /**
     * Example: defence 30 and decrease 50 give -20, so health 3 becomes 2, the bonus is cleared
     * and defence is set to 100; damage past zero is not carried over. Once health is 0, defence
     * keeps dropping without a reset. Returns true while isDead() is false.
     */
    public boolean decreaseDefence(int decrease)
    {
        defence -= decrease;
        if(defence <= 0 && health != 0)
        {
            health--;
            CollisionHandler.getInstance().bonusCount = 0;
            CollisionHandler.getInstance().bonusBar.setValue(0);
            defence = 100;
        }
        return !isDead();
    }

    private UserPlane(int type)
    {
        planeType = type;
        if(planeType == 1)
        {
            setDefense(100);
            setHealth(3);
            setSpeed(10);
            setAttack(1);
        }
        sprite = createSprite(createImage(Constants.playerString1));
        sprite.setFrameSequence(frameSequence);
        // x is 120 minus half the sprite width, so the sprite is centred on x 120; y puts the
        // sprite's bottom edge 20 px above y 320.
        location = new Location(120 - sprite.getWidth() / 2, (320 - sprite.getHeight()) - 20, sprite.getWidth(), sprite.getHeight());
        setLocation(location, sprite);
        setDirection(Constants.IDLE);
    }

    private Sprite createSprite(Image img)
    {
        image = img;
        // The strip is split into 12 frames of width image width / 12, matching frameSequence.
        sprite = new Sprite(img, img.getWidth() / 12, img.getHeight());
        return sprite;
    }

    public static UserPlane getInstance()
    {
        return UserPlaneHolder.getInstance();
    }

    public void planeStealth()
    {
        sprite.setVisible(false);
    }

    public void planeResurrect()
    {
        setHealth(3);
        setDefense(100);
        // The image is loaded from the resource again and a new sprite made; location is not
        // reset, so the plane reappears where it last stood, on frame 0.
        sprite = createSprite(createImage(Constants.playerString1));
        sprite.setFrameSequence(frameSequence);
        sprite.setFrame(0);
        setLocation(location, sprite);
    }

    // Holds the single player plane, created on first access.
    private static class UserPlaneHolder
    {
        /**
         * Built when the holder class is first initialised, that is on the first getInstance call,
         * and only once.
         */
        private static final UserPlane instance = new UserPlane(1);

        static UserPlane getInstance()
        {
            return instance;
        }
    }

}
