/*
 * Checks that generateBossFire still fires for a three-phase boss after a four-phase boss was
 * removed while in its last phase. volley raises the boss's ammo flag and returns how many enemy
 * shots one generateBossFire call added.
 */
package applicationPackage;

import static org.junit.Assert.assertTrue;
import static support.Phone.start;

import org.junit.Test;

import domainPackage.BossPlane;
import domainPackage.FireList;
import mainPackage.CSRustInPeace;
import mainPackage.MainCanvas;

public class GameControllerTest {

    private static final CSRustInPeace midlet = start();

    private final GameController controller = GameController.getInstance();

    private int volley(BossPlane boss) {
        FireList fires = controller.EnemyFireList;
        int before = fires.getNoItems();
        boss.setAmmoTime(true);
        controller.generateBossFire();
        return fires.getNoItems() - before;
    }

    @Test
    public void aThreePhaseBossFiresAfterAFourPhaseBossLeftAtItsLastPhase() {
        controller.createDomainImages();
        new MainCanvas(midlet).clearManagers();
        BossPlane fourPhases = new BossPlane(3);
        controller.bossPlaneList.addBossUnit(fourPhases);
        // Its last phase fires types 14 and 15, in that order.
        do {
            volley(fourPhases);
        } while (controller.EnemyFireList.retrieveFire(controller.EnemyFireList.getNoItems() - 1).getFireType() != 15);
        // The boss's timer is cancelled before its removal, so it stops running once the boss is
        // gone.
        fourPhases.getTimer().cancel();
        controller.bossPlaneList.deleteBossUnitIndex(0);

        BossPlane threePhases = new BossPlane(4);
        controller.bossPlaneList.addBossUnit(threePhases);
        // The new boss must add at least one shot on its first volley.
        assertTrue(volley(threePhases) > 0);
        threePhases.getTimer().cancel();
        controller.bossPlaneList.deleteBossUnitIndex(0);
    }
}
