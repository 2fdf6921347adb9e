package applicationPackage;

import domainPackage.BossPlane;

import java.util.TimerTask;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Plays the explosion of a destroyed boss, one frame a run. After the last frame the boss leaves
 * bossPlaneList and managerBossPlane, which lets the level end.
 */
public class ExplosionBossTimer extends TimerTask {

	/**
	 * Raised when the boss dies and while it explodes; both are cleared for the next level by
	 * LevelCompleteCanvas.passDeterminedLevel.
	 */
	public static boolean explosionStarted;
	public static boolean explosionFinished;

	private BossPlane boss;
	private Sprite explosion;

	public ExplosionBossTimer(BossPlane boss) {
		this.boss = boss;
		Image explosionImage = GameController.getInstance().bossExplosion;
		explosion = new Sprite(explosionImage, explosionImage.getWidth()
				/ Constants.bossExplosionCount, explosionImage.getHeight());
		explosion.setFrameSequence(Constants.bossExplosionSequence);
		// Centred on the boss, and inserted in front of it so it is drawn over the boss.
		explosion.setPosition(boss.getUnitSprite().getX()
				+ boss.getUnitSprite().getWidth() / 2 - explosion.getWidth() / 2,
				boss.getUnitSprite().getY() + boss.getUnitSprite().getHeight() / 2
						- explosion.getHeight() / 2);
		GameController.getInstance().managerBossPlane.insert(explosion, 0);
	}

	public void run() {
		if (explosion.getFrame() < explosion.getFrameSequenceLength() - 1) {
			explosion.nextFrame();
		} else {
			GameController.getInstance().managerBossPlane.remove(explosion);
			GameController.getInstance().managerBossPlane.remove(boss
					.getUnitSprite());
			for (int i = GameController.getInstance().bossPlaneList
					.getNoItems() - 1; i >= 0; i--) {
				if (GameController.getInstance().bossPlaneList
						.retrieveBossUnit(i) == boss) {
					GameController.getInstance().bossPlaneList
							.deleteBossUnitIndex(i);
				}
			}
			boss.getTimer().cancel();
			CollisionHandler.getInstance().bossHitPointBar.setVisible(false);
			explosionFinished = true;
			this.cancel();
		}
	}

}
