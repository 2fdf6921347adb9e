package mainPackage;

import applicationPackage.Bar;
import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;

import com.rennolix.jbf.JBAction;
import com.rennolix.jbf.JBGameCanvas;
import com.rennolix.jbf.JBManager;
import com.rennolix.jbf.util.KeyCodeAdapter;

import domainPackage.BonusList;
import domainPackage.BossPlaneList;
import domainPackage.EnemyPlaneList;
import domainPackage.Fire;
import domainPackage.FireList;
import domainPackage.GroundUnitList;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;

/**
 * The game canvas. Its thread is the game: the sound check and the story at the first start, then
 * one step every 50 ms while the game runs: the player, the level, the fire, the collisions and the
 * drawing. It ends when the player dies or the last level is reached, or when resetGame clears the
 * midlet's startApp.
 */
public class MainCanvas extends JBGameCanvas
{

    /** Set from the autofire setting: the player fires without the fire key. */
    public static boolean autoFireTime = false;
    /** Set by a restart: the story runs again and rebuilds the boards. */
    public static boolean restartGame = false;
    /** True until the first story ends. */
    public static boolean startScreen = true;
    /** Set by LevelCreator when the level's boss is cleared. */
    public static boolean bossDead = false;
    /** True once this level's boss has come and the level's action is raised. */
    public static boolean sameLevel = false;
    public static int currentLevel = 0;
    /** While set, the player waits at the level start; playerLockCounter counts the steps. */
    public static boolean playerLock = false;
    public static int playerLockCounter = 0;
    /** How long the last clearLayers and createLayers took, in ms. */
    public static long clearLayersTime = 0;
    public static long createLayersTime = 0;

    private static final int PLAYER_LOCK_STEPS = 40;
    private static final long STEP_TIME = 50L;
    private static final long GAME_OVER_TIME = 3000L;
    /** The player's frame state for each movement direction, Constants.IDLE to B_RIGHT. */
    private static final int[] STATE_OF_DIRECTION = {
        Constants.idle, Constants.forward, Constants.idle, Constants.left, Constants.right,
        Constants.forward_left, Constants.forward_right, Constants.left, Constants.right
    };

    private CSRustInPeace midlet;
    private LevelCreator levelCreator;
    private LayerManager layers = new LayerManager();
    private Bar healthBar = new Bar(Constants.healthBar);
    private int tick;
    private int fireCounter;

    public MainCanvas(CSRustInPeace inMidlet)
    {
        super(false);
        setFullScreenMode(true);
        midlet = inMidlet;
        levelCreator = new LevelCreator();
        // A new game after the first one shows the story again, as a restart does.
        if(!startScreen)
            restartGame = true;
    }

