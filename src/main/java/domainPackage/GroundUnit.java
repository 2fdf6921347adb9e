/*
 * Builds a ground enemy whose defense, score points, ammo and sprite come from a type number from
 * 1 to 7, then moves it straight down one step per act() call. The constructor sets the type stats
 * first, because the location it creates next takes the sprite's width and height. The direction,
 * health and speed are set last and are the same for every type.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

public class GroundUnit extends Plane {
	
	private int enemyType;
	private int points;
	
	

	
	// Constructor GroundUnit. 
	// - I calculate points, ammo, defense points with enemy types.
	public GroundUnit(int enemyType) {
		super();
		this.enemyType = enemyType;
			
		if (this.enemyType == 1) { 
			setDefense(2);
			points = 50;
			setAmmoAmount(1750);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit1);
		}
		
		if (this.enemyType == 2) {
			setDefense(4);
			points = 75;
			setAmmoAmount(2250);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit2);
		}
		
		if (this.enemyType == 3) {
			setDefense(3);
			points = 100;
			setAmmoAmount(2250);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit3);
		}
		
		if (this.enemyType == 4) {
			setDefense(2);
			points = 60;
			setAmmoAmount(2000);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit4);
		}
		
		if (this.enemyType == 5) {
			setDefense(3);
			points = 100;
			setAmmoAmount(1750);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit5);
		}
		
		if (this.enemyType == 6) {
			setDefense(2);
			points = 175;
			setAmmoAmount(2250);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit6);
		}
		
		if (this.enemyType == 7) {
			setDefense(2);
			points = 75;
			setAmmoAmount(2250);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit7);
		}
		
		
		
		initialize();       
		location = new Location(0,0,sprite.getWidth(),sprite.getHeight()); 
		this.setLocation(location, sprite); 

		this.setDirection(Constants.IDLE);
		this.setHealth(0);
		// Set after the type blocks, so every ground unit moves at 2 whatever its type.
		this.setSpeed(2);
    }
	

	public void setSpeed(int speed) {
		super.speed = speed;
	}
	
	public int getSpeed() {
		return super.speed;
	}
	
	
	
	public int getPoints() {
		return points;
	}

	public int getEnemyType() {
		return enemyType;
	}

	public void setEnemyType(int enemyType) {
		this.enemyType = enemyType;
	}


	// In here, I provide the moving path of the ground units.
	// (All ground units move straight down.)
	public void act() {
		// BACKWARD is forced on every call, so all types follow the same straight path.
		this.setDirection(Constants.BACKWARD);
		// Each call moves the unit down by its speed, which is 2 unless setSpeed has changed it.
		this.move();
	}
	


}
