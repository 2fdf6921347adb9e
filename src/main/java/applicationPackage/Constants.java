/*
 * Holds the game's shared ids, resource paths, screen limits, movement and key codes, scores and
 * display text as public static final fields, with no methods. Bosses, enemy planes and ground
 * units each have an id group starting at 1, and id N pairs by number with the path ending in N.
 * Because ids in different groups reuse the same numbers, a value means something only alongside
 * the group it came from. The int and String fields are compile-time constants, so Java copies
 * their values into the classes that read them; changing one means rebuilding those classes as
 * well.
 */
package applicationPackage;

public class Constants {

	// enemy names
	
	public static final int bossPlane1 = 1;
	public static final int bossPlane2 = 2;
	public static final int bossPlane3 = 3;
	public static final int bossPlane4 = 4;
	public static final int bossPlane5 = 5;
	
	/**
	 * Fire counts share the boss numbering, so bossfireCount2 = 4 belongs to bossPlane2 = 2 and
	 * boss2.png; adding a boss means adding an id, a count and a path together.
	 */
	public static final int bossfireCount1 = 3;
	public static final int bossfireCount2 = 4;
	public static final int bossfireCount3 = 4;
	public static final int bossfireCount4 = 3;
	public static final int bossfireCount5 = 3;
	
	/**
	 * Paths start with "/" so that, when passed to Class.getResourceAsStream or MIDP
	 * Image.createImage(String), they resolve from the root of the jar rather than from this
	 * class's package.
	 */
	public static final String bossString1 = "/images/enemy/boss1.png";
	public static final String bossString2 = "/images/enemy/boss2.png";
	public static final String bossString3 = "/images/enemy/boss3.png";
	public static final String bossString4 = "/images/enemy/boss4.png";
	public static final String bossString5 = "/images/enemy/boss5.png";
	
	/**
	 * Enemy plane ids 1 to 14 reuse the numbers of the boss ids, so enemyPlane3 and bossPlane3 are
	 * both 3; enemyPlane3 pairs with enemyString3.
	 */
	public static final int enemyPlane1 = 1;
	public static final int enemyPlane2 = 2;
	public static final int enemyPlane3 = 3;
	public static final int enemyPlane4 = 4;
	public static final int enemyPlane5 = 5;
	public static final int enemyPlane6 = 6;
	public static final int enemyPlane7 = 7;
	public static final int enemyPlane8 = 8;
	public static final int enemyPlane9 = 9;
	public static final int enemyPlane10 = 10;
	public static final int enemyPlane11 = 11;
	public static final int enemyPlane12 = 12;
	public static final int enemyPlane13 = 13;
	public static final int enemyPlane14 = 14;
	
	public static final String enemyString1 = "/images/enemy/enemy1.png";
	public static final String enemyString2 = "/images/enemy/enemy2.png";
	public static final String enemyString3 = "/images/enemy/enemy3.png";
	public static final String enemyString4 = "/images/enemy/enemy4.png";
	public static final String enemyString5 = "/images/enemy/enemy5.png";
	public static final String enemyString6 = "/images/enemy/enemy6.png";
	public static final String enemyString7 = "/images/enemy/enemy7.png";
	public static final String enemyString8 = "/images/enemy/enemy8.png";
	public static final String enemyString9 = "/images/enemy/enemy9.png";
	public static final String enemyString10 = "/images/enemy/enemy10.png";
	public static final String enemyString11 = "/images/enemy/enemy11.png";
	public static final String enemyString12 = "/images/enemy/enemy12.png";
	public static final String enemyString13 = "/images/enemy/enemy13.png";
	public static final String enemyString14 = "/images/enemy/enemy14.png";
	
	/**
	 * Ground unit ids 1 to 7 pair by number with groundString1 to groundString7.
	 */
	public static final int groundUnit1 = 1;
	public static final int groundUnit2 = 2;
	public static final int groundUnit3 = 3;
	public static final int groundUnit4 = 4;
	public static final int groundUnit5 = 5;
	public static final int groundUnit6 = 6;
	public static final int groundUnit7 = 7;
	
	public static final String groundString1 = "/images/enemy/ground1.png";
	public static final String groundString2 = "/images/enemy/ground2.png";
	public static final String groundString3 = "/images/enemy/ground3.png";
	public static final String groundString4 = "/images/enemy/ground4.png";
	public static final String groundString5 = "/images/enemy/ground5.png";
	public static final String groundString6 = "/images/enemy/ground6.png";
	public static final String groundString7 = "/images/enemy/ground7.png";

