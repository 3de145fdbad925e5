/*
 * Holds shared constants as public final instance fields: side indices, grid dimensions, tip
 * strings, a menu colour, button ids and states, pixel areas and level pack indices. Because they
 * are instance fields rather than static ones, they are read through an S object.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;

public class S {

	/**
	 * Side indices 0 to 3 for top, bottom, left and right.
	 */
	public final byte top = 0;
	public final byte bottom = 1;
	public final byte left = 2;
	public final byte right = 3;
	
	/**
	 * The brick grid is 11 columns across by 25 rows down.
	 */
	public final byte yatayTuglaAdeti = 11;
	public final byte duseyTuglaAdeti = 25;
	/**
	 * Final on an array fixes only the reference; its five elements, like the entries of the
	 * arrays below, can still be reassigned.
	 */
	public final int[] EN_SCORE = { 22, 34, 49, 53, 37 };
	/**
	 * Fourteen tip strings, indexed 0 to 13.
	 */
	public final String[] EN_TIPS = { 
			"If the game is performing poorly, try lowering the graphics settings!",
			"Don't like the sound effects or music? Turn them off in the Sounds section!",
			"You can set your player name in Settings>Profile section!",
			"Don't forget to check the Level of the Week every week!",
			"You can customize how the game looks from the Graphics menu!",
			"Complete levels at higher difficulties to earn up to 3 stars!",
			"Play Extreme Challenge, the ultimate survival mode, where you can earn yourself a position in the global scoreboard!",
			"Divide by zero for world domination!",
			"The ball is too fast or slow? Change difficulty level in Settings>Profile!",
			"Check for updates on Google Play Store, for new levels and features!",
			"Some power-ups stack with each other, while some don't.",
			"Bricknoid 2 is also a Live Wallpaper! You can set it as you would any other Live Wallpaper!",
			"You can click 'Help' on the Main Menu for useful information.",
			"Feel free to mail me at contact@studio.example for anything on your mind." };

	/**
	 * Components are red, green, blue and alpha, each in the 0 to 1 range that libGDX Color uses.
	 */
	public final Color RENK_MENU_ACIKLAMA = new Color(0.6f, 1f, 1f, 1f); //RGBA
				
	/**
	 * Button state ids 0 to 3 are numbered separately from the button ids below; they are followed
	 * by a start x, start y, width and height for the standard state graphic.
	 */
	public final int BUTON_STATE_ON = 0;
	public final int BUTON_STATE_OFF = 1;
	public final int BUTON_STATE_HIGH = 2;
	public final int BUTON_STATE_LOW = 3;
	public final int BUTON_STATE_STD_XBASLANGIC = 419;
	public final int BUTON_STATE_STD_YBASLANGIC = 1;
	public final int BUTON_STATE_STD_WIDTH = 121;
	public final int BUTON_STATE_STD_HEIGHT = 74;

	/**
	 * Button ids are unique within this list but not contiguous. 0 to 29, 30, 31, 40, 41, 50 to
	 * 52, 333 and 334 are taken, so a new id must avoid all of these.
	 */
	public final int BUTON_PLAY = 0;
	public final int BUTON_SETTINGS = 1;
	public final int BUTON_ACHIEVEMENTS = 2;
	public final int BUTON_CREDITS = 3;

	public final int BUTON_LEVELPACK1 = 4;
	public final int BUTON_LEVELPACK2 = 5;
	public final int BUTON_LEVELPACK3 = 6;
	public final int BUTON_LEVELPACK4 = 7;
	public final int BUTON_LEVELEXTREME = 30;
	public final int BUTON_SEQUEL_FROMLEVELPACK = 31;

	public final int BUTON_GRAPHICS = 8;
	public final int BUTON_GRAPHICS_PARTICLES = 9;
	public final int BUTON_GRAPHICS_BALLTAIL = 10;
	public final int BUTON_GRAPHICS_GLOWFX = 11;
	public final int BUTON_GRAPHICS_BACKGROUND = 12;
	public final int BUTON_GRAPHICS_BACKGROUNDANIMATION = 13;
	public final int BUTON_NULL = 334;
	public final int BUTON_SOUND = 14;
	public final int BUTON_SOUND_SOUNDFX = 15;
	public final int BUTON_SOUND_MUSIC_MENU = 16;
	public final int BUTON_SOUND_MUSIC_GAME = 17;
	public final int BUTON_PROFILE = 18;

	public final int BUTON_GRID = 19;
	public final int BUTON_LEVELOFTHEWEEK = 20;
	public final int BUTON_HIGH_SCORES = 21;
	public final int BUTON_REWARDS = 22;
	public final int BUTON_STATISTICS = 23;

	public final int BUTON_SECIMGOSTERICI_LOCAL_ON = 24;
	public final int BUTON_SECIMGOSTERICI_LOCAL_OFF = 25;
	public final int BUTON_SECIMGOSTERICI_GLOBAL_ON = 26;
	public final int BUTON_SECIMGOSTERICI_GLOBAL_OFF = 27;

	public final int BUTON_CHANGE_USER_NAME = 28;
	public final int BUTON_CHANGE_DIFFICULTY = 29;
	public final int BUTON_CHANGE_DIFFICULTY_EASY = 50;
	public final int BUTON_CHANGE_DIFFICULTY_NORMAL = 51;
	public final int BUTON_CHANGE_DIFFICULTY_HARD = 52;
	public final int BUTON_LEADBOLT = 333;
	public final int BUTON_CONTINUE_FROM_SAVE = 40;
	public final int BUTON_DONT_CONTINUE_FROM_SAVE = 41;

	/**
	 * Each name prefix below groups four pixel values, named as source x, source y, width and
	 * height.
	 */
	public final int BTN1_SRCX = 1;
	public final int BTN1_SRCY = 1;
	public final int BTN1_SRCWIDTH = 417;
	public final int BTN1_SRCHEIGHT = 92;

	public final int BTN1BG_SRCX = 1;
	public final int BTN1BG_SRCY = 306;
	public final int BTN1BG_SRCWIDTH = 532;
	public final int BTN1BG_SRCHEIGHT = 206;

	public final int BTN1BG_TINTABLE_SRCX = 1;
	public final int BTN1BG_TINTABLE_SRCY = 574;
	public final int BTN1BG_TINTABLE_SRCWIDTH = 407;
	public final int BTN1BG_TINTABLE_SRCHEIGHT = 82;

	public final int BTN2_SRCX = 606;
	public final int BTN2_SRCY = 373;
	public final int BTN2_SRCWIDTH = 417;
	public final int BTN2_SRCHEIGHT = 138;

	public final int BTN2BG_SRCX = 616;
	public final int BTN2BG_SRCY = 756;
	public final int BTN2BG_SRCWIDTH = 407;
	public final int BTN2BG_SRCHEIGHT = 128;

	public final int BTNPACK_SRCX = 1;
	public final int BTNPACK_SRCY = 94;
	public final int BTNPACK_SRCWIDTH = 221;
	public final int BTNPACK_SRCHEIGHT = 175;

	public final int ACIKLAMA_SRCX = 1;
	public final int ACIKLAMA_SRCY = 270;
	public final int ACIKLAMA_SRCWIDTH = 464;
	public final int ACIKLAMA_SRCHEIGHT = 304;

	public final int BTNGRID_SRCX = 907;
	public final int BTNGRID_SRCY = 0;
	public final int BTNGRID_SRCWIDTH = 93;
	public final int BTNGRID_SRCHEIGHT = 93;

	public final int RAKAMGRID_SRCX = 574;
	public final int RAKAMGRID_SRCY = 333;
	public final int RAKAMGRID_WIDTH = 45;
	public final int RAKAMGRID_HEIGHT = 35;
	/**
	 * Grid order modes: 0 is sequential and 1 is random.
	 */
	public final int GRID_SEQUENTIAL = 0;
	public final int GRID_RANDOM = 1;

	public final int SECIMGOSTERICI_SRCX = 672;
	public final int SECIMGOSTERICI_SRCY_ON = 82;
	public final int SECIMGOSTERICI_SRCY_OFF = 179;
	public final int SECIMGOSTERICI_SRCWIDTH = 229;
	public final int SECIMGOSTERICI_SRCHEIGHT = 77;

	/**
	 * Level pack indices run from 0 to 5, but the two arrays below have only four entries, so only
	 * indices 0 to 3 can index them.
	 */
	public final int LEVELPACK1 = 0;
	public final int LEVELPACK2 = 1;
	public final int LEVELPACK3 = 2;
	public final int LEVELPACK4 = 3;
	public final int LEVELOFTHEWEEK = 4;
	public final int LEVELEXTREME = 5;

	public final int[] LEVELPACKS_TIPLER = { 0, 0, 0, 1 };

	/**
	 * Same length as LEVELPACKS_TIPLER, with one string for each of the four numbered packs.
	 */
	public final String[] LEVELPACKS_STR = { "lpClassic1", "lpAgirBolumPaketi",
			"lpDenemeBolumlerim", "lpDenemeBolumlerim2" };

	public final int LOCK_SRCX = 134;
	public final int LOCK_SRCY = 819;
	public final int LOCK_SRCWIDTH = 66;
	public final int LOCK_SRCHEIGHT = 79;

	public final int LOGO_SRCX = 0;
	public final int LOGO_SRCY = 902;
	public final int LOGO_SRCWIDTH = 461;
	public final int LOGO_SRCHEIGHT = 122;

	public final int TELEPORTER_FRAME = 1;


}
