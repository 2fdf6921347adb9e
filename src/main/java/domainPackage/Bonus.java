package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

/**
 * A pick-up left by destroyed enemy planes. It falls straight down; its type is one of
 * Constants.bonus1 to bonus4 or Constants.bonusHealth.
 */
public class Bonus extends MovingUnit {

	private int bonusType;

	public Bonus(int bonusType) {
		super();
		this.bonusType = bonusType;

		if (this.bonusType == Constants.bonusHealth)
			sprite = this.setImageSprite(GameController.getInstance().bonusImage2);
		else
			sprite = this.setImageSprite(GameController.getInstance().bonusImage1);

		setSpeed(2);
		location = new Location(0, 0, sprite.getWidth(), sprite.getHeight());
		this.setLocation(location, sprite);
		this.setDirection(Constants.BACKWARD);
	}

	public int getBonusType() {
		return bonusType;
	}

	public void act() {
		this.setDirection(Constants.BACKWARD);
		this.move();
	}

}