	/**
	 * Fire ids 1 to 22 form their own numbering, apart from the plane and unit ids above.
	 */
	public static final int fire1 = 1;
	public static final int fire2 = 2;
	public static final int fire3 = 3;
	public static final int fire4 = 4;
	public static final int fire5 = 5;
	public static final int fire6 = 6;
	public static final int fire7 = 7;
	public static final int fire8 = 8;
	public static final int fire9 = 9;
	public static final int fire10 = 10;
	public static final int fire11 = 11;
	public static final int fire12 = 12;
	public static final int fire13 = 13;
	public static final int fire14 = 14;
	public static final int fire15 = 15;
	public static final int fire16 = 16;
	public static final int fire17 = 17;
	public static final int fire18 = 18;
	public static final int fire19 = 19;
	public static final int fire20 = 20;
	public static final int fire21 = 21;
	public static final int fire22 = 22;
	
	public static final String enemyfireString1 = "/images/fire/burnerEnemy1.png";
	public static final String enemyfireString2 = "/images/fire/burnerEnemy2.png";
	public static final String enemyfireString3 = "/images/fire/burnerEnemy3.png";
	public static final String enemyfireString4 = "/images/fire/burnerEnemy4.png";
	public static final String enemyfireString5 = "/images/fire/burnerEnemy5.png";
	public static final String enemyfireString6 = "/images/fire/burnerEnemy6.png";
	public static final String enemyfireString7 = "/images/fire/burnerEnemy7.png";
	
	// player animations
	public static final int player1 = 1;
	public static final String playerString1 = "/images/animations/player1.png";
	
	/**
	 * Enemy and user burner images share the /images/fire/ folder and differ only by the Enemy or
	 * User part of the file name.
	 */
	public static final String userfireString1 = "/images/fire/burnerUser1.png";
	public static final String userfireString2 = "/images/fire/burnerUser2.png";
	public static final String userfireString3 = "/images/fire/burnerUser3.png";
	public static final String userfireString4 = "/images/fire/burnerUser4.png";

	// bonus names
	public static final int bonus1 = 1;
	public static final int bonus2 = 2;
	public static final int bonus3 = 3;
	public static final int bonus4 = 4;
	/**
	 * bonusHealth is 15, outside the 1 to 4 run of the other bonus ids, so comparing ids never
	 * mistakes it for one of them.
	 */
	public static final int bonusHealth = 15;
	
	public static final String bonusString1 = "/images/bonus/bonus1.png";
	public static final String bonusString2 = "/images/bonus/bonus2.png";
	
	// background screens
	public static final String gameOverScreen = "/images/background/gameOver.png";
	public static final String gameStartScreen = "/images/background/enemyApproach.png";
	
	public static final int MAX_NO_ENEMYPLANE = 2;	
	public static final int MAX_NO_GROUNDUNIT = 4;
	
	/** Explosion Image Names */
	public static final String planeExplosion = "/images/animations/planeExplosion.png";
	public static final String bulletExplosion = "/images/animations/bulletExplosion.png";
	public static final String bossExplosion = "/images/animations/bossExplosion.png";
	public static final String portraitAnimation = "/images/animations/portrait.png";
	
	/**
	 * Each count equals the length of its sequence below: 8 frames with sequence 0 to 7, and 4
	 * portrait frames stepped through a 16-entry sequence.
	 */
	public static final int planeExplosionCount = 8;
	public static final int bulletExplosionCount = 8;
	public static final int bossExplosionCount = 8;
	public static final int portraitAnimationCount = 4;
	
	public static final int playerMovementCount = 12;
	
	public static final int[] planeExplosionSequence = new int[] {0, 1, 2, 3, 4, 5, 6, 7};
	public static final int[] bulletExplosionSequence = new int[] {0, 1, 2, 3, 4, 5, 6, 7};
	public static final int[] bossExplosionSequence = new int[] {0, 1, 2, 3, 4, 5, 6, 7};
	/**
	 * Every entry lies in 0 to 3, inside portraitAnimationCount = 4; an index of 4 or more would
	 * make MIDP Sprite.setFrameSequence throw ArrayIndexOutOfBoundsException. Frames repeat, and
	 * frame 3 is held for five steps at the end.
	 */
	public static final int[] portraitSequence = new int[] {3,0,1,2,2,3,3,3,3,1,2,3,3,3,3,3};
	
	public static final String backgroundBoardString = "/images/background/backgroundBoard.png";
	public static final String starBoardString = "/images/background/starBoard.png";
	public static final String groundUnitBoardString = "/images/background/groundUnitBoard.png";

	public static final String screenBar1 = "/images/background/bar1.png";
	public static final String screenBar2 = "/images/background/bar2.png";
	public static final String healthBar = "/images/background/health.png";
	public static final String bonusBar = "/images/background/bonus.png";
	public static final String menuBar = "/images/background/menu.png";
	
	public static final int X_LOW_BOUND = 0;
	/**
	 * X runs from 0 to 240 and Y from 0 to 320, a portrait area taller than it is wide.
	 */
	public static final int X_HIGH_BOUND = 240;
	public static final int Y_LOW_BOUND = 0;
	public static final int Y_HIGH_BOUND = 320;
	
