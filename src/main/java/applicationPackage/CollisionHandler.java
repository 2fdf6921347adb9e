package applicationPackage;

import domainPackage.Bonus;
import domainPackage.BossPlane;
import domainPackage.EnemyPlane;
import domainPackage.Fire;
import domainPackage.GroundUnit;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Checks once per frame what hit what: the player's shots against enemies, enemy shots and planes
 * against the player, and the player against bonuses. It keeps the score, the bonus count and
 * bars, and the running explosions.
 */
public class CollisionHandler {

	public int scorePoint;
	public boolean userDead;
	/**
	 * Bonuses picked up since the last life was lost. The weapon level is
	 * Math.min(bonusCount, Constants.weapon5).
	 */
	public int bonusCount;
	public Bar bonusBar = new Bar(Constants.bonusBar);
	/**
	 * Shown while a boss is in play; its value is the boss's defence.
	 */
	public Bar bossHitPointBar = new Bar(Constants.healthBar);
	/**
	 * Running plane and bullet explosions, drawn by the game loop.
	 */
	public LayerManager managerExplosion = new LayerManager();
	/**
	 * Enemy planes destroyed; every 4th drops a bonus, every 12th a health bonus.
	 */
	private int destroyedPlaneCount;

	/**
	 * Private; the only instance comes from getInstance.
	 */
	private CollisionHandler() {
		clearCollisionHandlerIndexes();
	}

	public static CollisionHandler getInstance() {
		return CollisionHandlerHolder.getInstance();
	}

	public boolean isUserDead() {
		return userDead;
	}

	/**
	 * Back to the state of a new game: no score, no bonus, no boss bar, no explosions.
	 */
	public void clearCollisionHandlerIndexes() {
		scorePoint = 0;
		userDead = false;
		bonusCount = 0;
		bonusBar.setValue(0);
		bossHitPointBar.setVisible(false);
		while (managerExplosion.getSize() > 0) {
			managerExplosion.remove(managerExplosion.getLayerAt(0));
		}
		destroyedPlaneCount = 0;
	}

	/**
	 * Runs once per frame after actEnemyLifeCycle. The explosions advance first, so one added in
	 * this frame is drawn from its first frame. Every list is walked from the end, as removal
	 * shifts the later entries.
	 */
	public void checkCollisions() {
		actExplosions();
		checkUserFire();
		if (UserPlane.getInstance().getUnitSprite().isVisible()) {
			checkEnemyFire();
			checkEnemyPlanes();
			checkBonuses();
		}
	}

	// Each explosion shows its frames once and is removed after its last one.
	private void actExplosions() {
		for (int i = managerExplosion.getSize() - 1; i >= 0; i--) {
			Sprite explosion = (Sprite) managerExplosion.getLayerAt(i);
			if (explosion.getFrame() == explosion.getFrameSequenceLength() - 1)
				managerExplosion.remove(explosion);
			else
				explosion.nextFrame();
		}
	}

	// Player shots against enemy planes, then ground units, then bosses. A shot hits one unit.
	private void checkUserFire() {
		GameController controller = GameController.getInstance();

		for (int i = controller.UserFireList.getNoItems() - 1; i >= 0; i--) {
			Fire fire = controller.UserFireList.retrieveFire(i);
			boolean hit = false;

			for (int j = controller.enemyPlaneList.getNoItems() - 1; j >= 0 && !hit; j--) {
				EnemyPlane plane = controller.enemyPlaneList.retrieveEnemyPlane(j);
				if (fire.getUnitSprite().collidesWith(plane.getUnitSprite(), false)) {
					hit = true;
					if (!plane.decreaseDefence(fire.getAttack())) {
						destroyEnemyPlane(j);
						scorePoint += plane.getPoints();
					}
				}
			}

			for (int j = controller.groundUnitList.getNoItems() - 1; j >= 0 && !hit; j--) {
				GroundUnit ground = controller.groundUnitList.retrieveGroundUnit(j);
				if (fire.getUnitSprite().collidesWith(ground.getUnitSprite(), false)) {
					hit = true;
					if (!ground.decreaseDefence(fire.getAttack())) {
						controller.managerGroundPlane.remove(ground.getUnitSprite());
						controller.groundUnitList.deleteGroundUnitIndex(j);
						ground.getTimer().cancel();
						addExplosion(controller.planeExplosion,
								Constants.planeExplosionCount,
								Constants.planeExplosionSequence, ground.getUnitSprite());
						scorePoint += ground.getPoints();
					}
				}
			}

			// A dying boss takes no more hits while it explodes.
			if (!ExplosionBossTimer.explosionStarted) {
				for (int j = controller.bossPlaneList.getNoItems() - 1; j >= 0 && !hit; j--) {
					BossPlane boss = controller.bossPlaneList.retrieveBossUnit(j);
					if (fire.getUnitSprite().collidesWith(boss.getUnitSprite(), false)) {
						hit = true;
						boss.decreaseDefence(fire.getAttack());
						scorePoint += Constants.bossHitScore;
						bossHitPointBar.setValue(Math.max(0, boss.getDefence()));
						if (boss.isDead()) {
							// The boss leaves its list only when ExplosionBossTimer has played.
							boss.getTimer().cancel();
							scorePoint += boss.getPoints();
							ExplosionBossTimer.explosionStarted = true;
							new Timer().schedule(new ExplosionBossTimer(boss), 100, 100);
						}
					}
				}
			}

			if (hit) {
				controller.managerUserFire.remove(fire.getUnitSprite());
				controller.UserFireList.deleteFireIndex(i);
			}
		}
	}

