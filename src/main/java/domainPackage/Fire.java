/*
 * Builds a projectile whose attack, speed and sprite depend on a type number from 1 to 22, and
 * moves it one step per act() call. act() picks or keeps a direction from Constants for each type,
 * and for some types it bounces the shot between the left edge and X_HIGH_BOUND. move() then turns
 * that direction into a change of location scaled by speed. The aimed directions use the user
 * plane's current sprite: calculateRatioDelta stores the distance to its centre in the deltaX,
 * deltaY and ratioDelta fields, which calculateDirectedFireX, calculateDirectedFireY and the
 * T_USER case then read, so it has to run before them.
 */
package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

public class Fire extends MovingUnit{

	
	/**
	 * Holds 1 while the constructor runs, so each type's product comes out as the bare factor;
	 * after that it is the damage value, which is 4, 5, 8 or 10 depending on type.
	 */
	private int attack;
	private int fireType;
	/**
	 * Absolute target coordinates, computed once in the constructor; the D_USER case of move()
	 * uses them as a position, not as a step.
	 */
	private double directedFireX;
	private double directedFireY;
	/**
	 * Distance from this fire to the user plane's centre, with deltaX and deltaY as its two
	 * absolute components; these are shared scratch fields that every calculateRatioDelta call
	 * overwrites.
	 */
	private double ratioDelta; 
	private double deltaX;
	private double deltaY;


