package domainPackage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A unit that can be hit and can fire. Defence is lost on hits; health counts the lives that
 * refill it (0 for enemies, 3 for the player). Its own Timer raises ammoTime every ammoAmount
 * ms, and the fire generators clear it when they shoot.
 */
public class Plane extends MovingUnit {

	protected int defence;
	protected int health;
	private int attack;
	private int ammoAmount;
	private boolean ammoTime;
	private Timer timer;

	public void setDefense(int defence) {
		this.defence = defence;
	}

	public int getDefence() {
		return defence;
	}

	public void setHealth(int health) {
		this.health = health;
	}

	public int getHealth() {
		return health;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public int getAttack() {
		return attack;
	}

	public void setAmmoAmount(int ammoAmount) {
		this.ammoAmount = ammoAmount;
	}

	// Starts the unit's Timer: ammoTime is raised every ammoAmount ms, the first time after
	// ammoAmount ms. setAmmoAmount must come first.
	public void initialize() {
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				ammoTime = true;
			}
		}, ammoAmount, ammoAmount);
	}

	// Null until initialize() runs; the player never starts one.
	public Timer getTimer() {
		return timer;
	}

	public boolean isAmmoTime() {
		return ammoTime;
	}

	public void setAmmoTime(boolean ammoTime) {
		this.ammoTime = ammoTime;
	}

	// A new Location offset by (dx, dy) from the unit's top-left corner, with no size.
	public Location getSpecificFireLocation(int dx, int dy) {
		return new Location(location.getX() + dx, location.getY() + dy, 0, 0);
	}

	// Dead once both defence and health are used up.
	public boolean isDead() {
		return defence <= 0 && health <= 0;
	}

	// True while the unit is still alive after the hit.
	public boolean decreaseDefence(int decrease) {
		defence -= decrease;
		return !isDead();
	}

}
