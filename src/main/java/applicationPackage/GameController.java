/*
 * Runs the enemy side of the game: it spawns enemy planes, ground units and bosses, makes armed
 * units emit shots, and moves each object or drops it once it leaves the screen. Each object sits
 * in one of the list fields and its sprite in the LayerManager of the same role, and every method
 * here that adds or removes an object does both, so the list and its manager stay in step. A
 * single instance comes from getInstance, and createDomainImages must run before any image field
 * is read, because the constructor leaves them all null. The spawn counter, the boss fire phase
 * and the two laser flags carry state from one call to the next, so results depend on how many
 * times and in what order the generate methods and actEnemyLifeCycle are called.
 */
package applicationPackage;

import domainPackage.BonusList;
import domainPackage.BossPlane;
import domainPackage.BossPlaneList;
import domainPackage.EnemyPlane;
import domainPackage.EnemyPlaneList;
import domainPackage.Fire;
import domainPackage.FireList;
import domainPackage.GroundUnit;
import domainPackage.GroundUnitList;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;

/**
 * Owns the live enemy objects, their sprite layers and the shared images; every public field here
 * is read and written directly by other classes, so the pairing of lists and managers is kept by
 * convention rather than by encapsulation.
 */
public class GameController {

	/**
	 * Shots fired by the player; their sprites live in managerUserFire, and actEnemyLifeCycle
	 * moves each one or drops it once it is off screen.
	 */
	public FireList UserFireList = new FireList();
	/**
	 * One list for all hostile shots, whether from planes, ground units or bosses; the laser
	 * handling in actEnemyLifeCycle scans this list by fire type.
	 */
	public FireList EnemyFireList = new FireList();
	/**
	 * Each of these lists is paired with the LayerManager of the same role below; an object is
	 * added to its list and its sprite appended to the manager in the same step, and removal does
	 * both.
	 */
	public EnemyPlaneList enemyPlaneList = new EnemyPlaneList();
	public GroundUnitList groundUnitList = new GroundUnitList();
	public BossPlaneList bossPlaneList = new BossPlaneList();
	public BonusList bonusList = new BonusList();

	/**
	 * A single Timer shared by every laser shot; each type 1 enemy volley schedules one more task
	 * on it, and those tasks run on the timer's own thread, not the game thread.
	 */
	public Timer lazerBulletTimer = new Timer();

	public LayerManager managerEnemyFire = new LayerManager();
	public LayerManager managerUserFire = new LayerManager();
	public LayerManager managerEnemyPlane = new LayerManager();
	public LayerManager managerGroundPlane = new LayerManager();
	public LayerManager managerBossPlane = new LayerManager();
	public LayerManager managerBonusPlane = new LayerManager();
	/**
	 * Incremented on every generateEnemyPlanes call, tested with % against the wave's interval,
	 * and reset to 0 after a spawn.
	 */
	private int spawnCounter = 0;
	/**
	 * Index of the next boss volley, starting at 1. It is one value shared by every boss in
	 * bossPlaneList, so two bosses alive at once would advance the same phase.
	 */
	private int bossFirePhase = 1;
	/**
	 * Set to true by a laser timer task after its delay; actEnemyLifeCycle sets it back to false
	 * once it has hidden one laser sprite.
	 */
	public boolean timerOffLazer = false;
	/**
	 * Written on each pass over EnemyFireList in actEnemyLifeCycle, from the fire type of the
	 * entry being visited.
	 */
	public boolean isLazerCreated = false;
	/**
	 * Scratch references reused by the spawn and fire methods; each holds only the most recently
	 * created plane or position, and nothing reads them later.
	 */
	private EnemyPlane spawnedPlane;
	private Location spawnPosition;
	private Location firePosition;

	/**
	 * All image fields are null from construction until createDomainImages succeeds, and again
	 * after clearDomainImages; any code that reads one must run in between.
	 */
	public Image enemyfire1;
	public Image enemyfire2;
	public Image enemyfire3;
	public Image enemyfire4;
	public Image enemyfire5;
	public Image enemyfire6;
	public Image enemyfire7;
	public Image userFire1;
	public Image userFire2;
	public Image userFire3;
	public Image userFire4;
	public Image enemyPlane1;
	public Image enemyPlane2;
	public Image enemyPlane3;
	public Image enemyPlane4;
	public Image enemyPlane5;
	public Image enemyPlane6;
	public Image enemyPlane7;
	public Image enemyPlane8;
	public Image enemyPlane9;
	public Image enemyPlane10;
	public Image enemyPlane11;
	public Image enemyPlane12;
	public Image enemyPlane13;
	public Image enemyPlane14;
	public Image groundUnit1;
	public Image groundUnit2;
	public Image groundUnit3;
	public Image groundUnit4;
	public Image groundUnit5;
	public Image groundUnit6;
	public Image groundUnit7;
	public Image bossUnit1;
	public Image bossUnit2;
	public Image bossUnit3;
	public Image bossUnit4;
	public Image bossUnit5;
	public Image bonusImage1;
	public Image bonusImage2;
	public Image bulletExplosion;
	public Image planeExplosion;
	public Image bossExplosion;
	public Image barImage1;
	public Image barImage2;
	public Image menuImage;

	/**
	 * Private, so the holder class is the only place an instance is built; the image fields start
	 * out null through clearDomainImages.
	 */
	private GameController() {
		clearDomainImages();
	}

	/**
	 * Returns the same instance on every call, creating it on the first one.
	 */
	public static GameController getInstance() {
		return GameControllerHolder.getInstance();
	}

