/*
 * Steps the ground scrolling of EnviromentGenerator and checks when a tile row is reached, how the
 * screen counter advances and that a level's ground units are each created once. Before each test,
 * newLevel gives the controller a new empty GroundUnitList and clears the generator's indexes,
 * since both are shared singletons.
 */
package applicationPackage;

import static org.junit.Assert.assertEquals;
import static support.Phone.start;

import org.junit.Before;
import org.junit.Test;

import domainPackage.GroundUnitList;

public class EnviromentGeneratorTest {

    /**
     * One screen's worth of moveGroundParticleBoard calls: the tile count of a screen times the
     * tile size, halved.
     */
    private static final int STEPS_A_SCREEN = Constants.numofTileScreen * EnviromentGenerator.TILE / 2;

    private final EnviromentGenerator generator = EnviromentGenerator.getInstance();

    @Before
    public void newLevel() {
        start();
        GameController.getInstance().createDomainImages();
        GameController.getInstance().groundUnitList = new GroundUnitList();
        generator.clearEnviromentIndexes();
    }

    @Test
    public void aRowIsReachedOnOneStepOnlyAndForEveryCallOfThatStep() {
        int reached = 0;
        for (int step = 0; step < STEPS_A_SCREEN; step++) {
            generator.moveGroundParticleBoard();
            // calculateTile is called twice in the same step, so a row counts as reached only if
            // the second call agrees; over a whole screen this must happen on exactly one step.
            if (generator.calculateTile(3) && generator.calculateTile(3)) {
                reached++;
            }
        }
        assertEquals(1, reached);
        assertEquals(true, generator.calculateTile(0));
    }

    @Test
    public void theGroundCarriesTheScreensFromZeroToTenThroughALevel() {
        for (int screen = 0; screen <= Constants.numofScreen; screen++) {
            assertEquals(screen, generator.getCurrentScreen());
            for (int step = 0; step < STEPS_A_SCREEN; step++) {
                generator.moveGroundParticleBoard();
            }
        }
    }

    @Test
    public void eachGroundUnitOfTheLevelComesOnce() {
        int units = 0;
        for (int screen = 0; screen < Constants.numofScreen; screen++) {
            // Each unit takes three entries of the map array, so length / 3 counts the units; the
            // expected total is summed over every screen before any scrolling.
            units += generator.generateGroundUnitMapForCurrentScreen(screen, 2).length / 3;
        }
        for (int step = 0; step < Constants.numofScreen * STEPS_A_SCREEN; step++) {
            generator.moveGroundParticleBoard();
            // The map is asked for at every step, at the generator's current layer index, yet no
            // unit may be added twice.
            generator.generateGroundUnitsForCurrentScreen(generator.generateGroundUnitMapForCurrentScreen(generator.groundUnitLayerIndex, 2));
        }
        assertEquals(units, GameController.getInstance().groundUnitList.getNoItems());
    }
}
