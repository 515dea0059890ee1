/*
 * Holds the intent action strings for the game's screens (menu, game, preferences, new game,
 * resume, how-to, selector and about) as private static fields of a class that cannot be
 * instantiated.
 */
package sk.dorvaro.hexagon.helper;

public class Intents {
	private Intents() {}

	// Intent actions
	private static String  ACTION_MENU       	= "com.letang.game.falloutbubbles.MENU",
						   ACTION_GAME       	= "com.letang.game.falloutbubbles.GAME",
						   ACTION_PREFS      	= "com.letang.game.falloutbubbles.PREFS",
						   ACTION_NEW_GAME     	= "com.letang.game.falloutbubbles.NEW_GAME",
						   ACTION_RESUME_GAME   = "com.letang.game.falloutbubbles.RESUME_GAME",
						   ACTION_HOW_TO 		= "com.letang.game.falloutbubbles.HOW_TO",
						   ACTION_SELECTOR 		= "com.letang.game.falloutbubbles.SELECTOR",
						   ACTION_ABOUT 		= "com.letang.game.falloutbubbles.ABOUT";
}
