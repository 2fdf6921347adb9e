package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

/**
 * Enemy aircraft whose type number, 1 to 14, fixes its defense, speed, score points, ammo amount,
 * sprite and flight path.
 */
public class EnemyPlane extends Plane {
	
	private int enemyType;
	private int points;
	private int moveCount;
	
	

	
	// Constructor EnemyPlane. 
	// - I calculate points, ammo, speed and defense points for each enemy type.
	public EnemyPlane(int enemyType) {
		super();
		this.enemyType = enemyType;
		moveCount = 0;
		
		// The type checks are separate ifs, so exactly one matches for 1 to 14. Any other value
		// leaves points at 0 and assigns no sprite here, while the location below is still sized
		// from the sprite.
		if (this.enemyType == 1) { 
			setDefense(2);
			setSpeed(3);
			points = 75;
			setAmmoAmount(2500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane1);
			
		}
		
		if (this.enemyType == 2) {
			setDefense(2);
			setSpeed(5);
			points = 60;
			setAmmoAmount(2750);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane2);

		}
		
		if (this.enemyType == 3) {
			setDefense(3);
			setSpeed(3);
			points = 100;
			setAmmoAmount(2000);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane3);
		}
		
		if (this.enemyType == 4) {
			setDefense(4);
			setSpeed(2);
			points = 50;
			setAmmoAmount(2750);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane4);

		}
		
		if (this.enemyType == 5) {
			setDefense(4);
			setSpeed(1);
			points = 65;
			setAmmoAmount(2750);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane5);

		}
		
		if (this.enemyType == 6) {
			setDefense(2);
			setSpeed(3);
			points = 60;
			setAmmoAmount(2500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane6);

		}
		
		if (this.enemyType == 7) {
			setDefense(3);
			setSpeed(4);
			points = 125;
			setAmmoAmount(3000);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane7);

		}
		
		if (this.enemyType == 8) {
			setDefense(5);
			setSpeed(3);
			points = 100;
			setAmmoAmount(2500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane8);

		}
		
		if (this.enemyType == 9) {
			setDefense(1);
			setSpeed(10);
			points = 40;
			setAmmoAmount(3500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane9);

		}
		
		if (this.enemyType == 10) {
			setDefense(4);
			setSpeed(3);
			points = 50;
			setAmmoAmount(3500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane10);

		}
		
		if (this.enemyType == 11) {
			setDefense(5);
			setSpeed(4);
			points = 60;
			setAmmoAmount(3500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane11);

		}
		
		if (this.enemyType == 12) {
			setDefense(6);
			setSpeed(3);
			points = 30;
			setAmmoAmount(3500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane12);

		}
		
		if (this.enemyType == 13) {
			setDefense(4);
			setSpeed(6);
			points = 20;
			setAmmoAmount(3500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane13);

		}
		
		if (this.enemyType == 14) {
			setDefense(2);
			setSpeed(9);
			points = 60;
			setAmmoAmount(3500);
			sprite = this.setImageSprite(GameController.getInstance().enemyPlane14);
		}
		
		// The location takes the sprite's width and height, so a sprite must already be chosen
		// above.
		initialize();       
		location = new Location(0,0,sprite.getWidth(),sprite.getHeight()); 
		this.setLocation(location, sprite); 

		// IDLE marks a plane that has not started its path; act() swaps it for the first
		// real direction of the bouncing types.
		this.setHealth(0);
		this.setDirection(Constants.IDLE);

    }
	
	
	public void setSpeed(int speed) {
		super.speed = speed;
	}
	
	public int getSpeed() {
		return super.speed;
	}

	

	public int getEnemyType() {
		return enemyType;
	}

	public void setEnemyType(int enemyType) {
		this.enemyType = enemyType;
	}

	public int getPoints() {
		return points;
	}
	
	// In here, I provide the moving paths of each enemy in different ways.
	public void act() {
		// Types 1, 2, 7 and 9 to 13 all take BACKWARD on every call and differ only in the
		// speed set by the constructor.
		if (this.enemyType == 1) {
			this.setDirection(Constants.BACKWARD);
			this.move();
		}
		
		if (this.enemyType == 2) {
			this.setDirection(Constants.BACKWARD);
			this.move();
		}
		
		if (this.enemyType == 7) {
			this.setDirection(Constants.BACKWARD);
			this.move();
		}
		
		// Bounces horizontally: turns when the right edge, x plus sprite width, reaches 240, and
		// turns back at x 0 or less.
		if (this.enemyType == 3) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.RIGHT);
			
			if (this.getDirection() == Constants.RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND) 
				this.setDirection(Constants.LEFT);
			

			if (this.getDirection() == Constants.LEFT && this.getLocation().getX() <= 0)
				this.setDirection(Constants.RIGHT);
			

			this.move();

		}
		
		if (this.enemyType == 4) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_RIGHT_X);
			
			if (this.getDirection() == Constants.B_RIGHT_X && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND) 
				this.setDirection(Constants.B_LEFT_X);
			

			if (this.getDirection() == Constants.B_LEFT_X && this.getLocation().getX() <= 0) 
				this.setDirection(Constants.B_RIGHT_X);
			
    		this.move();
		}
		
		
		// Starts with 11 instead of 12, so it heads toward x 0 first.
		if (this.enemyType == 5) {
			
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_LEFT_X);
			if (this.getDirection() == Constants.B_LEFT_X && this.getLocation().getX() <= 0)
				this.setDirection(Constants.B_RIGHT_X);
			if (this.getDirection() == Constants.B_RIGHT_X && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.B_LEFT_X);

			
			
			this.move();
		}
		
		if (this.enemyType == 6) {
			if(this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.BACKWARD);

			// moveCount counts turns and is tested before it is raised, so eight turns happen
			// (counts 0 to 7); after that the plane keeps BACKWARD with no more turns.
			if(moveCount <= 7) {
				if (this.getDirection() == Constants.BACKWARD && this.getLocation().getY() + sprite.getHeight() >= 240) {
					this.setDirection(Constants.FORWARD);
					moveCount++;
				}

				if (this.getDirection() == Constants.FORWARD && this.getLocation().getY()  <= 40) {
					this.setDirection(Constants.BACKWARD);
					moveCount++;
				}
			}
		
			else {
				this.setDirection(Constants.BACKWARD);
			}
			
			this.move();
		}
		
		// The blocks run in sequence, so one call can turn twice at a corner. At the right and
		// bottom edges together, B_RIGHT becomes B_LEFT at the x test, then the B_LEFT block sees
		// the bottom edge and sets F_LEFT. The box is x 0 to 240 and y 20 to 300.
		if (this.enemyType == 8) {
			if(this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_RIGHT);

			if (this.getDirection() == Constants.B_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.B_LEFT);
			else if (this.getDirection() == Constants.B_RIGHT && this.getLocation().getY() + sprite.getHeight() >= 300)
				this.setDirection(Constants.F_RIGHT);

			if (this.getDirection() == Constants.B_LEFT && this.getLocation().getX() <= 0) 
				this.setDirection(Constants.B_RIGHT);
			else if (this.getDirection() == Constants.B_LEFT && this.getLocation().getY() + sprite.getHeight() >= 300)
				this.setDirection(Constants.F_LEFT);

			if (this.getDirection() == Constants.F_LEFT && this.getLocation().getX() <= 0) 
				this.setDirection(Constants.F_RIGHT);
			else if (this.getDirection() == Constants.F_LEFT && this.getLocation().getY() <= 20)
				this.setDirection(Constants.B_LEFT);
			
			if (this.getDirection() == Constants.F_RIGHT && this.getLocation().getY() <= 20) 
				this.setDirection(Constants.B_RIGHT);
			else if (this.getDirection() == Constants.F_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.F_LEFT);
			
			this.move();
		} 
		
		// Same horizontal bounce as type 8, but with no top or bottom turn.
		if (this.enemyType == 14) {
			if(this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_RIGHT);

			if (this.getDirection() == Constants.B_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.B_LEFT);

			if (this.getDirection() == Constants.B_LEFT && this.getLocation().getX() <= 0) 
				this.setDirection(Constants.B_RIGHT);
			
			this.move();
		}
		
		if (this.enemyType == 9) { // Moves straight down with high speed.
			this.setDirection(Constants.BACKWARD);
			this.move();
			
		}
		
		if (this.enemyType == 10) { // Moves straight down with low speed.
			this.setDirection(Constants.BACKWARD);
			this.move();
		}
		
		if (this.enemyType == 11) { // Moves straight down with normal speed.
			this.setDirection(Constants.BACKWARD);
			this.move();
		}
		
		if (this.enemyType == 12) { // Moves straight down with low speed.
			this.setDirection(Constants.BACKWARD);
			this.move();
		}
		
		if (this.enemyType == 13) {
			this.setDirection(Constants.BACKWARD);
			this.move();
		}
	}
	
	
	
	


}