	// Enemy shots against the player.
	private void checkEnemyFire() {
		GameController controller = GameController.getInstance();
		Sprite userSprite = UserPlane.getInstance().getUnitSprite();

		for (int i = controller.EnemyFireList.getNoItems() - 1; i >= 0; i--) {
			Fire fire = controller.EnemyFireList.retrieveFire(i);
			if (fire.getUnitSprite().collidesWith(userSprite, false)) {
				controller.managerEnemyFire.remove(fire.getUnitSprite());
				controller.EnemyFireList.deleteFireIndex(i);
				addExplosion(controller.bulletExplosion,
						Constants.bulletExplosionCount,
						Constants.bulletExplosionSequence, fire.getUnitSprite());
				if (!UserPlane.getInstance().decreaseDefence(fire.getAttack()))
					userDead = true;
			}
		}
	}

	// Enemy planes that ram the player are destroyed, for no points, and cost it 20 defence.
	private void checkEnemyPlanes() {
		GameController controller = GameController.getInstance();
		Sprite userSprite = UserPlane.getInstance().getUnitSprite();

		for (int i = controller.enemyPlaneList.getNoItems() - 1; i >= 0; i--) {
			EnemyPlane plane = controller.enemyPlaneList.retrieveEnemyPlane(i);
			if (plane.getUnitSprite().collidesWith(userSprite, false)) {
				destroyEnemyPlane(i);
				if (!UserPlane.getInstance().decreaseDefence(20))
					userDead = true;
			}
		}
	}

	// The player picks up bonuses: health refills its defence, the others raise the weapon level.
	private void checkBonuses() {
		GameController controller = GameController.getInstance();
		Sprite userSprite = UserPlane.getInstance().getUnitSprite();

		for (int i = controller.bonusList.getNoItems() - 1; i >= 0; i--) {
			Bonus bonus = controller.bonusList.retrieveBonus(i);
			if (bonus.getUnitSprite().collidesWith(userSprite, false)) {
				controller.managerBonusPlane.remove(bonus.getUnitSprite());
				controller.bonusList.deleteBonusByIndex(i);
				if (bonus.getBonusType() == Constants.bonusHealth) {
					UserPlane.getInstance().setDefense(100);
				} else {
					bonusCount++;
					bonusBar.setValue(Math.min(100, bonusCount * 20));
				}
			}
		}
	}

	/**
	 * Removes the enemy plane at index, stops its Timer and leaves an explosion. Every 4th plane
	 * destroyed drops a bonus where it was: a health bonus every 12th, bonus1 otherwise.
	 */
	private void destroyEnemyPlane(int index) {
		GameController controller = GameController.getInstance();
		EnemyPlane plane = controller.enemyPlaneList.retrieveEnemyPlane(index);

		controller.managerEnemyPlane.remove(plane.getUnitSprite());
		controller.enemyPlaneList.deleteEnemyPlaneByIndex(index);
		plane.getTimer().cancel();
		addExplosion(controller.planeExplosion, Constants.planeExplosionCount,
				Constants.planeExplosionSequence, plane.getUnitSprite());

		destroyedPlaneCount++;
		if (destroyedPlaneCount % 4 == 0) {
			Bonus bonus;
			if (destroyedPlaneCount % 12 == 0)
				bonus = new Bonus(Constants.bonusHealth);
			else
				bonus = new Bonus(Constants.bonus1);
			controller.bonusList.addBonus(bonus);
			controller.managerBonusPlane.append(bonus.getUnitSprite());
			bonus.setLocation(new Location(plane.getLocation().getX(), plane
					.getLocation().getY(), bonus.getUnitSprite().getWidth(), bonus
					.getUnitSprite().getHeight()), bonus.getUnitSprite());
		}
	}

	// An explosion of frameCount frames across, centred on the given sprite.
	private void addExplosion(Image explosionImage, int frameCount, int[] sequence, Sprite target) {
		Sprite explosion = new Sprite(explosionImage, explosionImage.getWidth() / frameCount,
				explosionImage.getHeight());
		explosion.setFrameSequence(sequence);
		explosion.setPosition(target.getX() + target.getWidth() / 2 - explosion.getWidth() / 2,
				target.getY() + target.getHeight() / 2 - explosion.getHeight() / 2);
		managerExplosion.append(explosion);
	}

	/**
	 * Holds the single instance, created by a null check on the first getInstance call.
	 */
	private static class CollisionHandlerHolder {
		private static CollisionHandler collisionHandler;

		public static CollisionHandler getInstance() {
			if (collisionHandler == null) {
				collisionHandler = new CollisionHandler();
			}
			return collisionHandler;
		}
	}
}
