/*
 * Runs a level script one step per call to generateLevel. Each call reads the current screen index
 * from EnviromentGenerator, scrolls the background, star and ground layers, and asks
 * GameController to spawn continuous enemy planes, fixed per-screen enemy patterns and, at a set
 * screen, a boss pattern for the active level. Past screen 10, a Timer raises the screen by one
 * after five seconds once no boss planes remain, and a set action flag raises the static bossTime
 * flag. A later call that sees bossTime, a live player and an empty boss list cancels the timer,
 * sets MainCanvas.bossDead and moves to screen 0 of the next level, or of the same level when it
 * is already Constants.lastLevel.
 */
package applicationPackage;

import java.util.Timer;
import java.util.TimerTask;

import mainPackage.MainCanvas;

public class LevelCreator {

	/**
	 * Static index of the active level; generateLevel has branches for 0 to 7. It is raised by one
	 * after a boss phase until it equals Constants.lastLevel. A value with no branch leaves
	 * generateLevel doing only the boss-completion check at its top.
	 */
	public static int currentLevel;
	/**
	 * currentScreen is written only by the delayed timer task, as the screen index it last set.
	 * schedule counts boss-phase timers and stays 0 or 1 per level, because a timer is started
	 * only while it is 0 and the level change sets it back to 0.
	 */
	public int currentScreen, schedule;
	/**
	 * Static flag raised when action is seen past screen 10. While it is true, a call with the
	 * player alive and an empty boss list runs the level change at the top of generateLevel, which
	 * clears it again.
	 */
	public static boolean bossTime;
	/**
	 * While true, generateLevel skips the continuous enemy spawns and the background and star
	 * scrolling, but ground layers and per-screen patterns still run. Past screen 10 it is
	 * consumed in the same call: it becomes bossTime and is reset to false.
	 */
	public boolean action;


	/**
	 * Holds the pending screen-advance Timer, or null. It is kept so that a level change can
	 * cancel a task that has not fired yet.
	 */
	private Timer timer;

	/**
	 * Also resets the two static fields, so building a new instance restarts the level number and
	 * boss flag for every reader of those statics.
	 */
	public LevelCreator() {
		LevelCreator.currentLevel = 0;
		this.currentScreen = 0;
		this.schedule = 0;
		LevelCreator.bossTime = false;
		this.action = false;
	}

	public static int getCurrentLevel() {
		return currentLevel;
	}

