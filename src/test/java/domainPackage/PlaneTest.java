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
        assertFalse(enemy.decreaseDefence(1));
        assertTrue(enemy.isDead());
        enemy.getTimer().cancel();

        UserPlane player = UserPlane.getInstance();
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
        list.deleteFireIndex(1);
        assertEquals(2, list.getNoItems());
        assertSame(fires[0], list.retrieveFire(0));
        assertSame(fires[2], list.retrieveFire(1));
    }

    @Test
    public void aBossComesDownThenCrossesTheScreenFromEdgeToEdge() {
        BossPlane boss = new BossPlane(5);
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
        assertTrue(lowest >= 30 && lowest < 30 + boss.getSpeed());
        assertTrue(leftmost <= 0 && leftmost > -boss.getSpeed());
        assertTrue(rightmost >= 240 && rightmost < 240 + boss.getSpeed());
    }
}
