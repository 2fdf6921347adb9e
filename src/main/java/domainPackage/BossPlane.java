package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

/**
 * End-of-level boss whose type, 1 to 5, fixes its speed, score points, ammo amount and sprite.
 * Every boss starts with defence 100, which the boss bar shows directly.
 */
public class BossPlane extends Plane {

	/**
	 * Shared by all bosses: 0 enters from the top, 1 moves right, 2 moves left. Reset to 0 for
	 * each level.
	 */
	public static int movementType = 0;

	private int enemyType;
	private int points;

	// Constructor BossPlane.
	// - I calculate points, ammo and speed for each boss type.
	public BossPlane(int enemyType) {
		super();
		this.enemyType = enemyType;

		if (this.enemyType == 1) {
			setSpeed(1);
			points = 1000;
			setAmmoAmount(2000);
			sprite = this.setImageSprite(GameController.getInstance().bossUnit1);
		}

		if (this.enemyType == 2) {
			setSpeed(2);
			points = 1500;
			setAmmoAmount(1800);
			sprite = this.setImageSprite(GameController.getInstance().bossUnit2);
		}

		if (this.enemyType == 3) {
			setSpeed(2);
			points = 2000;
			setAmmoAmount(1600);
			sprite = this.setImageSprite(GameController.getInstance().bossUnit3);
		}

		if (this.enemyType == 4) {
			setSpeed(3);
			points = 2500;
			setAmmoAmount(1400);
			sprite = this.setImageSprite(GameController.getInstance().bossUnit4);
		}

		if (this.enemyType == 5) {
			setSpeed(3);
			points = 3000;
			setAmmoAmount(1200);
			sprite = this.setImageSprite(GameController.getInstance().bossUnit5);
		}

		setDefense(100);
		initialize();
		location = new Location(0, 0, sprite.getWidth(), sprite.getHeight());
		this.setLocation(location, sprite);

		this.setHealth(0);
		this.setDirection(Constants.IDLE);
	}

	public int getEnemyType() {
		return enemyType;
	}

	public int getPoints() {
		return points;
	}

	// Enters downward until y 30, then moves right and left between x 0 and 240.
	public void act() {
		if (movementType == 0 && this.getLocation().getY() >= 30)
			movementType = 1;
		else if (movementType == 1 && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
			movementType = 2;
		else if (movementType == 2 && this.getLocation().getX() <= 0)
			movementType = 1;

		if (movementType == 0)
			this.setDirection(Constants.BACKWARD);
		else if (movementType == 1)
			this.setDirection(Constants.RIGHT);
		else
			this.setDirection(Constants.LEFT);

		this.move();
	}

}