	public static void setCurrentLevel(int currentLevel) {
		LevelCreator.currentLevel = currentLevel;
	}
	public boolean isAction() {
		return action;
	}
	public void setAction(boolean action) {
		this.action = action;
	}
	/**
	 * The order of steps matters. The boss-completion check runs first, so when it changes the
	 * level or screen, the branch below already acts on the new level at screen 0 in the same
	 * call. All effects go through the EnviromentGenerator and GameController singletons and
	 * MainCanvas.
	 */
	public void generateLevel() {
		// All three conditions must hold: bossTime was raised, the player is not dead, and no boss
		// plane is left. Example: at level 2 past screen 10, a call with action set raises
		// bossTime. On the next call with an empty boss list, the level becomes 3 and the screen
		// 0, if 2 is not Constants.lastLevel.
		if( bossTime && !CollisionHandler.getInstance().isUserDead() && GameController.getInstance().bossPlaneList.getNoItems() == 0){
			// Asks the JVM for a garbage collection; the JVM may ignore the request.
			System.gc();
			MainCanvas.bossDead = true;
			// Reset so that the next boss phase can start its own delayed screen timer.
			schedule = 0;
			// Cancelling drops a screen-advance task that has not fired yet, so it cannot raise
			// the screen of the new level after the reset to 0. Null records that no timer is
			// pending.
			if(timer != null){
				timer.cancel();
				timer = null;
			}
			//move to next level
			if(getCurrentLevel() != Constants.lastLevel){
				// Only a level below the last advances. The screen reset to 0 and the clearing of
				// bossTime are the same in both cases.
				currentLevel = getCurrentLevel()+1;
				EnviromentGenerator.getInstance().setCurrentScreen(0);
				bossTime = false;
			}else if( getCurrentLevel() == Constants.lastLevel){
				EnviromentGenerator.getInstance().setCurrentScreen(0);
				bossTime = false;
			}

		}
		// Each level branch has the same shape: continuous spawns and scrolling gated by action,
		// ground layers for screens up to 10, a fixed pattern set per screen, a boss pattern at
		// screen 10 (screen 9 in level 7), and the delayed advance past screen 10. Comments
		// further down note where later levels differ.
		if( getCurrentLevel() == 0 ){

			// Continuous spawns by screen range. The level's own number is passed on screens 2 to
			// 9, argument 10 past screen 10 only while boss planes remain, and argument 9 on every
			// screen above 4. Example: screen 7 gets the level-0 call and the argument-9 call;
			// screen 11 with a live boss gets argument 10 and argument 9.
			if(!this.action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}
				if(EnviromentGenerator.getInstance().getCurrentScreen()>10 && GameController.getInstance().bossPlaneList.getNoItems() != 0){
					GameController.getInstance().generateEnemyPlanes(10);
				}
				if(EnviromentGenerator.getInstance().getCurrentScreen()>4){
					GameController.getInstance().generateEnemyPlanes(9);
				}
				// Background and stars scroll only while action is false, so setting action
				// freezes them.
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			// Ground particles and ground units stop once the screen passes 10, so the boss phase
			// has neither.
			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				// The inner call builds a map from the generator's own groundUnitLayerIndex and
				// the current level. The outer call places units from that map.
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}

			// Picks the fixed patterns for the current screen; on this level screens 0 to 2 add
			// none. The pattern calls are made again on each generateLevel call for as long as the
			// screen index stays the same.
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				// Screen 10 requests this level's boss pattern. The boss list it fills is what the
				// checks past screen 10 and the check at the top of the method wait to see empty.
				GameController.getInstance().generateBossPlanePattern(1);
			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10 ){
				// Starts at most one delayed advance per boss phase. It needs the boss list empty
				// and schedule still 0, and schedule++ blocks a second timer on later calls until
				// the level change resets schedule.
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					// The task fires once, 5000 ms later, on the Timer's own thread rather than
					// the caller's.
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							// Reads the screen when the task fires and adds one, so the result
							// depends on the screen at that moment. Example: screen 11 when the
							// timer starts and still 11 five seconds later gives 12.
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				// Here action is consumed only in the boss phase. Raising bossTime lets the next
				// call's top check finish the level once the player is alive and no boss is left.
				if(action){
					bossTime = true;
					action = false;
				}
			}
		}
		else if( getCurrentLevel() == 1 ){

			// Uses the same continuous spawn rules as level 0; level 1 differs only in its
			// per-screen pattern table.
			if(!action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}
				if(EnviromentGenerator.getInstance().getCurrentScreen()>10 && GameController.getInstance().bossPlaneList.getNoItems() != 0){
					GameController.getInstance().generateEnemyPlanes(10);
				}
				if(EnviromentGenerator.getInstance().getCurrentScreen()>4){
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				// On this level, screen 10 requests pattern 1 together with boss pattern 4.
				GameController.getInstance().generateEnemyPlanePattern(1);
				GameController.getInstance().generateBossPlanePattern(4);
			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10){
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				if(action){
					bossTime = true;
					action = false;
				}
			}

		}
		else if( getCurrentLevel() == 2 ){

			if(!action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}
				// Past screen 10 with a boss still alive, this level spawns with argument 8
				// instead of 10.
				if(EnviromentGenerator.getInstance().getCurrentScreen()>10 && GameController.getInstance().bossPlaneList.getNoItems() != 0){
					GameController.getInstance().generateEnemyPlanes(8);
				}
				if(EnviromentGenerator.getInstance().getCurrentScreen()>4){
					GameController.getInstance().generateEnemyPlanes(9);
				}

				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}

			// The per-screen table matches level 1's, except that the boss pattern at screen 10 is
			// 3 instead of 4.
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateEnemyPlanePattern(1);
				GameController.getInstance().generateBossPlanePattern(3);
			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10){
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				if(action){
					bossTime = true;
					action = false;
				}
			}
		}
		else if( getCurrentLevel() == 3 ){

			if(!action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}

				// Argument 9 spawns only on screens 4, 5, 8 and anything above 9. Screen 10 gets
				// them during the boss pattern, while screens 6, 7 and 9 do not. This level has no
				// separate spawn for a live boss.
				if(EnviromentGenerator.getInstance().getCurrentScreen() == 4 || EnviromentGenerator.getInstance().getCurrentScreen() == 5 || EnviromentGenerator.getInstance().getCurrentScreen() == 8 || EnviromentGenerator.getInstance().getCurrentScreen()>9){
					GameController.getInstance().generateEnemyPlanes(9);
				}

				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			// Screens 0, 1 and 2 are tested by separate ifs rather than one chain. For screen 1,
			// the chain that begins with the screen-2 test matches nothing, so the outcome is the
			// same as a single chain.
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateBossPlanePattern(5);
			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10){
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				if(action){
					bossTime = true;
					action = false;
				}

			}

		}
		else if( getCurrentLevel() == 4 ){

			if(!action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}
				// Past screen 10 this spawn runs whether or not a boss plane remains, unlike
				// levels 0 to 2.
				if(EnviromentGenerator.getInstance().getCurrentScreen()>10 ){
					GameController.getInstance().generateEnemyPlanes(8);
				}

				if(EnviromentGenerator.getInstance().getCurrentScreen()>4){
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){
				GameController.getInstance().generateEnemyPlanePattern(9);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				GameController.getInstance().generateEnemyPlanePattern(1);
				// Screen 10 requests pattern 1 together with boss pattern 2.
				GameController.getInstance().generateBossPlanePattern(2);
			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10){
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				if(action){
					bossTime = true;
					action = false;
				}
			}

		}
		else if( getCurrentLevel() == 5 ){

			if(!action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}
				// From screen 10 on, argument 8 spawns regardless of the boss list. Argument 9 is
				// limited to screens 5 to 9, so the two ranges never overlap.
				if(EnviromentGenerator.getInstance().getCurrentScreen()>=10){
					GameController.getInstance().generateEnemyPlanes(8);
				}

				if(EnviromentGenerator.getInstance().getCurrentScreen()>4 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			// As in level 3, screens 0, 1 and 2 use separate ifs. Screen 1 gets pattern 6, and the
			// following chain then matches nothing.
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){
				GameController.getInstance().generateEnemyPlanePattern(6);
			}
			if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(6);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				// This level requests boss pattern 3 at screen 10, with no other pattern on that
				// screen.
				GameController.getInstance().generateBossPlanePattern(3);
			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10 ){
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				if(action){
					bossTime = true;
					action = false;
				}

			}

		}
		else if( getCurrentLevel() == 6 ){

			if(!action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}
				// Same ranges as level 5 with the arguments swapped: 10 from screen 10 on, and 8
				// on screens 5 to 9.
				if(EnviromentGenerator.getInstance().getCurrentScreen()>=10 ){
					GameController.getInstance().generateEnemyPlanes(10);
				}

				if(EnviromentGenerator.getInstance().getCurrentScreen()>4 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes(8);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(9);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(5);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(6);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){
				// Boss pattern 1 at screen 10, as in level 0.
				GameController.getInstance().generateBossPlanePattern(1);
			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10){
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				if(action){
					bossTime = true;
					action = false;
				}

			}

		}
		else if( getCurrentLevel() == 7){

			if(!action){
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1 && EnviromentGenerator.getInstance().getCurrentScreen()<10){
					GameController.getInstance().generateEnemyPlanes( getCurrentLevel() );
				}
				// Argument 9 runs on every screen above 1, including the boss phase, so screens 2
				// to 9 get two continuous spawn calls per call.
				if(EnviromentGenerator.getInstance().getCurrentScreen()>1){
					GameController.getInstance().generateEnemyPlanes(9);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
				EnviromentGenerator.getInstance().moveStarBoard();
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen()<=10){
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen( EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen( EnviromentGenerator.getInstance().groundUnitLayerIndex, LevelCreator.getCurrentLevel()) );
			}

			if(EnviromentGenerator.getInstance().getCurrentScreen() == 0){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 1){

			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 2){
				GameController.getInstance().generateEnemyPlanePattern(10);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 3){
				GameController.getInstance().generateEnemyPlanePattern(8);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 4){
				GameController.getInstance().generateEnemyPlanePattern(3);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 5){
				GameController.getInstance().generateEnemyPlanePattern(2);
				GameController.getInstance().generateEnemyPlanePattern(7);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 6){
				GameController.getInstance().generateEnemyPlanePattern(7);
				GameController.getInstance().generateEnemyPlanePattern(9);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 7){
				GameController.getInstance().generateEnemyPlanePattern(2);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 8){
				GameController.getInstance().generateEnemyPlanePattern(3);
				GameController.getInstance().generateEnemyPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 9){
				// This level requests its boss one screen earlier, at 9, and screen 10 adds
				// nothing. Ground layers still run on screens 9 and 10, since they stop only past
				// 10.
				GameController.getInstance().generateEnemyPlanePattern(1);
				GameController.getInstance().generateBossPlanePattern(4);
			}
			else if(EnviromentGenerator.getInstance().getCurrentScreen() == 10){

			}else if (EnviromentGenerator.getInstance().getCurrentScreen()>10){
				// The boss-phase steps match the other levels: one delayed advance once no boss is
				// left, and action turned into bossTime.
				if(GameController.getInstance().bossPlaneList.getNoItems() == 0 && schedule == 0){
					timer = new Timer();
					timer.schedule(new TimerTask() {

						@Override
						public void run() {
							currentScreen = EnviromentGenerator.getInstance().getCurrentScreen() + 1;
							EnviromentGenerator.getInstance().setCurrentScreen(currentScreen);
						}
					}, 5000);
					schedule++;
				}
				// Action is cleared in the same call that sees it, so setting it once past screen
				// 10 is enough to raise bossTime.
				if(action){
					bossTime = true;
					action = false;
				}

			}

		}

	}

}