	/**
	 * Loads every image resource by name from Constants, in the order written. All loads share one
	 * try block, so if one resource is missing the fields after it are never assigned and keep
	 * their earlier value, null after construction.
	 */
	public void createDomainImages() {
		try {

			enemyfire1 = Image.createImage(Constants.enemyfireString1);
			enemyfire2 = Image.createImage(Constants.enemyfireString2);
			enemyfire3 = Image.createImage(Constants.enemyfireString3);
			enemyfire4 = Image.createImage(Constants.enemyfireString4);
			enemyfire5 = Image.createImage(Constants.enemyfireString5);
			enemyfire6 = Image.createImage(Constants.enemyfireString6);
			enemyfire7 = Image.createImage(Constants.enemyfireString7);

			userFire1 = Image.createImage(Constants.userfireString1);
			userFire2 = Image.createImage(Constants.userfireString2);
			userFire3 = Image.createImage(Constants.userfireString3);
			userFire4 = Image.createImage(Constants.userfireString4);

			enemyPlane1 = Image.createImage(Constants.enemyString1);
			enemyPlane2 = Image.createImage(Constants.enemyString2);
			enemyPlane3 = Image.createImage(Constants.enemyString3);
			enemyPlane4 = Image.createImage(Constants.enemyString4);
			enemyPlane5 = Image.createImage(Constants.enemyString5);
			enemyPlane6 = Image.createImage(Constants.enemyString6);
			enemyPlane7 = Image.createImage(Constants.enemyString7);
			enemyPlane8 = Image.createImage(Constants.enemyString8);
			enemyPlane9 = Image.createImage(Constants.enemyString9);
			enemyPlane10 = Image.createImage(Constants.enemyString10);
			enemyPlane11 = Image.createImage(Constants.enemyString11);
			enemyPlane12 = Image.createImage(Constants.enemyString12);
			enemyPlane13 = Image.createImage(Constants.enemyString13);
			enemyPlane14 = Image.createImage(Constants.enemyString14);

			groundUnit1 = Image.createImage(Constants.groundString1);
			groundUnit2 = Image.createImage(Constants.groundString2);
			groundUnit3 = Image.createImage(Constants.groundString3);
			groundUnit4 = Image.createImage(Constants.groundString4);
			groundUnit5 = Image.createImage(Constants.groundString5);
			groundUnit6 = Image.createImage(Constants.groundString6);
			groundUnit7 = Image.createImage(Constants.groundString7);

			bossUnit1 = Image.createImage(Constants.bossString1);
			bossUnit2 = Image.createImage(Constants.bossString2);
			bossUnit3 = Image.createImage(Constants.bossString3);
			bossUnit4 = Image.createImage(Constants.bossString4);
			bossUnit5 = Image.createImage(Constants.bossString5);

			planeExplosion = Image
					.createImage(Constants.planeExplosion);
			bulletExplosion = Image
					.createImage(Constants.bulletExplosion);
			bossExplosion = Image
					.createImage(Constants.bossExplosion);

			bonusImage1 = Image.createImage(Constants.bonusString1);
			bonusImage2 = Image.createImage(Constants.bonusString2);

			barImage1 = Image.createImage(Constants.screenBar1);
			barImage2 = Image.createImage(Constants.screenBar2);
			menuImage = Image.createImage(Constants.menuBar);

		} catch (IOException error) {
			// The failure is only printed and not rethrown, so a caller cannot tell that some
			// images were left unloaded.
			error.printStackTrace();
		}
	}

	/**
	 * Drops the reference to every image so their memory can be reclaimed; any reader afterwards
	 * gets null until createDomainImages runs again.
	 */
	public void clearDomainImages() {

		enemyfire1 = null;
		enemyfire2 = null;
		enemyfire3 = null;
		enemyfire4 = null;
		enemyfire5 = null;
		enemyfire6 = null;
		enemyfire7 = null;

		userFire1 = null;
		userFire2 = null;
		userFire3 = null;
		userFire4 = null;

		enemyPlane1 = null;
		enemyPlane2 = null;
		enemyPlane3 = null;
		enemyPlane4 = null;
		enemyPlane5 = null;
		enemyPlane6 = null;
		enemyPlane7 = null;
		enemyPlane8 = null;
		enemyPlane9 = null;
		enemyPlane10 = null;
		enemyPlane11 = null;
		enemyPlane12 = null;

		enemyPlane13 = null;
		enemyPlane14 = null;

		groundUnit1 = null;
		groundUnit2 = null;
		groundUnit3 = null;
		groundUnit4 = null;
		groundUnit5 = null;
		groundUnit6 = null;
		groundUnit7 = null;

		bossUnit1 = null;
		bossUnit2 = null;
		bossUnit3 = null;
		bossUnit4 = null;
		bossUnit5 = null;

		planeExplosion = null;
		bulletExplosion = null;
		bossExplosion = null;

		bonusImage1 = null;
		bonusImage2 = null;

		barImage1 = null;
		barImage2 = null;
		menuImage = null;

	}

	/**
	 * Sets the player plane's state to Constants.idle and shows frame 0 of its sprite, both
	 * through the UserPlane singleton.
	 */
	public void setPlayerIdle() {
		UserPlane.getInstance().setUserState(Constants.idle);
		UserPlane.getInstance().getUnitSprite()
				.setFrame(0);
	}

	/**
	 * Adds one enemy plane of the given type in a column chosen by the environment's tile grid.
	 * posY is used only to decide whether to spawn, and the plane always starts at y = 20.
	 */
	public void generateEnemyPlaneSpecified(int posX, int posY, int type) {
		// When calculateTile returns false nothing is created, leaving the list and the layer
		// manager unchanged.
		if (EnviromentGenerator.getInstance().calculateTile(posY) == true) {
			EnemyPlane enemy = new EnemyPlane(type);
			enemyPlaneList.addEnemyPlane(enemy);
			// The sprite is appended to the manager before setLocation runs, so it is already in
			// the layer when it gets its position.
			managerEnemyPlane.append(enemy.getUnitSprite());

			// The location keeps the sprite's width and height so the off-screen tests in
			// actEnemyLifeCycle can use them.
			enemy.setLocation(
					new Location(
							EnviromentGenerator.getInstance().getTileX(posX),
							20, enemy.getUnitSprite().getWidth(), enemy
									.getUnitSprite().getHeight()),
					enemy.getUnitSprite());
		}

	}

	/**
	 * Adds one ground unit of the given type; unlike the plane version, both coordinates come from
	 * the tile grid, getTileX(posX) and getTileY(posY).
	 */
	public void generateGroundSpecified(int posX, int posY, int type) {
		if (EnviromentGenerator.getInstance().calculateTile(posY) == true) {
			GroundUnit ground = new GroundUnit(type);
			groundUnitList.addGroundUnit(ground);
			managerGroundPlane.append(ground.getUnitSprite());

			// Position and size come together in one Location, and setLocation also receives the
			// sprite it should move.
			ground.setLocation(
					new Location(
							EnviromentGenerator.getInstance().getTileX(posX),
							EnviromentGenerator.getInstance().getTileY(posY),
							ground.getUnitSprite().getWidth(), ground
									.getUnitSprite().getHeight()), ground
							.getUnitSprite());
		}

	}