	public static final int screenBarHeight = 20;
	
	// movement directions
	
	public static final int IDLE = 0;
	/**
	 * These uppercase codes and the lowercase movement codes further down are two separate
	 * numberings: LEFT is 3 here, while 3 means right in the lowercase group, so a code must be
	 * read against its own group.
	 */
	public static final int FORWARD = 1;
	public static final int BACKWARD = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;
	public static final int F_LEFT = 5;
	public static final int F_RIGHT = 6;
	public static final int B_LEFT = 7;
	public static final int B_RIGHT = 8;
	/**
	 * B_LEFT_X and B_RIGHT_X take 11 and 12 because 9 and 10 are already held by T_USER and
	 * D_USER, keeping every code in this group distinct.
	 */
	public static final int B_LEFT_X = 11;
	public static final int B_RIGHT_X = 12;
	public static final int T_USER = 9;
	public static final int D_USER = 10;
	
	// colors

    public static final int DEFAULT_COLOR1 = 0x00ffff00;
    /**
     * Both colors are packed as 0x00RRGGBB with a zero top byte, the int form taken by MIDP
     * Graphics.setColor(int).
     */
    public static final int DEFAULT_COLOR2 = 0x00ff0000;

    // key values
    public static final int LEFT_PRESSED   = 4;
    /**
     * The values are single bits, 1 << 2 and 1 << 5, the same as the MIDP GameCanvas key-state
     * masks, so a state word can be tested with a bitwise and, for example (keys & LEFT_PRESSED)
     * != 0, and both can be set at once.
     */
    public static final int RIGHT_PRESSED  = 32;

	// movements
    public static final int idle     			= 0;
    /**
     * Here left is 2 and right is 3, unlike LEFT = 3 and RIGHT = 4 in the uppercase group.
     */
    public static final int forward         	= 1;
    public static final int left        		= 2;
    public static final int right       		= 3;
    public static final int forward_left     	= 4;
    public static final int forward_right    	= 5;

    // weapons
    
    public static final int weapon0			= 0;
    public static final int weapon1			= 1;
    public static final int weapon2			= 2;
    public static final int weapon3			= 3;
    public static final int weapon4			= 4;
    public static final int weapon5			= 5;
    /**
     * autoFireRate continues the weapon numbering at 6, so it never equals any weapon id from 0 to
     * 5.
     */
    public static final int autoFireRate 	= 6;
    
	// levels
	public static final int lastLevel = 8;
	
	// Game Board Related
	public static final int gameFinishScore = 5000;
	/**
	 * At 10 points a hit, reaching gameFinishScore = 5000 from boss hits alone takes 500 hits.
	 */
	public static final int bossHitScore = 10;
	public static final int numofTileScreen = 25;
	public static final int numofScreen = 11;

	// texts and font names

	public static final String stringEnableSounds = "ENABLE SOUNDS?"; 
    public static final String stringYes="YES", stringNo="NO";
    /**
     * The trailing space lets a number be appended directly: "Lvl " + 3 gives "Lvl 3".
     */
    public static final String stringLvlText = "Lvl ";

    /**
     * The intro text runs across seven constants, one per line, and reads as sentences only in
     * order 1 to 7.
     */
    public static final String stringStartImage1 = "Dawn of the new era arises. Captain";
    public static final String stringStartImage2 = "Skull took his revenge in his bloody";
    public static final String stringStartImage3 = "way. Now Captain will show his ";
    public static final String stringStartImage4 = "enemies, he has no mercy for";
    public static final String stringStartImage5 = "betrayers. His anger is his";
    public static final String stringStartImage6 = "endless strength. Smash the remaining";
    public static final String stringStartImage7 = "enemy forces into the depts of space...";
    
    public static final String stringPressAnyKey1 = "Press Any Key to put betrayers into grave.";
    public static final String stringPressAnyKey2 = "Press Any Key for the next wave. ";
    public static final String stringPressAnyKey3 = "Press Any Key to continue. ";
    
    /**
     * The spaces sit inside the constants, so "Mission " + 3 + " accomplished" gives "Mission 3
     * accomplished" with no extra spacing.
     */
    public static final String stringLevelPass1 = "Mission ";
    public static final String stringLevelPass2 = " accomplished";
    
    /**
     * Same pattern: "Total Score: " + 1200 + " point achieved." gives "Total Score: 1200 point
     * achieved."
     */
    public static final String stringTotalScore1 = "Total Score: ";
    public static final String stringTotalScore2 = " point achieved.";
    
    /**
     * Font names are plain identifiers, not "/"-prefixed resource paths like the image strings
     * above.
     */
    public static final String stringFontOyun = "font-oyun";
    public static final String stringFontScore = "font-score";
}