    public void run()
    {
        Graphics g = getGraphics();
        if(startScreen)
        {
            SoundCheckScreen soundCheckScreen = new SoundCheckScreen(midlet);
            soundCheckScreen.show();
            soundCheckScreen.joinThread();
        }
        while(running && midlet.startApp)
        {
            if(restartGame && isShown())
            {
                startScreen = true;
                // A fresh creator, as a new game has: the old one may hold the boss's flags.
                levelCreator = new LevelCreator();
                showLevelCompleteCanvas();
            } else
            if(!CSRustInPeace.pauseApp)
            {
                if(CollisionHandler.getInstance().isUserDead() || LevelCreator.getCurrentLevel() == Constants.lastLevel)
                {
                    // The last boss down sets bossDead too: the next game must not begin with it.
                    bossDead = false;
                    gameOver(g);
                    return;
                }
                if(bossDead)
                {
                    showLevelCompleteCanvas();
                    continue;
                }
                step();
                draw(g);
                flushGraphics();
            }
            try
            {
                Thread.sleep(STEP_TIME);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The mission summary, or the story while startScreen; it hands back through
     * passDeterminedLevel.
     */
    private void showLevelCompleteCanvas()
    {
        LevelCompleteCanvas levelCompleteCanvas = new LevelCompleteCanvas(midlet, false);
        Display.getDisplay(midlet).setCurrent(levelCompleteCanvas);
        levelCompleteCanvas.joinThread();
    }

    private void step()
    {
        tick++;
        if(playerLock)
        {
            GameController.getInstance().setPlayerIdle();
            if(++playerLockCounter >= PLAYER_LOCK_STEPS)
                playerLock = false;
        } else
        {
            int keys = getKeyStates();
            movePlayer(keys);
            if((keys & FIRE_PRESSED) != 0 || autoFireTime)
            {
                if(fireCounter % Constants.autoFireRate == 0)
                    firePlayerShots();
                fireCounter++;
            } else
            {
                fireCounter = 0;
            }
        }
        // The level's action is raised once, when its boss has come.
        if(!sameLevel && GameController.getInstance().bossPlaneList.getNoItems() > 0)
        {
            levelCreator.setAction(true);
            sameLevel = true;
        }
        levelCreator.generateLevel();
        GameController.getInstance().generateGroundPattern(1);
        GameController.getInstance().generateFireAll();
        GameController.getInstance().actEnemyLifeCycle();
        CollisionHandler.getInstance().checkCollisions();
    }

    private void movePlayer(int keys)
    {
        UserPlane player = UserPlane.getInstance();
        boolean left = (keys & Constants.LEFT_PRESSED) != 0;
        boolean right = (keys & Constants.RIGHT_PRESSED) != 0;
        int direction = Constants.IDLE;
        if((keys & UP_PRESSED) != 0)
            direction = left ? Constants.F_LEFT : right ? Constants.F_RIGHT : Constants.FORWARD;
        else
        if((keys & DOWN_PRESSED) != 0)
            direction = left ? Constants.B_LEFT : right ? Constants.B_RIGHT : Constants.BACKWARD;
        else
        if(left)
            direction = Constants.LEFT;
        else
        if(right)
            direction = Constants.RIGHT;
        if(direction == Constants.IDLE)
        {
            GameController.getInstance().setPlayerIdle();
            return;
        }
        player.setDirection(direction);
        player.move();
        // The player stays between the screen bars.
        Location location = player.getLocation();
        location.setX(Math.max(Constants.X_LOW_BOUND, Math.min(Constants.X_HIGH_BOUND - location.getWidth(), location.getX())));
        location.setY(Math.max(Constants.Y_LOW_BOUND + Constants.screenBarHeight,
                Math.min(Constants.Y_HIGH_BOUND - Constants.screenBarHeight - location.getHeight(), location.getY())));
        player.setLocation(location, player.getUnitSprite());
        player.setUserState(STATE_OF_DIRECTION[direction]);
        // Two frames a state, switched every fourth step.
        player.getUnitSprite().setFrame(player.getUserState() * 2 + (tick / 4) % 2);
    }

    /**
     * One shot at weapon levels 0 and 1, two at 2 and 3, three at 4 and 5; the fire type rises
     * with the level too.
     */
    private void firePlayerShots()
    {
        int weapon = Math.min(CollisionHandler.getInstance().bonusCount, Constants.weapon5);
        int type = weapon < Constants.weapon2 ? Constants.fire22 : weapon < Constants.weapon4 ? Constants.fire20 : Constants.fire21;
        int count = weapon / 2 + 1;
        Location location = UserPlane.getInstance().getLocation();
        for(int i = 0; i < count; i++)
        {
            Fire fire = new Fire(type);
            int width = fire.getUnitSprite().getWidth();
            int height = fire.getUnitSprite().getHeight();
            double x = location.getX() + location.getWidth() / 2 - width / 2 + (i * 2 - (count - 1)) * 6;
            fire.setLocation(new Location(x, location.getY() - height, width, height), fire.getUnitSprite());
            GameController.getInstance().UserFireList.addFire(fire);
            GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
        }
    }

    private void draw(Graphics g)
    {
        GameController controller = GameController.getInstance();
        CollisionHandler collisionHandler = CollisionHandler.getInstance();
        UserPlane player = UserPlane.getInstance();
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        layers.paint(g, 0, 0);
        controller.managerGroundPlane.paint(g, 0, 0);
        controller.managerBonusPlane.paint(g, 0, 0);
        controller.managerEnemyPlane.paint(g, 0, 0);
        controller.managerBossPlane.paint(g, 0, 0);
        controller.managerEnemyFire.paint(g, 0, 0);
        controller.managerUserFire.paint(g, 0, 0);
        player.getUnitSprite().paint(g);
        collisionHandler.managerExplosion.paint(g, 0, 0);

        int bottom = Constants.Y_HIGH_BOUND - Constants.screenBarHeight;
        g.drawImage(controller.barImage1, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(controller.barImage2, 0, bottom, Graphics.TOP | Graphics.LEFT);
        g.drawImage(controller.menuImage, Constants.X_HIGH_BOUND, Constants.Y_HIGH_BOUND, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(JBManager.getInstance().getTextImage(String.valueOf(collisionHandler.scorePoint), Constants.stringFontScore),
                4, Constants.screenBarHeight / 2, Graphics.VCENTER | Graphics.LEFT);
        g.drawImage(JBManager.getInstance().getTextImage(Constants.stringLvlText + (LevelCreator.getCurrentLevel() + 1), Constants.stringFontScore),
                Constants.X_HIGH_BOUND - 4, Constants.screenBarHeight / 2, Graphics.VCENTER | Graphics.RIGHT);
        collisionHandler.bossHitPointBar.paint(g, 80, Constants.screenBarHeight + 4);
        healthBar.setValue(player.getDefence());
        healthBar.paint(g, 4, bottom + 6);
        g.drawImage(JBManager.getInstance().getTextImage("x" + player.getHealth(), Constants.stringFontScore),
                88, bottom + Constants.screenBarHeight / 2, Graphics.VCENTER | Graphics.LEFT);
        collisionHandler.bonusBar.paint(g, 110, bottom + 6);
    }

    /**
     * The game over image; the score is saved for the high scores, then the game is reset and the
     * main menu shown.
     */
    private void gameOver(Graphics g)
    {
        UserPlane.getInstance().planeStealth();
        JBManager.getInstance().gameSettings.putAndSave("score:myscore", String.valueOf(CollisionHandler.getInstance().scorePoint));
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        try
        {
            g.drawImage(Image.createImage(Constants.gameOverScreen), getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        flushGraphics();
        try
        {
            Thread.sleep(GAME_OVER_TIME);
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
        JBManager.getInstance().handleEvent(new JBAction(this, "main_menu:"));
    }

    protected void keyPressed(int keyCode)
    {
        if(KeyCodeAdapter.getInstance().adoptKeyCode(keyCode) == KeyCodeAdapter.RIGHT_SOFT_KEY)
            midlet.openPauseMenu();
    }

    /**
     * Takes the boards and the player out of the canvas's layers.
     */
    public void clearLayers()
    {
        long start = System.currentTimeMillis();
        while(layers.getSize() > 0)
            layers.remove(layers.getLayerAt(0));
        UserPlane.getInstance().getUnitSprite().setVisible(false);
        clearLayersTime = System.currentTimeMillis() - start;
    }

    /**
     * Puts the boards that exist, ground over stars over background, and the player in.
     */
    public void createLayers()
    {
        long start = System.currentTimeMillis();
        EnviromentGenerator enviromentGenerator = EnviromentGenerator.getInstance();
        if(enviromentGenerator.groundUnitBoard != null)
            layers.append(enviromentGenerator.groundUnitBoard);
        if(enviromentGenerator.starBoard != null)
            layers.append(enviromentGenerator.starBoard);
        if(enviromentGenerator.backgroundBoard != null)
            layers.append(enviromentGenerator.backgroundBoard);
        UserPlane.getInstance().getUnitSprite().setVisible(true);
        createLayersTime = System.currentTimeMillis() - start;
    }

    /**
     * Empties GameController's lists and layer managers and cancels the units' timers.
     */
    public void clearManagers()
    {
        GameController controller = GameController.getInstance();
        for(int i = 0; i < controller.enemyPlaneList.getNoItems(); i++)
            controller.enemyPlaneList.retrieveEnemyPlane(i).getTimer().cancel();
        for(int i = 0; i < controller.groundUnitList.getNoItems(); i++)
            controller.groundUnitList.retrieveGroundUnit(i).getTimer().cancel();
        for(int i = 0; i < controller.bossPlaneList.getNoItems(); i++)
            controller.bossPlaneList.retrieveBossUnit(i).getTimer().cancel();
        controller.UserFireList = new FireList();
        controller.EnemyFireList = new FireList();
        controller.enemyPlaneList = new EnemyPlaneList();
        controller.groundUnitList = new GroundUnitList();
        controller.bossPlaneList = new BossPlaneList();
        controller.bonusList = new BonusList();
        controller.managerEnemyFire = new LayerManager();
        controller.managerUserFire = new LayerManager();
        controller.managerEnemyPlane = new LayerManager();
        controller.managerGroundPlane = new LayerManager();
        controller.managerBossPlane = new LayerManager();
        controller.managerBonusPlane = new LayerManager();
    }

}