	// Constructor Fire.
	// - I calculate attack values and speed for each fire type.
	public Fire(int fireType) {
		super();
		this.fireType = fireType;
		// Must be 1 before the type blocks, because each block multiplies it: for type 7, 1 * (10
		// * 1) gives 10.
		attack = 1;
		
		if (this.fireType == 1) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(5);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire1);
		}
		
		if (this.fireType == 2) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(8);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire1);
		}
		
		if (this.fireType == 3) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(5);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);
		}	
		
		if (this.fireType == 4) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(5);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);
		}	
		
		if (this.fireType == 5) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(5);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);
		}	
		
		if (this.fireType == 6) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(5);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);
		}	
		
		if (this.fireType == 7) {
			this.setAttack(1 * (10 * attack)); 
			this.setSpeed(2);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire4);

		}	
		
		if (this.fireType == 8) {
			this.setAttack(1 * (10 * attack)); 
			this.setSpeed(5);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire3);

		}	
		
		if (this.fireType == 9) {
			this.setAttack(1 * (5 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire5);

		}	
		
		if (this.fireType == 10) {
			this.setAttack(1 * (8 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);

		}	
		
		if (this.fireType == 11) {
			this.setAttack(1 * (8 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);

		}	
		
		if (this.fireType == 12) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire2);

		}	
		
		if (this.fireType == 13) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire3);

		}	
		
		if (this.fireType == 14) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);

		}	
		
		if (this.fireType == 15) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);

		}	
		
		if (this.fireType == 16) {
			this.setAttack(1 * (5 * attack)); 
			this.setSpeed(3);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire7);

		}	
		
		if (this.fireType == 17) {
			this.setAttack(1 * (5 * attack)); 
			this.setSpeed(5);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire6);

		}	
		
		if (this.fireType == 18) {
			this.setAttack(1 * (5 * attack)); 
			this.setSpeed(6);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire5);

		}	
		
		if (this.fireType == 19) {
			this.setAttack(1 * (10 * attack)); 
			// With speed 0, any direction this type is given moves it by nothing.
			this.setSpeed(0);
			sprite = this.setImageSprite(GameController.getInstance().enemyfire7);

		}
		
		if (this.fireType == 20) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(8);
			sprite = this.setImageSprite(GameController.getInstance().userFire3);
			
		}
		
		if (this.fireType == 21) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(8);
			sprite = this.setImageSprite(GameController.getInstance().userFire4);
			
		}
		
		if (this.fireType == 22) {
			this.setAttack(1 * (4 * attack)); 
			this.setSpeed(8);
			sprite = this.setImageSprite(GameController.getInstance().userFire1);
			
		}
		
		// The location starts at the origin with the sprite's size, so one of the type blocks
		// above has to have set the sprite.
		location = new Location(0,0,sprite.getWidth(),sprite.getHeight());
		this.setLocation(location, sprite); 
		
		// The fire starts static; the target point of a directed fire
		// is calculated once, when the fire is created.
		this.setDirection(Constants.IDLE);
		// These read the location as it is now, so moving the fire later leaves the target
		// unchanged. X is computed first; its call to calculateRatioDelta fills deltaX and deltaY,
		// which the Y calculation then reads too.
		directedFireX = this.calculateDirectedFireX();
		directedFireY = this.calculateDirectedFireY();
	}
	

	public int getFireType() {
		return fireType;
	}

	public void setFireType(int fireType) {
		this.fireType = fireType;
	}


	public int getAttack() {
		return attack;
	}
	
	public void setAttack(int attack) {
		this.attack = attack;
	}
	
	public void setSpeed(int speed) {
		super.speed = speed;
	}
	
	public int getSpeed() {
		return super.speed;
	}
	
	/**
	 * Takes an int although the field is a double, and the next calculateRatioDelta call
	 * overwrites the value.
	 */
	public void setDeltaX(int deltaX) {
		this.deltaX = deltaX;
	}
	
	public double getDeltaX() {
		return deltaX;
	}
	
	public void setDeltaY(int deltaY) {
		this.deltaY = deltaY;
	}
	
	public double getDeltaY() {
		return deltaY;
	}
	
	
	// I calculate Ratio Delta for directed fire.
	public double calculateRatioDelta() {
		// Measures from this fire's location point to the centre of the user sprite. Example: a
		// fire at (100, 50) and a user centre at (160, 130) give deltaX 60, deltaY 80 and
		// ratioDelta 100.
		deltaY = Math.abs(location.getY() - (UserPlane.getInstance().getUnitSprite().getY() + 
				UserPlane.getInstance().getUnitSprite().getHeight() / 2));
		
		deltaX = Math.abs(location.getX() - (UserPlane.getInstance().getUnitSprite().getX() + 
				UserPlane.getInstance().getUnitSprite().getWidth() / 2));
		
		ratioDelta = Math.sqrt( (deltaY * deltaY) + (deltaX * deltaX) );
		
		return ratioDelta;	
	}
	 
	// I calculate directed fire's X value for control it later.
	public double calculateDirectedFireX() {
		// Fills deltaX and ratioDelta before the formulas below read them.
		calculateRatioDelta();
		// Adds the X step only when the user's left edge is to the right of the fire and the fire
		// is above the user's top; every other case subtracts it. deltaX / ratioDelta is the share
		// of the distance that lies along X, so the step has length 3 * speed along the line: with
		// speed 5 and the example above, 3 * (5 * 60 / 100) = 9.
		if (UserPlane.getInstance().getUnitSprite().getX() > location.getX() 
				&& location.getY() < UserPlane.getInstance().getUnitSprite().getY()) {
			return location.getX() + 3 * (getSpeed() * deltaX / ratioDelta);
		}
		
		return location.getX() - 3 * (getSpeed() * deltaX / ratioDelta);
	}
	// I calculate directed fire's Y value for control it later.
	public double calculateDirectedFireY() {
		// Calls calculateRatioDelta again, so it reads fresh values. Because deltaY is absolute
		// and no speed is negative, the Y target is never less than the current Y. With speed 5
		// and the example above, it adds 3 * (5 * 80 / 100) = 12.
		return location.getY() + 3 * (getSpeed() * deltaY / calculateRatioDelta());
	}
	

	// In here, I provide the moving paths of each shooting fire
	// by incrementing or decrementing the X and Y values (according to the speed).
	public void move() {
		// Screen Y grows downward here: FORWARD lowers Y and BACKWARD raises it. Each case edits
		// the shared location, and the one setLocation call after the switch applies it; default
		// returns before reaching that call.
		switch (direction) {
		case Constants.IDLE: // static
			// IDLE writes back the same values, so the fire stays put but still passes through
			// setLocation.
			location.setX(location.getX()); 
			location.setY(location.getY()); 
			break;
		case Constants.FORWARD: // up
			location.setY(location.getY() - getSpeed());  
			break;
		case Constants.BACKWARD: // down
			location.setY(location.getY() + getSpeed());  
			break;
		case Constants.LEFT: // left
			location.setX(location.getX() - getSpeed());  
			break;
		case Constants.RIGHT: // right
			location.setX(location.getX() + getSpeed());
			break;
		case Constants.F_LEFT: // upper left
			location.setY(location.getY() - getSpeed());  
			location.setX(location.getX() - getSpeed());
			break;
		case Constants.F_RIGHT: // upper right
			location.setY(location.getY() - getSpeed());  
			location.setX(location.getX() + getSpeed());
			break;
		case Constants.B_LEFT: // lower left
			location.setY(location.getY() + getSpeed());  
			location.setX(location.getX() - getSpeed());
			break;
		case Constants.B_RIGHT: // lower right
			location.setY(location.getY() + getSpeed());  
			location.setX(location.getX() + getSpeed());
			break;
		// Each call re-aims at where the user is now. While the fire is above the user's bottom
		// edge, it moves 3 * speed along the line toward the user's centre; once it is below that
		// edge, it only drops 3 * speed. If the fire's X equals the user's left edge X, or its Y
		// equals the user's bottom, no branch matches and the fire stays still for that call.
		case Constants.T_USER: // tracking the user plane
			// Both steps below use the deltas and the ratio of this one position.
			calculateRatioDelta();
			if (UserPlane.getInstance().getUnitSprite().getX() > location.getX() 
			&& location.getY() < UserPlane.getInstance().getUnitSprite().getY() 
			+ UserPlane.getInstance().getUnitSprite().getHeight())
			{
				location.setY(location.getY() + 3 * (getSpeed() * deltaY / ratioDelta));  
				location.setX(location.getX() + 3 * (getSpeed() * deltaX / ratioDelta));  
			}
			else if (UserPlane.getInstance().getUnitSprite().getX() < location.getX() 
					&& location.getY() < UserPlane.getInstance().getUnitSprite().getY() 
					+ UserPlane.getInstance().getUnitSprite().getHeight()) {
				
				location.setY(location.getY() + 3 * (getSpeed() * deltaY / ratioDelta));  
				location.setX(location.getX() - 3 * (getSpeed() * deltaX / ratioDelta));  
			}
			else if (UserPlane.getInstance().getUnitSprite().getX() > location.getX() 
					&& location.getY() > UserPlane.getInstance().getUnitSprite().getY() 
					+ UserPlane.getInstance().getUnitSprite().getHeight()) {
					
				location.setY(location.getY() + 3 * getSpeed());  
			}
				
			else if (UserPlane.getInstance().getUnitSprite().getX() < location.getX() 
					&& location.getY() > UserPlane.getInstance().getUnitSprite().getY() 
					+ UserPlane.getInstance().getUnitSprite().getHeight()) {
					
				location.setY(location.getY() + 3 * getSpeed());
			}
				
			// This case returns right after its own setLocation call, so the setLocation after the
			// switch does not run a second time.
			this.setLocation(location, sprite);
			
			return; 
		case Constants.D_USER: // directed fire
			// Both branches jump straight to the stored target, and since that point never
			// changes, later calls set the same position again. Nothing moves when the fire is
			// level with or below the user's top edge, or when it shares the user's X.
			if (UserPlane.getInstance().getUnitSprite().getX() > location.getX() 
					&& location.getY() < UserPlane.getInstance().getUnitSprite().getY() ) {
				location.setY(directedFireY);  
				location.setX(directedFireX);  
			}
				
			else if (UserPlane.getInstance().getUnitSprite().getX() < location.getX() 
					&& location.getY() < UserPlane.getInstance().getUnitSprite().getY() ) {
				location.setY(directedFireY);  
				location.setX(directedFireX);  
			}
				
			break; 
		case Constants.B_LEFT_X: // skewed lower left
			location.setY(location.getY() + getSpeed());  
			// X changes twice as fast as Y, which gives a flatter diagonal than B_LEFT.
			location.setX(location.getX() - 2 * getSpeed());
			break;
		case Constants.B_RIGHT_X: // skewed lower right
			location.setY(location.getY() + getSpeed());  
			location.setX(location.getX() + 2 * getSpeed());
			break;
		default:
			return;
		}
		
		this.setLocation(location, sprite);
	}
	
	public void act() {
		// These types are forced to BACKWARD on every call, so no earlier direction survives.
		if (fireType == 1 || fireType == 8 || fireType == 9 || fireType == 12 || fireType == 13
				|| fireType == 16 || fireType == 17 ) {
				this.setDirection(Constants.BACKWARD);
				this.move();
		}
			
		// IDLE means not started. Once set to FORWARD it is kept, so these types fly in one
		// straight line.
		if (fireType == 2 || fireType == 20 || fireType == 21 || fireType == 22) {
			if(this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.FORWARD);

			this.move();
				
		}
		
		if (fireType == 3) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.F_LEFT);
			// Turns one sprite width before the left edge, whereas type 4 below turns only at x <=
			// 0.
			if (this.getDirection() == Constants.F_LEFT && this.getLocation().getX() - sprite.getWidth() <= 0)
				this.setDirection(Constants.F_RIGHT);
			if (this.getDirection() == Constants.F_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.F_LEFT);
			

			this.move();

		}
		
		if (fireType == 4) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.F_RIGHT);
			
			if (this.getDirection() == Constants.F_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND) 
				this.setDirection(Constants.F_LEFT);
			
			
			if (this.getDirection() == Constants.F_LEFT && this.getLocation().getX() <= 0) 
				this.setDirection(Constants.F_RIGHT);
			
    		this.move();
		}
		
		
		if (fireType == 5) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_RIGHT);
			if (this.getDirection() == Constants.B_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.B_LEFT);

			// A bounce between the two side edges while the shot keeps moving down.
			if (this.getDirection() == Constants.B_LEFT && this.getLocation().getX()  <= 0)
				this.setDirection(Constants.B_RIGHT);
			
			this.move();
		}
		
		if (fireType == 6) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_LEFT);
			if (this.getDirection() == Constants.B_LEFT && this.getLocation().getX() - sprite.getWidth() <= 0) 
				this.setDirection(Constants.B_RIGHT);

			if (this.getDirection() == Constants.B_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.B_LEFT);

			
			this.move();
		}
			
		// Both switch to the tracking direction T_USER once and keep it.
		if (fireType == 7 || fireType == 18) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.T_USER);			
			this.move();
			
		}
		
		// Types 10 and 11 take one fixed diagonal and have no edge checks, so they never turn.
		if (fireType == 10) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_LEFT);
			this.move();
		}
		
		if (fireType == 11) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_RIGHT);		
			this.move();
		}
		
		if (fireType == 14) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_RIGHT);
			
			if (this.getDirection() == Constants.B_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND) 
				this.setDirection(Constants.B_LEFT);
			
			
			if (this.getDirection() == Constants.B_LEFT && this.getLocation().getX() <= 0) 
				this.setDirection(Constants.B_RIGHT);
			
    		this.move();
		}
		
		if (fireType == 15) {
			if (this.getDirection() == Constants.IDLE)
				this.setDirection(Constants.B_LEFT);
			// The same turning rules as type 6, including the early turn one sprite width before
			// the left edge.
			if (this.getDirection() == Constants.B_LEFT && this.getLocation().getX() - sprite.getWidth() <= 0) 
				this.setDirection(Constants.B_RIGHT);

			if (this.getDirection() == Constants.B_RIGHT && this.getLocation().getX() + sprite.getWidth() >= Constants.X_HIGH_BOUND)
				this.setDirection(Constants.B_LEFT);

			
			this.move();
		}
		
		
		// This type never leaves IDLE, so move() keeps it in place.
		if (fireType == 19) {
			this.move();
		}	
		

		
	}

}
