package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Owns the three scrolling boards (background, stars, ground) and the ground's progress through
 * the screens of a level. Each board is two screens tall and starts at y -320; it moves down and
 * jumps back by one screen when it reaches y 0, so its two halves must look the same.
 */
public class EnviromentGenerator {

	/**
	 * Height in px of one ground tile row. A screen holds Constants.numofTileScreen rows.
	 */
	public static final int TILE = 16;

	/**
	 * Pixels a call to the matching move method. The ground moves with the ground units.
	 */
	private static final int BACKGROUND_SPEED = 1;
	private static final int STAR_SPEED = 3;
	private static final int GROUND_SPEED = 2;

	/**
	 * Null while cleared. The game canvas draws the ones that are not null.
	 */
	public TiledLayer backgroundBoard;
	public TiledLayer starBoard;
	public TiledLayer groundUnitBoard;

	/**
	 * Index of the current screen in the level's ground unit table. Kept equal to the current
	 * screen.
	 */
	public int groundUnitLayerIndex;

	private int currentScreen;
	/**
	 * Ground scroll in px within the current screen, now and before the last ground move.
	 * calculateTile compares a row with both, so a row is reached on one step only.
	 */
	private int tileScroll;
	private int lastTileScroll;

	/**
	 * Ground units of each level 0 to 7 and screen 0 to 10, as (row, col, type) triples. Rows go
	 * 0 to 24 and columns 0 to 12, since a unit is 48 px wide.
	 */
	private static final int[][][] groundUnitMap = {
		// level 0
		{ {}, { 8, 2, 1 }, { 12, 9, 1 }, { 4, 1, 1, 4, 8, 1 }, { 16, 5, 1 },
			{ 10, 0, 1, 20, 11, 1 }, { 6, 7, 1 }, { 14, 3, 1, 14, 10, 1 }, { 9, 12, 1 },
			{ 5, 4, 1, 18, 8, 1 }, {} },
		// level 1
		{ {}, { 6, 3, 1 }, { 10, 8, 2 }, { 4, 0, 1, 16, 10, 2 }, { 12, 5, 2 },
			{ 8, 1, 1, 8, 9, 1 }, { 18, 6, 2 }, { 5, 11, 1, 15, 2, 2 }, { 10, 7, 2 },
			{ 3, 2, 2, 20, 10, 1 }, {} },
		// level 2
		{ {}, { 10, 4, 2 }, { 6, 0, 2, 6, 10, 3 }, { 14, 7, 3 }, { 4, 2, 2, 18, 9, 3 },
			{ 12, 12, 3 }, { 8, 5, 2, 20, 1, 2 }, { 16, 8, 3 }, { 6, 3, 3, 6, 11, 2 },
			{ 11, 6, 3 }, {} },
		// level 3
		{ {}, { 5, 9, 3 }, { 12, 2, 4 }, { 8, 6, 3, 20, 0, 4 }, { 4, 11, 4 },
			{ 10, 1, 3, 10, 8, 4 }, { 15, 4, 4 }, { 6, 12, 3, 18, 5, 4 }, { 9, 0, 4 },
			{ 4, 3, 3, 14, 10, 4 }, {} },
		// level 4
		{ {}, { 8, 5, 4 }, { 4, 1, 5, 16, 9, 4 }, { 12, 12, 5 }, { 6, 6, 4, 6, 0, 5 },
			{ 18, 3, 5 }, { 10, 8, 4, 22, 1, 5 }, { 7, 10, 5 }, { 13, 2, 4, 13, 9, 5 },
			{ 5, 6, 5 }, {} },
		// level 5
		{ {}, { 6, 10, 5 }, { 10, 2, 6 }, { 4, 7, 5, 16, 0, 6 }, { 12, 4, 6 },
			{ 8, 1, 5, 8, 11, 6 }, { 20, 6, 6 }, { 5, 3, 6, 17, 12, 5 }, { 11, 8, 6 },
			{ 6, 0, 5, 6, 6, 6 }, {} },
		// level 6
		{ {}, { 9, 1, 6 }, { 5, 7, 7, 18, 2, 6 }, { 12, 11, 7 }, { 6, 4, 6, 6, 10, 7 },
			{ 15, 0, 7 }, { 8, 6, 7, 20, 12, 6 }, { 10, 3, 7 }, { 4, 9, 6, 16, 1, 7 },
			{ 12, 5, 7 }, {} },
		// level 7
		{ {}, { 6, 4, 7, 6, 11, 5 }, { 12, 0, 6 }, { 5, 8, 7, 18, 2, 6 }, { 10, 12, 7 },
			{ 4, 1, 5, 4, 7, 7 }, { 14, 10, 6, 22, 3, 7 }, { 8, 5, 7 }, { 6, 0, 6, 6, 9, 7 },
			{ 10, 12, 7, 20, 4, 5 }, {} }
	};

	private static final int[] noGroundUnits = {};

	/**
	 * Private; the only instance comes from getInstance. The boards stay null until created.
	 */
	private EnviromentGenerator() {
		clearBackGrounds();
		clearEnviromentIndexes();
	}