	/**
	 * Adds one boss of the given type and shows a full boss hit-point bar. Here the tile check
	 * takes posX, while the horizontal start is getTileX(posY) plus 5, at y = 20.
	 */
	public void generateBossPlaneSpecified(int posX, int posY, int type) {
		if (EnviromentGenerator.getInstance().calculateTile(posX) == true) {
			BossPlane enemy = new BossPlane(type);
			bossPlaneList.addBossUnit(enemy);
			managerBossPlane.append(enemy.getUnitSprite());
			// The bar in CollisionHandler is set to 100 and made visible on every boss spawn, so a
			// new boss starts with a full bar whatever the last one left.
			CollisionHandler.getInstance().bossHitPointBar.setValue(100);
			CollisionHandler.getInstance().bossHitPointBar.setVisible(true);
			// For example, generateBossPlanePattern(1) calls this with (3, 2), so x becomes
			// getTileX(2) + 5.
			enemy.setLocation(new Location(EnviromentGenerator.getInstance()
					.getTileX(posY) + 5, 20, enemy.getUnitSprite().getWidth(),
					enemy.getUnitSprite().getHeight()), enemy.getUnitSprite());
		}

	}

	/**
	 * Only type 1 is handled: two planes, types 1 and 2, in tile columns 3 and 1. Both are gated
	 * by calculateTile(3), so either both appear or neither does; any other type adds nothing.
	 */
	public void generateEnemyPlanePattern(int type) {
		if (type == 1) {
			generateEnemyPlaneSpecified(3, 3, 1);
			generateEnemyPlaneSpecified(1, 3, 2);
		}
	}

	/**
	 * Adds nothing while four or more ground units exist. The count is checked once before both
	 * units are added, so with 3 present, type 1 brings the total to 5.
	 */
	public void generateGroundPattern(int type) {
		if (groundUnitList.getNoItems() < 4) {
			if (type == 1) {
				generateGroundSpecified(1, 1, 1);
				generateGroundSpecified(5, 1, 1);
			}
		}
	}

	/**
	 * Maps boss pattern 1 to 5 onto boss type 1 to 5 with fixed tile arguments; patterns 1 and 2
	 * use (3, 2), patterns 3 to 5 use (2, 2), and any other value spawns nothing.
	 */
	public void generateBossPlanePattern(int type) {
		if (type == 1) {
			generateBossPlaneSpecified(3, 2, 1);
		}
		if (type == 2) {
			generateBossPlaneSpecified(3, 2, 2);

		}
		if (type == 3) {
			generateBossPlaneSpecified(2, 2, 3);

		}
		if (type == 4) {
			generateBossPlaneSpecified(2, 2, 4);
		}
		if (type == 5) {
			generateBossPlaneSpecified(2, 2, 5);
		}

	}

