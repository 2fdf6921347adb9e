/*
 * Unit tests of the plane, fire and list classes of the domain, with the domain images created
 * once in images before any test. Tests cancel the timers of the planes they create once they are
 * done with them.
 */
package domainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import org.junit.BeforeClass;
import org.junit.Test;

import applicationPackage.GameController;

public class PlaneTest {

    @BeforeClass
    public static void images() {
        start();
        GameController.getInstance().createDomainImages();
    }

    @Test
    public void anEnemyDiesWhenItsDefenceIsGoneAndThePlayerOnlyWhenItsLivesAreGoneToo() {
        EnemyPlane enemy = new EnemyPlane(9);
        // decreaseDefence returns false when the hit leaves the unit dead; one point is enough for
        // EnemyPlane(9).
        assertFalse(enemy.decreaseDefence(1));
        assertTrue(enemy.isDead());
        enemy.getTimer().cancel();

        UserPlane player = UserPlane.getInstance();
        // After resurrection each 100-point hit takes a life and returns true while lives remain,
        // health going 2, 1, 0, and the fourth hit returns false.
        player.planeResurrect();
        for (int life = 2; life >= 0; life--) {
            assertTrue(player.decreaseDefence(100));
            assertEquals(life, player.getHealth());
        }
        assertFalse(player.decreaseDefence(100));
    }

    @Test
    public void theAmmoTimerRaisesTheFlagAgainAndAgain() {
        Plane plane = new Plane();
        // With an ammo amount of 30, initialize starts the timer that raises the ammo flag; the
        // loop clears the flag and waits for it twice to show it is raised again.
        plane.setAmmoAmount(30);
        plane.initialize();
        for (int shot = 0; shot < 2; shot++) {
            waitFor("the ammo flag", plane::isAmmoTime);
            plane.setAmmoTime(false);
        }
        plane.getTimer().cancel();
    }

    @Test
    public void removingFromAListKeepsTheOthersInOrder() {
        FireList list = new FireList();
        Fire[] fires = {new Fire(20), new Fire(21), new Fire(22)};
        for (Fire fire : fires) {
            list.addFire(fire);
        }
        // Deleting index 1 of three moves the third fire down to index 1, and assertSame checks
        // that the list holds the very same objects.
        list.deleteFireIndex(1);
        assertEquals(2, list.getNoItems());
        assertSame(fires[0], list.retrieveFire(0));
        assertSame(fires[2], list.retrieveFire(1));
    }

    @Test
    public void aBossComesDownThenCrossesTheScreenFromEdgeToEdge() {
        BossPlane boss = new BossPlane(5);
        // movementType is static, so it is set to 0 here whatever an earlier test left.
        BossPlane.movementType = 0;
        double lowest = 0;
        double leftmost = 240;
        double rightmost = 0;
        for (int step = 0; step < 300; step++) {
            boss.act();
            lowest = Math.max(lowest, boss.getLocation().getY());
            leftmost = Math.min(leftmost, boss.getLocation().getX());
            rightmost = Math.max(rightmost, boss.getLocation().getX() + boss.getLocation().getWidth());
        }
        boss.getTimer().cancel();
        // The bounds allow one speed step of overshoot: the boss stops coming down between y 30
        // and 30 plus its speed, and reaches x 0 and x 240 within one step.
        assertTrue(lowest >= 30 && lowest < 30 + boss.getSpeed());
        assertTrue(leftmost <= 0 && leftmost > -boss.getSpeed());
        assertTrue(rightmost >= 240 && rightmost < 240 + boss.getSpeed());
    }

    @Test
    public void aDirectedShotAimsAtThePlaneAndATrackingShotStepsStraightAtIt() {
        UserPlane player = UserPlane.getInstance();
        int width = player.getUnitSprite().getWidth();
        int height = player.getUnitSprite().getHeight();
        // The player is put at (130, 200); width / 2 and height / 2 are integer divisions before
        // the centre is computed.
        player.setLocation(new Location(130, 200, width, height), player.getUnitSprite());
        double centreX = 130 + width / 2;
        double centreY = 200 + height / 2;

        Fire directed = new Fire(1);
        directed.setDirection(10);
        directed.move();
        // A directed fire must lie on the line from (0, 0) through the player's centre, so its x/y
        // ratio equals centreX / centreY within 0.01.
        assertEquals(centreX / centreY, directed.getLocation().getX() / directed.getLocation().getY(), 0.01);

        Fire tracking = new Fire(7);
        tracking.setLocation(new Location(40, 50, 5, 5), tracking.getUnitSprite());
        tracking.act();
        double stepX = tracking.getLocation().getX() - 40;
        double stepY = tracking.getLocation().getY() - 50;
        // From (40, 50) a tracking fire's step has the same x/y ratio as the vector to the
        // player's centre, and its length is three times the fire's speed.
        assertEquals((centreX - 40) / (centreY - 50), stepX / stepY, 0.01);
        assertEquals(3 * tracking.getSpeed(), Math.sqrt(stepX * stepX + stepY * stepY), 0.01);
    }
}