	public static EnviromentGenerator getInstance() {
		return EnviromentGeneratorHolder.getInstance();
	}

	public void createBackGroundBoards() {
		backgroundBoard = createBoard(Constants.backgroundBoardString, 1);
	}

	public void createStarBoards() {
		starBoard = createBoard(Constants.starBoardString, 331);
	}

	public void createGroundUnitBoards() {
		groundUnitBoard = createBoard(Constants.groundUnitBoardString, 11);
	}

	/**
	 * Builds a board 240 px wide and two screens tall from one tile image, at y -320. The tile
	 * fills about one cell in every `spread` (every cell for 1), in a pattern that repeats every
	 * half of the rows. Null when the image does not load.
	 */
	private TiledLayer createBoard(String path, int spread) {
		TiledLayer board = null;
		try {
			Image image = Image.createImage(path);
			int cols = Constants.X_HIGH_BOUND / image.getWidth();
			int rows = 2 * Constants.Y_HIGH_BOUND / image.getHeight();
			board = new TiledLayer(cols, rows, image, image.getWidth(),
					image.getHeight());
			for (int row = 0; row < rows; row++) {
				for (int col = 0; col < cols; col++) {
					if (((row % (rows / 2)) * 7 + col * 3) % spread == 0) {
						board.setCell(col, row, 1);
					}
				}
			}
			board.setPosition(0, -Constants.Y_HIGH_BOUND);
		} catch (IOException error) {
			error.printStackTrace();
		}
		return board;
	}

	public void clearStarBoards() {
		starBoard = null;
	}

	public void clearGroundUnitBoards() {
		groundUnitBoard = null;
	}

	/**
	 * Drops all three boards.
	 */
	public void clearBackGrounds() {
		backgroundBoard = null;
		starBoard = null;
		groundUnitBoard = null;
	}

	public void moveBackGroundBoard() {
		moveBoard(backgroundBoard, BACKGROUND_SPEED);
	}

	public void moveStarBoard() {
		moveBoard(starBoard, STAR_SPEED);
	}

	/**
	 * Moves the ground board and scrolls the ground through the current screen. When all the
	 * screen's rows are scrolled, the next screen starts at scroll 0.
	 */
	public void moveGroundParticleBoard() {
		moveBoard(groundUnitBoard, GROUND_SPEED);
		lastTileScroll = tileScroll;
		tileScroll += GROUND_SPEED;
		if (tileScroll >= Constants.numofTileScreen * TILE) {
			setCurrentScreen(currentScreen + 1);
		}
	}

	/**
	 * Moves a board down by dy and back by one screen once it reaches y 0. A cleared board is
	 * skipped.
	 */
	private void moveBoard(TiledLayer board, int dy) {
		if (board != null) {
			board.move(0, dy);
			if (board.getY() >= 0) {
				board.move(0, -Constants.Y_HIGH_BOUND);
			}
		}
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Also restarts the scroll within the screen, so row 0 counts as reached until the next
	 * ground move.
	 */
	public void setCurrentScreen(int currentScreen) {
		this.currentScreen = currentScreen;
		groundUnitLayerIndex = currentScreen;
		tileScroll = 0;
		lastTileScroll = -1;
	}

	/**
	 * True only on the step whose ground move reached the row in the current screen, so a
	 * pattern called every step creates its unit once.
	 */
	public boolean calculateTile(int row) {
		return lastTileScroll < row * TILE && row * TILE <= tileScroll;
	}

	public int getTileX(int col) {
		return col * TILE;
	}

	/**
	 * The on-screen y of the row now: just above the top edge on the step it is reached.
	 */
	public int getTileY(int row) {
		return tileScroll - row * TILE - TILE;
	}

	/**
	 * The (row, col, type) triples of the ground units on that screen of that level. The move
	 * that leaves screen 10 is followed by a call for screen 11, which has no units.
	 */
	public int[] generateGroundUnitMapForCurrentScreen(int index, int level) {
		if (index >= groundUnitMap[level].length) {
			return noGroundUnits;
		}
		return groundUnitMap[level][index];
	}

	/**
	 * Asks GameController for each unit of the map; it creates a unit only on the step its row
	 * is reached.
	 */
	public void generateGroundUnitsForCurrentScreen(int[] map) {
		for (int i = 0; i + 2 < map.length; i += 3) {
			GameController.getInstance().generateGroundSpecified(map[i + 1],
					map[i], map[i + 2]);
		}
	}

	/**
	 * Back to screen 0, scroll 0.
	 */
	public void clearEnviromentIndexes() {
		setCurrentScreen(0);
	}

	/**
	 * Holds the single instance, created by a null check on the first getInstance call.
	 */
	private static class EnviromentGeneratorHolder {
		private static EnviromentGenerator enviromentGenerator;

		public static EnviromentGenerator getInstance() {
			if (enviromentGenerator == null) {
				enviromentGenerator = new EnviromentGenerator();
			}
			return enviromentGenerator;
		}
	}
}
