/*
 * Drives the collision handler's checkCollisions against controller lists filled by hand, and
 * checks the scores, defences, bonuses and explosions that result. The controller, handler and
 * player are shared singletons, so newGame rebuilds the domain images, empties the sprite
 * managers, resets the handler's indexes and the boss explosion flags, and revives a visible
 * player before every test. Units are placed with at, and shoot and hitPlayer each add one fire
 * and run one collision pass, so each group of assertions sees the outcome of a single pass.
 */
package applicationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import org.junit.Before;
import org.junit.Test;

import domainPackage.Bonus;
import domainPackage.BossPlane;
import domainPackage.EnemyPlane;
import domainPackage.Fire;
import domainPackage.GroundUnit;
import domainPackage.Location;
import domainPackage.MovingUnit;
import domainPackage.UserPlane;
import mainPackage.CSRustInPeace;
import mainPackage.MainCanvas;

public class CollisionHandlerTest {

    /**
     * The MIDlet is started once for the class, giving newGame a MIDlet to build a MainCanvas
     * from.
     */
    private static final CSRustInPeace midlet = start();

    private final GameController controller = GameController.getInstance();
    private final CollisionHandler handler = CollisionHandler.getInstance();
    private final UserPlane player = UserPlane.getInstance();

    @Before
    public void newGame() {
        controller.createDomainImages();
        // A fresh MainCanvas is built here just to call clearManagers on it.
        new MainCanvas(midlet).clearManagers();
        handler.clearCollisionHandlerIndexes();
        // These flags are static, so a test that waited for explosionFinished would otherwise
        // leave them set for the next test.
        ExplosionBossTimer.explosionStarted = false;
        ExplosionBossTimer.explosionFinished = false;
        player.planeResurrect();
        player.getUnitSprite().setVisible(true);
    }

    /**
     * Places unit at (x, y) with a Location sized to its own sprite and returns it typed as
     * passed, so it can be created, placed and added in one expression.
     */
    private static <T extends MovingUnit> T at(T unit, double x, double y) {
        unit.setLocation(new Location(x, y, unit.getUnitSprite().getWidth(), unit.getUnitSprite().getHeight()), unit.getUnitSprite());
        return unit;
    }

    /**
     * The tests aim 10 pixels right of and below the target's corner, for example (110, 110)
     * against a plane at (100, 100).
     */
    private void shoot(double x, double y) {
        controller.UserFireList.addFire(at(new Fire(Constants.fire22), x, y));
        handler.checkCollisions();
    }

    /**
     * The enemy shot is put on the player's own location, so the next pass counts it as a hit on
     * the player.
     */
    private void hitPlayer() {
        controller.EnemyFireList.addFire(at(new Fire(Constants.fire1), player.getLocation().getX(), player.getLocation().getY()));
        handler.checkCollisions();
    }

    @Test
    public void playerShotsWearUnitsDownThenDestroyThemForTheirPoints() {
        // Two shots are needed: the first leaves the plane listed with defence 2 and uses up the
        // shot without scoring, and the second removes it, adds its points and starts one
        // explosion.
        EnemyPlane plane = at(new EnemyPlane(12), 100, 100);
        controller.enemyPlaneList.addEnemyPlane(plane);
        shoot(110, 110);
        assertEquals(2, plane.getDefence());
        assertEquals(1, controller.enemyPlaneList.getNoItems());
        assertEquals(0, controller.UserFireList.getNoItems());
        assertEquals(0, handler.scorePoint);
        shoot(110, 110);
        assertEquals(0, controller.enemyPlaneList.getNoItems());
        assertEquals(plane.getPoints(), handler.scorePoint);
        assertEquals(1, handler.managerExplosion.getSize());

        // The ground unit goes down on a single shot, and its points add to those already scored
        // for the plane.
        GroundUnit ground = at(new GroundUnit(1), 20, 200);
        controller.groundUnitList.addGroundUnit(ground);
        shoot(30, 210);
        assertEquals(0, controller.groundUnitList.getNoItems());
        assertEquals(plane.getPoints() + ground.getPoints(), handler.scorePoint);
    }

    @Test
    public void everyFourthDestroyedPlaneLeavesABonus() {
        // i / 4 is integer division, so the bonus count must stay 0 for the first three planes
        // (1/4, 2/4 and 3/4 give 0) and become 1 on the fourth.
        for (int i = 1; i <= 4; i++) {
            controller.enemyPlaneList.addEnemyPlane(at(new EnemyPlane(9), 100, 100));
            shoot(110, 110);
            assertEquals(i / 4, controller.bonusList.getNoItems());
        }
    }

    @Test
    public void enemyHitsTakeDefenceThenALifeAndOnTheLastLifeTheGameEnds() {
        // With defence 4 and one life left, one hit costs that life: health drops to 0, defence
        // refills to 100 and bonusCount falls from 2 to 0, yet the game goes on; a second hit with
        // no life left ends it.
        player.setDefense(4);
        player.setHealth(1);
        handler.bonusCount = 2;
        hitPlayer();
        assertEquals(0, player.getHealth());
        assertEquals(100, player.getDefence());
        assertEquals(0, handler.bonusCount);
        assertFalse(handler.isUserDead());
        player.setDefense(4);
        hitPlayer();
        assertTrue(handler.isUserDead());
    }

    @Test
    public void bonusesRaiseTheWeaponAndTheHealthBonusRefillsDefence() {
        // A weapon bonus on the player raises bonusCount to 1 and the bonus bar to 20; the health
        // bonus then refills defence from 10 to 100 without changing bonusCount, and both bonuses
        // leave the list.
        controller.bonusList.addBonus(at(new Bonus(Constants.bonus1), player.getLocation().getX(), player.getLocation().getY()));
        handler.checkCollisions();
        assertEquals(1, handler.bonusCount);
        assertEquals(20, handler.bonusBar.getValue());
        player.setDefense(10);
        controller.bonusList.addBonus(at(new Bonus(Constants.bonusHealth), player.getLocation().getX(), player.getLocation().getY()));
        handler.checkCollisions();
        assertEquals(100, player.getDefence());
        assertEquals(1, handler.bonusCount);
        assertEquals(0, controller.bonusList.getNoItems());
    }

    @Test
    public void aBossHitDownToZeroExplodesAndOnlyThenLeaves() {
        BossPlane boss = at(new BossPlane(1), 60, 40);
        controller.bossPlaneList.addBossUnit(boss);
        // The boss sprite is appended to managerBossPlane by hand, so the test can check that it
        // is removed after the explosion.
        controller.managerBossPlane.append(boss.getUnitSprite());
        shoot(100, 100);
        assertEquals(96, handler.bossHitPointBar.getValue());
        assertEquals(Constants.bossHitScore, handler.scorePoint);
        // Defence 3 makes the next shot bring the bar to 0; the boss then stays listed while the
        // explosion runs and goes, with its sprite and the bar, once the explosion is reported
        // finished.
        boss.setDefense(3);
        shoot(100, 100);
        assertEquals(0, handler.bossHitPointBar.getValue());
        assertTrue(ExplosionBossTimer.explosionStarted);
        assertEquals(1, controller.bossPlaneList.getNoItems());
        waitFor("the boss explosion", () -> ExplosionBossTimer.explosionFinished);
        assertEquals(0, controller.bossPlaneList.getNoItems());
        assertEquals(0, controller.managerBossPlane.getSize());
        assertFalse(handler.bossHitPointBar.isVisible());
    }
}