	/**
	 * For each ground unit whose ammo flag is set, emits that unit type's volley into
	 * EnemyFireList and managerEnemyFire. Each shot starts at the Location that
	 * getSpecificFireLocation returns for the pair of numbers passed, which differ per barrel.
	 */
	public void generateGroundFire() {
		for (int i = 0; i < groundUnitList.getNoItems(); i++) {
			if (groundUnitList.retrieveGroundUnit(i).isAmmoTime()) {
				// The flag is cleared before any shot is made, so each time it is raised gives one
				// volley; a unit type with no branch below still has its flag cleared and fires
				// nothing.
				groundUnitList.retrieveGroundUnit(i).setAmmoTime(false);

				// Type 1 fires two shots of fire type 1 from (17, 60) and (27, 60).
				if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 1) {
					Fire en1 = new Fire(1);
					EnemyFireList.addFire(en1);
					managerEnemyFire.append(en1.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(17, 60);
					en1.setLocation(firePosition, en1.getUnitSprite());

					Fire en2 = new Fire(1);
					EnemyFireList.addFire(en2);
					managerEnemyFire.append(en2.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(27, 60);
					en2.setLocation(firePosition, en2.getUnitSprite());

				}

				// Type 2 fires four shots, each of a different fire type (3, 4, 5, 6), from the
				// points (6, 13), (38, 12), (38, 41) and (6, 41).
				if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 2) {
					Fire en3 = new Fire(3);
					EnemyFireList.addFire(en3);
					managerEnemyFire.append(en3.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(6, 13);
					en3.setLocation(firePosition, en3.getUnitSprite());

					Fire en4 = new Fire(4);
					EnemyFireList.addFire(en4);
					managerEnemyFire.append(en4.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(38, 12);
					en4.setLocation(firePosition, en4.getUnitSprite());

					Fire en5 = new Fire(5);
					EnemyFireList.addFire(en5);
					managerEnemyFire.append(en5.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(38, 41);
					en5.setLocation(firePosition, en5.getUnitSprite());

					Fire en6 = new Fire(6);
					EnemyFireList.addFire(en6);
					managerEnemyFire.append(en6.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(6, 41);
					en6.setLocation(firePosition, en6.getUnitSprite());

				}

				// Type 3 fires three shots: fire types 6 and 5 from the sides at (4, 31) and (40,
				// 31), and fire type 8 from (23, 36).
				if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 3) {
					Fire en7 = new Fire(6);
					EnemyFireList.addFire(en7);
					managerEnemyFire.append(en7.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(4, 31);
					en7.setLocation(firePosition, en7.getUnitSprite());

					Fire en8 = new Fire(5);
					EnemyFireList.addFire(en8);
					managerEnemyFire.append(en8.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(40, 31);
					en8.setLocation(firePosition, en8.getUnitSprite());

					Fire en9 = new Fire(8);
					EnemyFireList.addFire(en9);
					managerEnemyFire.append(en9.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(23, 36);
					en9.setLocation(firePosition, en9.getUnitSprite());

				}

				// Type 4 fires a single fire type 9 shot from (23, 51).
				if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 4) {
					Fire en10 = new Fire(9);
					EnemyFireList.addFire(en10);
					managerEnemyFire.append(en10.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(23, 51);
					en10.setLocation(firePosition, en10.getUnitSprite());

				}

				// Type 5 fires three shots, of fire types 10, 12 and 11, from (8, 41), (21, 43)
				// and (33, 41).
				if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 5) {
					Fire en11 = new Fire(10);
					EnemyFireList.addFire(en11);
					managerEnemyFire.append(en11.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(8, 41);
					en11.setLocation(firePosition, en11.getUnitSprite());

					Fire en12 = new Fire(12);
					EnemyFireList.addFire(en12);
					managerEnemyFire.append(en12.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(21, 43);
					en12.setLocation(firePosition, en12.getUnitSprite());

					Fire en13 = new Fire(11);
					EnemyFireList.addFire(en13);
					managerEnemyFire.append(en13.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(33, 41);
					en13.setLocation(firePosition, en13.getUnitSprite());

				}

				// Types 6 and 7 each fire one fire type 7 shot and differ only in the start point,
				// 18 or 28 across, both at 59.
				if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 6) {
					Fire en14 = new Fire(7);
					EnemyFireList.addFire(en14);
					managerEnemyFire.append(en14.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(18, 59);
					en14.setLocation(firePosition, en14.getUnitSprite());

				}

				if (groundUnitList.retrieveGroundUnit(i).getEnemyType() == 7) {
					Fire en14 = new Fire(7);
					EnemyFireList.addFire(en14);
					managerEnemyFire.append(en14.getUnitSprite());
					firePosition = groundUnitList.retrieveGroundUnit(i)
							.getSpecificFireLocation(28, 59);
					en14.setLocation(firePosition, en14.getUnitSprite());

				}
			}
		}
	}

	/**
	 * Same scheme as generateGroundFire, for enemy planes: a raised ammo flag is cleared, then the
	 * branch for the plane's type emits its shots. Only types 1 to 8 have a branch, so planes of
	 * types 9 and 13, which generateEnemyPlanes does spawn, fire nothing here.
	 */
	public void generateEnemyFire() {
		for (int i = 0; i < enemyPlaneList.getNoItems(); i++) {
			if (enemyPlaneList.retrieveEnemyPlane(i).isAmmoTime()) {
				enemyPlaneList.retrieveEnemyPlane(i).setAmmoTime(false);
				// Type 1 fires fire type 16, which actEnemyLifeCycle treats as a laser, together
				// with the timer task that ends it.
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 1) {
					Fire en2 = new Fire(16);
					EnemyFireList.addFire(en2);
					managerEnemyFire.append(en2.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(19, 53);
					en2.setLocation(firePosition, en2.getUnitSprite());

					// The task sets timerOffLazer after 1500 ms and then cancels itself, so
					// despite the repeat period it runs only once. Timer.schedule throws
					// IllegalStateException if lazerBulletTimer has been cancelled.
					lazerBulletTimer.schedule(new TimerTask() {
						public void run() {
							timerOffLazer = true;
							this.cancel();
						}
					}, 1500, 1500);

				}
				// Type 2 fires two shots of fire type 13 from (14, 51) and (29, 51).
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 2) {
					Fire en3 = new Fire(13);
					EnemyFireList.addFire(en3);
					managerEnemyFire.append(en3.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(14, 51);
					en3.setLocation(firePosition, en3.getUnitSprite());

					Fire en4 = new Fire(13);
					EnemyFireList.addFire(en4);
					managerEnemyFire.append(en4.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(29, 51);
					en4.setLocation(firePosition, en4.getUnitSprite());

				}

				// Type 3 fires four shots: two of fire type 12 at height 45 and two of fire type 1
				// at height 42.
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 3) {
					Fire en4 = new Fire(12);
					EnemyFireList.addFire(en4);
					managerEnemyFire.append(en4.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(2, 45);
					en4.setLocation(firePosition, en4.getUnitSprite());

					Fire en5 = new Fire(12);
					EnemyFireList.addFire(en5);
					managerEnemyFire.append(en5.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(14, 45);
					en5.setLocation(firePosition, en5.getUnitSprite());

					Fire en6 = new Fire(1);
					EnemyFireList.addFire(en6);
					managerEnemyFire.append(en6.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(14, 42);
					en6.setLocation(firePosition, en6.getUnitSprite());

					Fire en7 = new Fire(1);
					EnemyFireList.addFire(en7);
					managerEnemyFire.append(en7.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(30, 42);
					en7.setLocation(firePosition, en7.getUnitSprite());

				}

				// Type 4 fires two fire type 12 shots from the wing points at 46 and one fire type
				// 9 shot from (22, 43).
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 4) {
					Fire en4 = new Fire(12);
					EnemyFireList.addFire(en4);
					managerEnemyFire.append(en4.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(7, 46);
					en4.setLocation(firePosition, en4.getUnitSprite());

					Fire en5 = new Fire(12);
					EnemyFireList.addFire(en5);
					managerEnemyFire.append(en5.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(37, 46);
					en5.setLocation(firePosition, en5.getUnitSprite());

					Fire en8 = new Fire(9);
					EnemyFireList.addFire(en8);
					managerEnemyFire.append(en8.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(22, 43);
					en8.setLocation(firePosition, en8.getUnitSprite());

				}
				// Type 5 fires two fire type 9 shots at height 37 and one fire type 1 shot from
				// (23, 32).
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 5) {
					Fire en9 = new Fire(9);
					EnemyFireList.addFire(en9);
					managerEnemyFire.append(en9.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(11, 37);
					en9.setLocation(firePosition, en9.getUnitSprite());

					Fire en10 = new Fire(9);
					EnemyFireList.addFire(en10);
					managerEnemyFire.append(en10.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(33, 37);
					en10.setLocation(firePosition, en10.getUnitSprite());

					Fire en2 = new Fire(1);
					EnemyFireList.addFire(en2);
					managerEnemyFire.append(en2.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(23, 32);
					en2.setLocation(firePosition, en2.getUnitSprite());

				}
				// Type 6 uses the same three points as type 5 but with fire types 15, 14 and 8.
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 6) {
					Fire en11 = new Fire(15);
					EnemyFireList.addFire(en11);
					managerEnemyFire.append(en11.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(11, 37);
					en11.setLocation(firePosition, en11.getUnitSprite());

					Fire en12 = new Fire(14);
					EnemyFireList.addFire(en12);
					managerEnemyFire.append(en12.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(33, 37);
					en12.setLocation(firePosition, en12.getUnitSprite());

					Fire en13 = new Fire(8);
					EnemyFireList.addFire(en13);
					managerEnemyFire.append(en13.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(23, 32);
					en13.setLocation(firePosition, en13.getUnitSprite());

				}
				// Type 7 fires two fire type 12 shots from points close together, 21 and 25 across
				// at 47.
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 7) {
					Fire en11 = new Fire(12);
					EnemyFireList.addFire(en11);
					managerEnemyFire.append(en11.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(21, 47);
					en11.setLocation(firePosition, en11.getUnitSprite());

					Fire en13 = new Fire(12);
					EnemyFireList.addFire(en13);
					managerEnemyFire.append(en13.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(25, 47);
					en13.setLocation(firePosition, en13.getUnitSprite());

				}
				// Type 8 fires two fire type 7 shots from (9, 44) and (38, 44).
				if (enemyPlaneList.retrieveEnemyPlane(i).getEnemyType() == 8) {
					Fire en11 = new Fire(7);
					EnemyFireList.addFire(en11);
					managerEnemyFire.append(en11.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(9, 44);
					en11.setLocation(firePosition, en11.getUnitSprite());

					Fire en12 = new Fire(7);
					EnemyFireList.addFire(en12);
					managerEnemyFire.append(en12.getUnitSprite());
					firePosition = enemyPlaneList.retrieveEnemyPlane(i)
							.getSpecificFireLocation(38, 44);
					en12.setLocation(firePosition, en12.getUnitSprite());

				}

			}
		}
	}

	/**
	 * Gives each boss a cycle of volleys instead of a fixed one: each raised ammo flag fires the
	 * volley for the current bossFirePhase and then moves the phase on. Types 1, 4 and 5 cycle
	 * through three phases and types 2 and 3 through four.
	 */
	public void generateBossFire() {
		for (int i = 0; i < bossPlaneList.getNoItems(); i++) {
			if (bossPlaneList.retrieveBossUnit(i).isAmmoTime()) {
				bossPlaneList.retrieveBossUnit(i).setAmmoTime(false);
				if (bossPlaneList.retrieveBossUnit(i).getEnemyType() == 1) {

					// Cycle through the boss fire phases
					if (bossFirePhase >= 4)
						bossFirePhase = 1;
					// Three phases for boss type 1: the check above turns 4, or the 5 that a four-phase
					// boss leaves, back into 1. Each case advances the phase only after emitting its
					// shots.
					switch (bossFirePhase) {
					// Phase 1 of type 1 fires four fire type 17 shots in a row at height 94, two
					// near each side (11, 23, 92, 104).
					case 1: {
						Fire en2 = new Fire(17);
						EnemyFireList.addFire(en2);
						managerEnemyFire.append(en2.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(11, 94);
						en2.setLocation(firePosition, en2.getUnitSprite());

						Fire en3 = new Fire(17);
						EnemyFireList.addFire(en3);
						managerEnemyFire.append(en3.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(23, 94);
						en3.setLocation(firePosition, en3.getUnitSprite());

						Fire en4 = new Fire(17);
						EnemyFireList.addFire(en4);
						managerEnemyFire.append(en4.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(92, 94);
						en4.setLocation(firePosition, en4.getUnitSprite());

						Fire en5 = new Fire(17);
						EnemyFireList.addFire(en5);
						managerEnemyFire.append(en5.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(104, 94);
						en5.setLocation(firePosition, en5.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 2 of type 1 fires two fire type 7 shots from the middle at height 116.
					case 2: {
						Fire en5 = new Fire(7);
						EnemyFireList.addFire(en5);
						managerEnemyFire.append(en5.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(48, 116);
						en5.setLocation(firePosition, en5.getUnitSprite());

						Fire en6 = new Fire(7);
						EnemyFireList.addFire(en6);
						managerEnemyFire.append(en6.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(63, 116);
						en6.setLocation(firePosition, en6.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 3 of type 1 fires a two-by-two block of fire type 9 shots at 50 and 64
					// across, 127 and 147 down.
					case 3: {
						Fire en6 = new Fire(9);
						EnemyFireList.addFire(en6);
						managerEnemyFire.append(en6.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(50, 127);
						en6.setLocation(firePosition, en6.getUnitSprite());

						Fire en7 = new Fire(9);
						EnemyFireList.addFire(en7);
						managerEnemyFire.append(en7.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(64, 127);
						en7.setLocation(firePosition, en7.getUnitSprite());

						Fire en8 = new Fire(9);
						EnemyFireList.addFire(en8);
						managerEnemyFire.append(en8.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(50, 147);
						en8.setLocation(firePosition, en8.getUnitSprite());

						Fire en9 = new Fire(9);
						EnemyFireList.addFire(en9);
						managerEnemyFire.append(en9.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(64, 147);
						en9.setLocation(firePosition, en9.getUnitSprite());

						bossFirePhase++;
						break;
					}
					}

				}
				// Types 2 and 3 have four phases and wrap only at exactly 5. A type 1 boss leaves
				// at most 4 here and types 4 and 5 at most 4, so the value is always 1 to 5.
				// Trace: 1, 2, 3, 4 fire in turn, the increment gives 5, and the next volley wraps
				// it to 1.
				if (bossPlaneList.retrieveBossUnit(i).getEnemyType() == 2) {
					// Cycle through the boss fire phases
					if (bossFirePhase == 5)
						bossFirePhase = 1;
					switch (bossFirePhase) {
					// Phase 1 of type 2 fires two fire type 17 shots from (17, 92) and (71, 92).
					case 1: {
						Fire en10 = new Fire(17);
						EnemyFireList.addFire(en10);
						managerEnemyFire.append(en10.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(17, 92);
						en10.setLocation(firePosition, en10.getUnitSprite());

						Fire en11 = new Fire(17);
						EnemyFireList.addFire(en11);
						managerEnemyFire.append(en11.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(71, 92);
						en11.setLocation(firePosition, en11.getUnitSprite());

						bossFirePhase++;
						break;
					}

					// Phase 2 of type 2 fires two fire type 9 shots, from (37, 88) and (52, 89).
					case 2: {
						Fire en13 = new Fire(9);
						EnemyFireList.addFire(en13);
						managerEnemyFire.append(en13.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(37, 88);
						en13.setLocation(firePosition, en13.getUnitSprite());

						Fire en14 = new Fire(9);
						EnemyFireList.addFire(en14);
						managerEnemyFire.append(en14.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(52, 89);
						en14.setLocation(firePosition, en14.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 3 of type 2 fires a single fire type 8 shot from (45, 73).
					case 3: {
						Fire en15 = new Fire(8);
						EnemyFireList.addFire(en15);
						managerEnemyFire.append(en15.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(45, 73);
						en15.setLocation(firePosition, en15.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 4 of type 2 fires two fire type 7 shots from the outer points at
					// height 44.
					case 4: {
						Fire en6 = new Fire(7);
						EnemyFireList.addFire(en6);
						managerEnemyFire.append(en6.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(12, 44);
						en6.setLocation(firePosition, en6.getUnitSprite());

						Fire en7 = new Fire(7);
						EnemyFireList.addFire(en7);
						managerEnemyFire.append(en7.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(77, 44);
						en7.setLocation(firePosition, en7.getUnitSprite());

						bossFirePhase++;
						break;
					}

					}

				}

				// Type 3 keeps the same four-phase cycle and wrap rule as type 2.
				if (bossPlaneList.retrieveBossUnit(i).getEnemyType() == 3) {
					// Cycle through the boss fire phases
					if (bossFirePhase == 5)
						bossFirePhase = 1;
					switch (bossFirePhase) {
					// Phase 1 of type 3 fires two fire type 1 shots at height 114.
					case 1: {
						Fire en14 = new Fire(1);
						EnemyFireList.addFire(en14);
						managerEnemyFire.append(en14.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(46, 114);
						en14.setLocation(firePosition, en14.getUnitSprite());

						Fire en15 = new Fire(1);
						EnemyFireList.addFire(en15);
						managerEnemyFire.append(en15.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(65, 114);
						en15.setLocation(firePosition, en15.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 2 of type 3 fires two fire type 17 shots at height 53.
					case 2: {
						Fire en16 = new Fire(17);
						EnemyFireList.addFire(en16);
						managerEnemyFire.append(en16.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(46, 53);
						en16.setLocation(firePosition, en16.getUnitSprite());

						Fire en17 = new Fire(17);
						EnemyFireList.addFire(en17);
						managerEnemyFire.append(en17.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(64, 53);
						en17.setLocation(firePosition, en17.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 3 of type 3 fires a single fire type 18 shot from (55, 11).
					case 3: {
						Fire en14 = new Fire(18);
						EnemyFireList.addFire(en14);
						managerEnemyFire.append(en14.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(55, 11);
						en14.setLocation(firePosition, en14.getUnitSprite());

						bossFirePhase++;
						break;
					}

					// Phase 4 of type 3 fires a pair of fire types 14 and 15 from (31, 64) and
					// (78, 64).
					case 4: {
						Fire en14 = new Fire(14);
						EnemyFireList.addFire(en14);
						managerEnemyFire.append(en14.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(31, 64);
						en14.setLocation(firePosition, en14.getUnitSprite());

						Fire en15 = new Fire(15);
						EnemyFireList.addFire(en15);
						managerEnemyFire.append(en15.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(78, 64);
						en15.setLocation(firePosition, en15.getUnitSprite());

						bossFirePhase++;
						break;
					}

					}

				}

				if (bossPlaneList.retrieveBossUnit(i).getEnemyType() == 4) {
					// Cycle through the boss fire phases
					if (bossFirePhase >= 4)
						bossFirePhase = 1;
					// Three phases for boss type 4, wrapped at 4 or more.
					switch (bossFirePhase) {
					// Phase 1 of type 4 fires two fire type 9 shots from the far edges at height
					// 71.
					case 1: {
						Fire en2 = new Fire(9);
						EnemyFireList.addFire(en2);
						managerEnemyFire.append(en2.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(5, 71);
						en2.setLocation(firePosition, en2.getUnitSprite());

						Fire en3 = new Fire(9);
						EnemyFireList.addFire(en3);
						managerEnemyFire.append(en3.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(83, 71);
						en3.setLocation(firePosition, en3.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 2 of type 4 fires two fire type 7 shots from (28, 85) and (62, 85).
					case 2: {
						Fire en3 = new Fire(7);
						EnemyFireList.addFire(en3);
						managerEnemyFire.append(en3.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(28, 85);
						en3.setLocation(firePosition, en3.getUnitSprite());

						Fire en4 = new Fire(7);
						EnemyFireList.addFire(en4);
						managerEnemyFire.append(en4.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(62, 85);
						en4.setLocation(firePosition, en4.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 3 of type 4 fires fire type 19, counted as a laser in
					// actEnemyLifeCycle. It takes the boss's current speed and direction before it
					// is placed, so it starts out moving the way the boss is moving.
					case 3: {
						Fire en3 = new Fire(19);
						EnemyFireList.addFire(en3);
						managerEnemyFire.append(en3.getUnitSprite());
						en3.setSpeed(bossPlaneList.retrieveBossUnit(i)
								.getSpeed());
						en3.setDirection(bossPlaneList.retrieveBossUnit(i)
								.getDirection());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(42, 73);
						en3.setLocation(firePosition, en3.getUnitSprite());

						bossFirePhase++;
						break;
					}

					}

				}

				// Type 5 cycles through three phases with the same wrap at 4 or more as types 1
				// and 4.
				if (bossPlaneList.retrieveBossUnit(i).getEnemyType() == 5) {
					// Cycle through the boss fire phases
					if (bossFirePhase >= 4)
						bossFirePhase = 1;
					switch (bossFirePhase) {
					// Phase 1 of type 5 fires two fire type 9 shots at height 70.
					case 1: {
						Fire en8 = new Fire(9);
						EnemyFireList.addFire(en8);
						managerEnemyFire.append(en8.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(53, 70);
						en8.setLocation(firePosition, en8.getUnitSprite());

						Fire en9 = new Fire(9);
						EnemyFireList.addFire(en9);
						managerEnemyFire.append(en9.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(70, 70);
						en9.setLocation(firePosition, en9.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 2 of type 5 fires two fire type 1 shots at height 92.
					case 2: {
						Fire en10 = new Fire(1);
						EnemyFireList.addFire(en10);
						managerEnemyFire.append(en10.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(56, 92);
						en10.setLocation(firePosition, en10.getUnitSprite());

						Fire en11 = new Fire(1);
						EnemyFireList.addFire(en11);
						managerEnemyFire.append(en11.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(69, 92);
						en11.setLocation(firePosition, en11.getUnitSprite());

						bossFirePhase++;
						break;
					}
					// Phase 3 of type 5 fires two fire type 13 shots from (38, 36) and (85, 36).
					case 3: {
						Fire en11 = new Fire(13);
						EnemyFireList.addFire(en11);
						managerEnemyFire.append(en11.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(38, 36);
						en11.setLocation(firePosition, en11.getUnitSprite());

						Fire en12 = new Fire(13);
						EnemyFireList.addFire(en12);
						managerEnemyFire.append(en12.getUnitSprite());
						firePosition = bossPlaneList.retrieveBossUnit(i)
								.getSpecificFireLocation(85, 36);
						en12.setLocation(firePosition, en12.getUnitSprite());

						bossFirePhase++;
						break;
					}

					}

				}

			}
		}
	}

	/**
	 * Runs the three fire generators, bosses first, then ground units, then planes. All three
	 * append to EnemyFireList and managerEnemyFire, so this order sets the order in which new
	 * shots sit in that list.
	 */
	public void generateFireAll() {
		generateBossFire();
		generateGroundFire();
		generateEnemyFire();

	}

	/**
	 * Spawns enemy planes for the given wave type, timed by spawnCounter. Each spawn creates the
	 * plane, adds it to the list, appends its sprite, places it at y = 0 with a random x, and
	 * resets the counter. Types outside 0 to 10 only advance the counter.
	 */
	public void generateEnemyPlanes(int type) {

		spawnCounter++;
		// A new Random is made on every call, whether or not anything spawns.
		Random random = new Random();

		// Wave 0 makes two checks on the same counter: a type 9 plane when the counter is a
		// multiple of 25 and a random type 1 to 9 plane when it is a multiple of 100, each only
		// while fewer than two planes exist. Both checks reset the counter after spawning.
		if (type == 0) {
			if (spawnCounter % 25 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				// nextInt(X_HIGH_BOUND - width) gives an x from 0 to X_HIGH_BOUND - width - 1, so
				// the sprite starts fully inside the right edge. It throws
				// IllegalArgumentException if the sprite is at least as wide as X_HIGH_BOUND.
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
			if (spawnCounter % 100 == 0 && enemyPlaneList.getNoItems() < 2) {
				// Create RANDOM ENEMY Plane
				spawnedPlane = new EnemyPlane(random.nextInt(9) + 1);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}

		} else if (type == 1) {
			// Wave 1 spawns a pair of type 2 planes 100 apart every 100 calls. The count is
			// checked once before both are added, so one existing plane becomes three.
			if (spawnCounter % 100 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(2);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				// The extra 100 subtracted keeps the second plane inside too: with X_HIGH_BOUND
				// 240 and width 40, posX is 0 to 99 and the partner sits at 100 to 199, whose
				// right edge is at most 239.
				int posX = random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth() - 100);
				spawnPosition.setX(posX);
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());

				spawnedPlane = new EnemyPlane(2);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(posX + 100);
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 2) {
			// Wave 2 spawns one plane of type 4 or 5, picked at random, every 100 calls while
			// fewer than two exist.
			if (spawnCounter % 100 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(random.nextInt(2) + 4);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 3) {
			// Wave 3 uses a shorter interval of 60 calls and picks type 1 or 2.
			if (spawnCounter % 60 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(random.nextInt(2) + 1);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 4) {
			// Wave 4 spawns a type 8 plane every 100 calls while fewer than two exist.
			if (spawnCounter % 100 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(8);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 5) {
			// Wave 5 spawns a type 6 and a type 9 plane together, each with its own random x, so
			// the two may overlap.
			if (spawnCounter % 100 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(6);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());

				spawnedPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 6) {
			// Wave 6 spawns type 6 or 7 every 75 calls while fewer than two exist.
			if (spawnCounter % 75 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(random.nextInt(2) + 6);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 7) {
			// Wave 7 spawns any type from 1 to 9 every 75 calls while fewer than two exist.
			if (spawnCounter % 75 == 0 && enemyPlaneList.getNoItems() < 2) {
				spawnedPlane = new EnemyPlane(random.nextInt(9) + 1);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 8) {
			// From wave 8 on, the fewer-than-two check is absent, so planes keep arriving on the
			// interval however many are already alive: a type 9 every 75 calls here.
			if (spawnCounter % 75 == 0) {
				spawnedPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 9) {
			// Wave 9 spawns a type 13 plane every 25 calls, with no limit on the count.
			if (spawnCounter % 25 == 0) {
				spawnedPlane = new EnemyPlane(13);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		} else if (type == 10) {
			// Wave 10 spawns a type 13 and a type 9 plane every 25 calls, with no limit on the
			// count.
			if (spawnCounter % 25 == 0) {

				spawnedPlane = new EnemyPlane(13);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;

				spawnedPlane = new EnemyPlane(9);
				enemyPlaneList.addEnemyPlane(spawnedPlane);
				managerEnemyPlane.append(spawnedPlane.getUnitSprite());
				spawnPosition = new Location(0, 0, spawnedPlane.getUnitSprite()
						.getWidth(), spawnedPlane.getUnitSprite().getHeight());
				spawnPosition.setX(random.nextInt(Constants.X_HIGH_BOUND
						- spawnedPlane.getUnitSprite().getWidth()));
				spawnedPlane.setLocation(spawnPosition,
						spawnedPlane.getUnitSprite());
				spawnCounter = 0;
			}
		}
	}

	/**
	 * Advances one frame for everything on the enemy side and for the player's shots. Each list is
	 * walked from its last index down to 0, so deleting entry i never shifts an entry that has not
	 * been visited yet. An entry past the screen bounds is removed from list and manager; any
	 * other entry has act called on it.
	 */
	public void actEnemyLifeCycle() {

		// Act and ADD-REMOVE FROM ENEMY LIST
		for (int i = enemyPlaneList.getNoItems() - 1; i >= 0; i--) {
			// Planes have a margin of one sprite size sideways and one size minus 20 vertically.
			// With height 40 and Y_HIGH_BOUND 320, a plane goes once y exceeds 340 or drops below
			// -20; because planes spawn at y = 0, the upper test does not remove them as they
			// enter.
			if (enemyPlaneList.retrieveEnemyPlane(i).getLocation().getX() > Constants.X_HIGH_BOUND
					+ enemyPlaneList.retrieveEnemyPlane(i).getLocation()
							.getWidth()
					|| enemyPlaneList.retrieveEnemyPlane(i).getLocation()
							.getX() < 0
							- enemyPlaneList.retrieveEnemyPlane(i)
									.getLocation().getWidth()
					|| enemyPlaneList.retrieveEnemyPlane(i).getLocation()
							.getY() > Constants.Y_HIGH_BOUND
							+ enemyPlaneList.retrieveEnemyPlane(i)
									.getLocation().getHeight()
							- 20
					|| enemyPlaneList.retrieveEnemyPlane(i).getLocation()
							.getY() < 0
							- enemyPlaneList.retrieveEnemyPlane(i)
									.getLocation().getHeight()
							+ 20) {
				// The plane's own timer is cancelled before the plane is dropped, so no task of a
				// removed plane keeps running.
				enemyPlaneList.retrieveEnemyPlane(i).getTimer().cancel();
				managerEnemyPlane.remove(enemyPlaneList.retrieveEnemyPlane(i)
						.getUnitSprite());
				// Removal by index comes last, because the two calls above still look the plane up
				// at index i.
				enemyPlaneList.deleteEnemyPlaneByIndex(i);
			} else {
				enemyPlaneList.retrieveEnemyPlane(i).act();
			}
		}
		// Ground units use the same test without the 20 margin: off screen means more than one
		// sprite width or height past an edge.
		for (int j = groundUnitList.getNoItems() - 1; j >= 0; j--) {
			if (groundUnitList.retrieveGroundUnit(j).getLocation().getX() > Constants.X_HIGH_BOUND
					+ groundUnitList.retrieveGroundUnit(j).getLocation()
							.getWidth()
					|| groundUnitList.retrieveGroundUnit(j).getLocation()
							.getX() < 0
							- groundUnitList.retrieveGroundUnit(j)
									.getLocation().getWidth()
					|| groundUnitList.retrieveGroundUnit(j).getLocation()
							.getY() > Constants.Y_HIGH_BOUND
							+ groundUnitList.retrieveGroundUnit(j)
									.getLocation().getHeight()
					|| groundUnitList.retrieveGroundUnit(j).getLocation()
							.getY() < 0
							- groundUnitList.retrieveGroundUnit(j)
									.getLocation().getHeight()) {

				// As with planes, the unit's timer is cancelled before its sprite and list entry
				// go.
				groundUnitList.retrieveGroundUnit(j).getTimer().cancel();
				managerGroundPlane.remove(groundUnitList.retrieveGroundUnit(j)
						.getUnitSprite());
				groundUnitList.deleteGroundUnitIndex(j);
			} else {
				groundUnitList.retrieveGroundUnit(j).act();
			}
		}
		// Bonuses use the same full-size margin but have no timer to cancel.
		for (int k = bonusList.getNoItems() - 1; k >= 0; k--) {
			if (bonusList.retrieveBonus(k).getLocation().getX() > Constants.X_HIGH_BOUND
					+ bonusList.retrieveBonus(k).getLocation().getWidth()
					|| bonusList.retrieveBonus(k).getLocation().getX() < 0
							- bonusList.retrieveBonus(k).getLocation()
									.getWidth()
					|| bonusList.retrieveBonus(k).getLocation().getY() > Constants.Y_HIGH_BOUND
							+ bonusList.retrieveBonus(k).getLocation()
									.getHeight()
					|| bonusList.retrieveBonus(k).getLocation().getY() < 0
							- bonusList.retrieveBonus(k).getLocation()
									.getHeight()) {
				managerBonusPlane.remove(bonusList.retrieveBonus(k)
						.getUnitSprite());
				bonusList.deleteBonusByIndex(k);
			} else {
				bonusList.retrieveBonus(k).act();
			}
		}

		// The enemy fire loop also handles the two laser fire types, 16 from type 1 planes and 19
		// from type 4 bosses.
		for (int y = EnemyFireList.getNoItems() - 1; y >= 0; y--) {

			// Reassigned for every fire visited, so after the loop it reflects the last one
			// checked, the entry at index 0; an empty list leaves it unchanged.
			if (EnemyFireList.retrieveFire(y).getFireType() == 19)
				isLazerCreated = true;
			else
				isLazerCreated = false;

			// When the laser timer has fired, the first type 16 or 19 shot reached from the end
			// loses its sprite and the flag is cleared, so one timer event hides one laser. Only
			// the sprite leaves the layer manager; the Fire stays in EnemyFireList and is still
			// moved and bounds-checked below.
			if (timerOffLazer) {
				if ((EnemyFireList.retrieveFire(y).getFireType() == 16)
						|| (EnemyFireList.retrieveFire(y).getFireType() == 19)) {
					managerEnemyFire.remove(EnemyFireList.retrieveFire(y)
							.getUnitSprite());
					timerOffLazer = false;
				}
			}
			// Shots use the full-size margin on all four sides, so a shot is dropped only after it
			// has fully left the screen.
			if (EnemyFireList.retrieveFire(y).getLocation().getX() > Constants.X_HIGH_BOUND
					+ EnemyFireList.retrieveFire(y).getLocation().getWidth()
					|| EnemyFireList.retrieveFire(y).getLocation().getX() < 0
							- EnemyFireList.retrieveFire(y).getLocation()
									.getWidth()
					|| EnemyFireList.retrieveFire(y).getLocation().getY() > Constants.Y_HIGH_BOUND
							+ EnemyFireList.retrieveFire(y).getLocation()
									.getHeight()
					|| EnemyFireList.retrieveFire(y).getLocation().getY() < 0
							- EnemyFireList.retrieveFire(y).getLocation()
									.getHeight()) {
				managerEnemyFire.remove(EnemyFireList.retrieveFire(y)
						.getUnitSprite());
				EnemyFireList.deleteFireIndex(y);
			} else {
				EnemyFireList.retrieveFire(y).act();
			}
		}

		// The player's shots get the same bounds test and act, against managerUserFire.
		for (int y = UserFireList.getNoItems() - 1; y >= 0; y--) {
			if (UserFireList.retrieveFire(y).getLocation().getX() > Constants.X_HIGH_BOUND
					+ UserFireList.retrieveFire(y).getLocation().getWidth()
					|| UserFireList.retrieveFire(y).getLocation().getX() < 0
							- UserFireList.retrieveFire(y).getLocation()
									.getWidth()
					|| UserFireList.retrieveFire(y).getLocation().getY() > Constants.Y_HIGH_BOUND
							+ UserFireList.retrieveFire(y).getLocation()
									.getHeight()
					|| UserFireList.retrieveFire(y).getLocation().getY() < 0
							- UserFireList.retrieveFire(y).getLocation()
									.getHeight()) {
				managerUserFire.remove(UserFireList.retrieveFire(y)
						.getUnitSprite());
				UserFireList.deleteFireIndex(y);

			} else {
				UserFireList.retrieveFire(y).act();
			}

		}

		// Bosses are moved only while neither flag of ExplosionBossTimer is set, so a boss stops
		// in place once its explosion starts. Off-screen bosses are never removed here.
		if (ExplosionBossTimer.explosionFinished != true
				&& ExplosionBossTimer.explosionStarted != true) {
			for (int j = 0; j < bossPlaneList.getNoItems(); j++) {
				// Boss Movement
				bossPlaneList.retrieveBossUnit(j).act();
			}
		}

	}

	/**
	 * Holds the single GameController, created lazily by getInstance.
	 */
	private static class GameControllerHolder {
		private static GameController gameController;

		public static GameController getInstance() {
			// The first call builds the instance and later calls return that same object; nothing
			// here guards against two threads making the first call at once.
			if (gameController == null) {
				gameController = new GameController();
			}
			return gameController;
		}
	}
}
