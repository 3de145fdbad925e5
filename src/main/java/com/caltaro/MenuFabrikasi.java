/*
 * Builds every menu screen of the game and appends each one to game.menuler. The list indices are
 * fixed by the order in MenuleriOlustur, and the builders find their back target by those indices,
 * so the append order is a contract. The level-grid screen is created empty at index 5 and is
 * filled later by GridBolumSeciciyiDuzenle for the chosen level pack. The fields tempButton,
 * tempOptionButton, sayfaNo, butonNo and tiklanabilir are scratch state shared and overwritten by
 * the builders, so the builders are not reentrant.
 */
package com.caltaro;

import com.badlogic.gdx.math.Vector2;

public class MenuFabrikasi
{
	/**
	 * Supplies the layout anchors (cLeft, cTop, yOteleme), the button ids in game.s, and the
	 * menuler list that receives every screen.
	 */
	Game game;

	/**
	 * Scratch reference reused by the builders. Each new button is assigned here, configured, then
	 * added, so it only holds the last button made.
	 */
	MenuButonu tempButton;
	MenuButonuSecenekli tempOptionButton;
	MenuEkrani menuGrid;

	/**
	 * Page counter for the scrolling screens. BolumPaketiSecici and GridBolumSecici reset it to 0
	 * before use.
	 */
	int sayfaNo;
	/**
	 * Running 1-based level number while the grid is filled. It is reset to 0 for each rebuild.
	 */
	int butonNo;
	/**
	 * Clickable flag computed for the grid button being built.
	 */
	boolean tiklanabilir;

	/**
	 * Grid size written by MenuyuGrideCevir: x columns, y rows.
	 */
	Vector2 gridBoyut;

	/**
	 * Starts with zeroed counters. The game reference must already expose menuler, because every
	 * builder reads and appends to it.
	 */
	public MenuFabrikasi(Game game)
	{
		sayfaNo = 0;
		butonNo = 0;
		tiklanabilir = false;

		this.game = game;
		gridBoyut = new Vector2();
	}

	/**
	 * The append order fixes the indices that other code uses: 0 main, 1 pack selector, 2
	 * settings, 3 graphics, 4 sound, 5 level grid, 6 achievements, 7 high scores, 8 rewards, 9
	 * statistics, 10 profile, 11 credits, 12 continue. Each builder's backMenu lookup only reads
	 * indices already appended, so reordering these calls can break a get or point back to the
	 * wrong screen.
	 */
	public void MenuleriOlustur()
	{
		game.menuler.add(AnaMenu());
		game.menuler.add(BolumPaketiSecici());
		game.menuler.add(Ayarlar());
		game.menuler.add(AyarlarGrafik());
		game.menuler.add(AyarlarSes());
		game.menuler.add(GridBolumSecici());
		game.menuler.add(Achievements());
		game.menuler.add(HighScores());
		game.menuler.add(Rewards());
		game.menuler.add(Statistics());
		game.menuler.add(AyarlarProfil());
		game.menuler.add(Credits());
		game.menuler.add(ContinueGame());
	}

	/**
	 * Screen with no buttons. Back leads to index 2, the settings screen appended earlier.
	 */
	private MenuEkrani Rewards()
	{
		MenuEkrani menu = new MenuEkrani(game);
		menu.backMenu = game.menuler.get(2);

		return menu;
	}

	/**
	 * Four fixed buttons stacked 115 units apart (212, 327, 442, 557 below cTop). A fifth button
	 * at cLeft + 200 on the CREDITS row depends on the game.pazar flags, so the screen ends up
	 * with four or five buttons.
	 */
	private MenuEkrani AnaMenu()
	{
		MenuEkrani menu = new MenuEkrani(game);

		menu.butonlar.add(new MenuButonu(
			game.cLeft + 14,
			game.cTop - 212 - game.yOteleme,
			game.s.BUTON_PLAY,
			menu,
			"PLAY",
			true));
		menu.butonlar.add(new MenuButonu(
			game.cLeft + 14,
			game.cTop - 327 - game.yOteleme,
			game.s.BUTON_SETTINGS,
			menu,
			"SETTINGS",
			true));
		menu.butonlar.add(new MenuButonu(
			game.cLeft + 14,
			game.cTop - 442 - game.yOteleme,
			game.s.BUTON_ACHIEVEMENTS,
			menu,
			"ACHIEVEMENTS",
			true));
		// Applies to the button just added, which is always the last in the list at this point.
		menu.butonlar.get(menu.butonlar.size() - 1).KarakterArasiFarkiDegistir(30);

		menu.butonlar.add(new MenuButonu(
			game.cLeft + 14,
			game.cTop - 557 - game.yOteleme,
			game.s.BUTON_CREDITS,
			menu,
			"CREDITS",
			true));
		menu.butonlar.get(menu.butonlar.size() - 1).KarakterArasiFarkiDegistir(30);
		menu.butonlar.get(menu.butonlar.size() - 1).yazi.x -= 144;

		// Branch order: showTopApps wins. Otherwise, when the second flag is set, the button
		// appears only if ayarlar.marketer is 1. If neither flag holds, the same slot shows
		// "THANKS!".
		if (game.pazar.showTopApps)
		{
			menu.butonlar.add(new MenuButonu(
				game.cLeft + 200,
				game.cTop - 557 - game.yOteleme,
				game.s.BUTON_LEADBOLT,
				menu,
				"TOP APPS",
				true));
			menu.butonlar.get(menu.butonlar.size() - 1).KarakterArasiFarkiDegistir(30);
			menu.butonlar.get(menu.butonlar.size() - 1).yazi.x -= 105;

			game.effectPislik.setPosition(game.cLeft + 314, game.cTop - 508 - game.yOteleme);
		}
		else if (game.pazar.showBuyFromSamsung)
		{
			if (game.ayarlar.marketer == 1)
			{
				menu.butonlar.add(new MenuButonu(
					game.cLeft + 200,
					game.cTop - 557 - game.yOteleme,
					game.s.BUTON_LEADBOLT,
					menu,
					"TOP APPS",
					true));
				menu.butonlar.get(menu.butonlar.size() - 1).KarakterArasiFarkiDegistir(30);
				menu.butonlar.get(menu.butonlar.size() - 1).yazi.x -= 105;

				game.effectPislik.setPosition(game.cLeft + 314, game.cTop - 508 - game.yOteleme);
			}
			else
				game.effectPislik.setPosition(game.cLeft + 3140, game.cTop - 508 - game.yOteleme);
		}
		else
		{
			menu.butonlar.add(new MenuButonu(
				game.cLeft + 200,
				game.cTop - 557 - game.yOteleme,
				game.s.BUTON_LEADBOLT,
				menu,
				"THANKS!",
				true));
			menu.butonlar.get(menu.butonlar.size() - 1).KarakterArasiFarkiDegistir(30);
			menu.butonlar.get(menu.butonlar.size() - 1).yazi.x -= 105;

			game.effectPislik.setPosition(game.cLeft + 314, game.cTop - 508 - game.yOteleme);
		}

		return menu;
	}

	/**
	 * Horizontally scrolling pack selector with one button per page, spaced 317 units. Button x is
	 * ilkButonOrijinalX + 317 * sayfaNo, so page 2 sits 634 units right of the first.
	 */
	private MenuEkrani BolumPaketiSecici()
	{
		sayfaNo = 0;

		MenuEkrani menu = new MenuEkrani(game);
		menu.sayfalarArasiBosluk = 317;
		menu.scrollable = true;
		menu.backMenu = game.menuler.get(0);
		menu.ilkButonOrijinalX = game.cLeft + 113;
		menu.suAnkiX = menu.ilkButonOrijinalX;

		tempButton = new MenuButonu(
			menu.ilkButonOrijinalX,
			game.cTop - 310 - game.yOteleme,
			game.s.BUTON_LEVELPACK1,
			menu,
			"Classic Levelpack",
			true,
			sayfaNo);
		tempButton.tiklamaEfektiVar = false;
		menu.butonlar.add(tempButton);
		tempButton.inceAyar = 5;
		// inceAyar is assigned first because YaziyiButonunUstundeOrtala adds it to the label x.
		YaziyiButonunUstundeOrtala(tempButton);
		tempButton.aciklamaSatirlari = game.yazici.YaziOlustur("This level pack contains levels that offer the joy of old school brick breaker games");
		tempButton.aciklamaSatirlari.x = game.cLeft - 35;
		tempButton.aciklamaSatirlari.y = game.cTop - 440 - game.yOteleme;
		tempButton.aciklamaSatirlari.buyukluk = 0.65f;
		tempButton.aciklamaSatirlari.xOrijin /= 4;
		sayfaNo++;

		// The sequel page is included unless sequelPackageName equals "no", ignoring case. When it
		// is skipped, the later pages shift one slot left.
		if (!game.sequelPackageName.equalsIgnoreCase("no"))
		{
			tempButton = new MenuButonu(
				menu.ilkButonOrijinalX + menu.sayfalarArasiBosluk * sayfaNo,
				game.cTop - 310 - game.yOteleme,
				game.s.BUTON_SEQUEL_FROMLEVELPACK,
				menu,
				"Bricknoid 2",
				true,
				sayfaNo);
			tempButton.tiklamaEfektiVar = false;
			menu.butonlar.add(tempButton);
			tempButton.inceAyar = -16;
			YaziyiButonunUstundeOrtala(tempButton);
			tempButton.aciklamaSatirlari = game.yazici.YaziOlustur("    DOWNLOAD     BRICKNOID II     FOR FREE");
			tempButton.aciklamaSatirlari.x = game.cLeft - 10;
			tempButton.aciklamaSatirlari.y = game.cTop - 470 - game.yOteleme;
			tempButton.aciklamaSatirlari.buyukluk = 0.65f;
			tempButton.aciklamaSatirlari.xOrijin /= 2;
			tempButton.aciklamaSatirlari.karakterArasiFark = 36;
			sayfaNo++;
		}

		tempButton = new MenuButonu(
			menu.ilkButonOrijinalX + menu.sayfalarArasiBosluk * sayfaNo,
			game.cTop - 310 - game.yOteleme,
			game.s.BUTON_LEVELEXTREME,
			menu,
			"Extreme Challenge",
			true,
			sayfaNo);
		tempButton.tiklamaEfektiVar = false;
		menu.butonlar.add(tempButton);
		tempButton.inceAyar = 5;
		YaziyiButonunUstundeOrtala(tempButton);
		tempButton.aciklamaSatirlari = game.yazici.YaziOlustur("New bricks keep spawning as the game keeps getting harder! How long can you survive?");
		tempButton.aciklamaSatirlari.x = game.cLeft - 85;
		tempButton.aciklamaSatirlari.y = game.cTop - 440 - game.yOteleme;
		tempButton.aciklamaSatirlari.buyukluk = 0.65f;
		tempButton.aciklamaSatirlari.xOrijin /= 2;
		sayfaNo++;

		tempButton = new MenuButonu(
			menu.ilkButonOrijinalX + menu.sayfalarArasiBosluk * sayfaNo,
			game.cTop - 310 - game.yOteleme,
			game.s.BUTON_LEVELOFTHEWEEK,
			menu,
			"Level of the Week!",
			true,
			sayfaNo);
		tempButton.tiklamaEfektiVar = false;
		menu.butonlar.add(tempButton);
		tempButton.inceAyar = 11;
		YaziyiButonunUstundeOrtala(tempButton);
		tempButton.aciklamaSatirlari = game.yazici.YaziOlustur("Download and play the level of this week!");
		tempButton.aciklamaSatirlari.x = game.cLeft + 10;
		tempButton.aciklamaSatirlari.y = game.cTop - 440 - game.yOteleme;
		tempButton.aciklamaSatirlari.buyukluk = 0.65f;
		// sayfaNo is not incremented after this last button.
		tempButton.aciklamaSatirlari.xOrijin /= 7;

		// sayfaSayisi therefore gets the last page's zero-based index. It is 3 with the sequel
		// page (four buttons) and 2 without.
		menu.sayfaSayisi = sayfaNo;
		// Records the last button's x, giving the scroll range's far end together with
		// ilkButonOrijinalX.
		menu.sonButonOrijinalX = menu.butonlar.get(menu.butonlar.size() - 1).x;

		return menu;
	}

	/**
	 * Created with no buttons. They are added later by GridBolumSeciciyiDuzenle.
	 */
	private MenuEkrani GridBolumSecici()
	{
		MenuEkrani menu = new MenuEkrani(game);

		sayfaNo = 0;
		menu.gridMenu = true;
		menu.scrollable = true;
		menu.backMenu = game.menuler.get(1);

		return menu;
	}

	/**
	 * Rebuilds index 5's buttons for levelPack. The list is cleared first, so a pack whose type is
	 * not 0 ends with an empty grid.
	 */
	public void GridBolumSeciciyiDuzenle(int levelPack)
	{
		menuGrid = game.menuler.get(5);
		menuGrid.butonlar.clear();

		menuGrid.gridTipi = game.s.LEVELPACKS_TIPLER[levelPack];

		switch (menuGrid.gridTipi)
		{
			case 0:
				// Unlocked level count read from the save under the pack's key. It defaults to 1,
				// which leaves only the first level open.
				menuGrid.atLevel = game.kayitDosyasi.getInteger(game.s.LEVELPACKS_STR[levelPack], 1);

				game.by.BolumDosyasiniIsle(levelPack);

				// Sixteen levels per page (4x4). For example, 35 levels give ceil(2.1875) = 3
				// pages. Zero levels give 0 pages, and no buttons are built.
				menuGrid.sayfaSayisi = (int) Math.ceil(game.toplamBolumAdeti / 16f);
				menuGrid.butonSayisi = 0;
				menuGrid.butonlarArasiBosluk = 118;
				butonNo = 0;
				menuGrid.ilkButonOrijinalX = game.cLeft;
				menuGrid.sayfalarArasiBosluk = 480;

				for (int cizilenSayfa = 0; cizilenSayfa < menuGrid.sayfaSayisi; cizilenSayfa++)
				{
					for (int gridY = 0; gridY < 4; gridY++)
					{
						for (int gridX = 0; gridX < 4; gridX++)
						{
							// Compared before the increment, so level k (1-based) is clickable
							// when k <= atLevel. With atLevel 3, levels 1 to 3 are open.
							tiklanabilir = butonNo < menuGrid.atLevel;
							butonNo++;
							// Cells are 118 units apart. The page offset is a literal 480 that
							// matches sayfalarArasiBosluk above, so both must change together.
							tempButton = new MenuButonu(
								game.cLeft + menuGrid.butonlarArasiBosluk * gridX + cizilenSayfa * 480,
								game.cTop - 200 - menuGrid.butonlarArasiBosluk * gridY - game.yOteleme - 20,
								game.s.BUTON_GRID,
								menuGrid,
								butonNo,
								tiklanabilir,
								cizilenSayfa);//SAYFA
							tempButton.yildizli = true;
							// Star counts come only for LEVELPACK1, from yildizlar.get(0) at the
							// zero-based level index. A count of 0 flags the button as
							// enYeniOynanabilirBolum.
							if (levelPack == game.s.LEVELPACK1)
							{
								tempButton.yildizSayisi = game.yt.yildizlar.get(0).get(butonNo - 1);
								if (tempButton.yildizSayisi == 0)
									tempButton.enYeniOynanabilirBolum = true;
							}
							menuGrid.butonlar.add(tempButton);
							// Stops once the last level is placed, so the final page is partial.
							// With 35 levels, page 2 holds 3 buttons.
							if (butonNo == game.toplamBolumAdeti)
								return;
						}
					}
				}
				break;
		}
	}

	/**
	 * Two side-by-side buttons with empty labels, 236 units apart on the same row.
	 */
	private MenuEkrani ContinueGame()
	{
		MenuEkrani menu = new MenuEkrani(game);
		menu.backMenu = game.menuler.get(0);

		tempButton = new MenuButonu(
			game.cLeft - 34,
			game.cTop - 438 - game.yOteleme,
			game.s.BUTON_CONTINUE_FROM_SAVE,
			menu,
			"",
			true);
		menu.butonlar.add(tempButton);

		tempButton = new MenuButonu(
			game.cLeft + 202,
			game.cTop - 438 - game.yOteleme,
			game.s.BUTON_DONT_CONTINUE_FROM_SAVE,
			menu,
			"",
			true);
		menu.butonlar.add(tempButton);

		return menu;
	}

	/**
	 * Three buttons stacked 150 units apart. Their order in butonlar is graphics, sound, profile.
	 */
	private MenuEkrani Ayarlar()
	{
		MenuEkrani menu = new MenuEkrani(game);
		menu.backMenu = game.menuler.get(0);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 258 - game.yOteleme,
			game.s.BUTON_GRAPHICS,
			menu,
			"GRAPHICS",
			true);
		menu.butonlar.add(tempButton);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 408 - game.yOteleme,
			game.s.BUTON_SOUND,
			menu,
			"SOUND",
			true);
		menu.butonlar.add(tempButton);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 558 - game.yOteleme,
			game.s.BUTON_PROFILE,
			menu,
			"PROFILE",
			true);
		menu.butonlar.add(tempButton);

		return menu;
	}

	/**
	 * Option buttons cycle through the given state arrays. The loop below assumes exactly five
	 * buttons were added.
	 */
	private MenuEkrani AyarlarGrafik()
	{
		MenuEkrani menu = new MenuEkrani(game);

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 180 - game.yOteleme,
			game.s.BUTON_GRAPHICS_BALLTAIL,
			menu,
			"Ball Trail",
			true,
			new int[] { game.s.BUTON_STATE_OFF, game.s.BUTON_STATE_LOW, game.s.BUTON_STATE_HIGH },
			game);
		// Index 2 selects the third state, BUTON_STATE_HIGH. The two-state buttons keep whatever
		// index the constructor sets.
		tempOptionButton.aktifSecenekIndex = 2;
		menu.butonlar.add(tempOptionButton);

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 295 - game.yOteleme,
			game.s.BUTON_GRAPHICS_PARTICLES,
			menu,
			"Particles",
			true,
			new int[] { game.s.BUTON_STATE_OFF, game.s.BUTON_STATE_LOW, game.s.BUTON_STATE_HIGH },
			game);
		tempOptionButton.yazi.x -= 20;
		tempOptionButton.aktifSecenekIndex = 2;
		menu.butonlar.add(tempOptionButton);

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 410 - game.yOteleme,
			game.s.BUTON_GRAPHICS_GLOWFX,
			menu,
			"Glow FX",
			true,
			new int[] { game.s.BUTON_STATE_ON, game.s.BUTON_STATE_OFF },
			game);

		menu.butonlar.add(tempOptionButton);
		tempOptionButton.yazi.x -= 55;

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 525 - game.yOteleme,
			game.s.BUTON_GRAPHICS_BACKGROUND,
			menu,
			"Background",
			true,
			new int[] { game.s.BUTON_STATE_ON, game.s.BUTON_STATE_OFF },
			game);
		menu.butonlar.add(tempOptionButton);

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 640 - game.yOteleme,
			game.s.BUTON_GRAPHICS_BACKGROUNDANIMATION,
			menu,
			"Bg FX",
			true,
			new int[] { game.s.BUTON_STATE_ON, game.s.BUTON_STATE_OFF },
			game);
		menu.butonlar.add(tempOptionButton);
		tempOptionButton.yazi.x -= 90;

		// Touches indices 0 to 4, so adding or removing a button here requires changing the bound.
		for (int index = 0; index < 5; index++)
		{
			menu.butonlar.get(index).yazi.karakterArasiFark = 30;
			menu.butonlar.get(index).yazi.buyukluk = 0.75f;
		}

		menu.backMenu = game.menuler.get(2);

		return menu;
	}

	/**
	 * Same pattern as graphics, with three on/off buttons, and the loop bound matches that count.
	 */
	private MenuEkrani AyarlarSes()
	{
		MenuEkrani menu = new MenuEkrani(game);

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 180 - game.yOteleme,
			game.s.BUTON_SOUND_SOUNDFX,
			menu,
			"Sound FX",
			true,
			new int[] { game.s.BUTON_STATE_ON, game.s.BUTON_STATE_OFF },
			game);
		menu.butonlar.add(tempOptionButton);
		tempOptionButton.yazi.x -= 40;

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 295 - game.yOteleme,
			game.s.BUTON_SOUND_MUSIC_GAME,
			menu,
			"Game Music",
			true,
			new int[] { game.s.BUTON_STATE_ON, game.s.BUTON_STATE_OFF },
			game);
		menu.butonlar.add(tempOptionButton);

		tempOptionButton = new MenuButonuSecenekli(
			game.cLeft + 14,
			game.cTop - 410 - game.yOteleme,
			game.s.BUTON_SOUND_MUSIC_MENU,
			menu,
			"Menu Music",
			true,
			new int[] { game.s.BUTON_STATE_ON, game.s.BUTON_STATE_OFF },
			game);
		menu.butonlar.add(tempOptionButton);

		for (int index = 0; index < 3; index++)
		{
			menu.butonlar.get(index).yazi.karakterArasiFark = 30;
			menu.butonlar.get(index).yazi.buyukluk = 0.75f;
		}

		menu.backMenu = game.menuler.get(2);

		return menu;
	}

	/**
	 * One name button plus three difficulty buttons spaced 110 units. The name button's label is
	 * empty.
	 */
	private MenuEkrani AyarlarProfil()
	{
		MenuEkrani menu = new MenuEkrani(game);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 210 - game.yOteleme,
			game.s.BUTON_CHANGE_USER_NAME,
			menu,
			"",
			true);
		menu.butonlar.add(tempButton);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 410 - game.yOteleme,
			game.s.BUTON_CHANGE_DIFFICULTY_EASY,
			menu,
			"EASY",
			true);
		menu.butonlar.add(tempButton);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 520 - game.yOteleme,
			game.s.BUTON_CHANGE_DIFFICULTY_NORMAL,
			menu,
			"NORMAL",
			true);
		menu.butonlar.add(tempButton);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 630 - game.yOteleme,
			game.s.BUTON_CHANGE_DIFFICULTY_HARD,
			menu,
			"HARD",
			true);
		menu.butonlar.add(tempButton);

		menu.backMenu = game.menuler.get(2);

		return menu;
	}

	private MenuEkrani Achievements()
	{
		MenuEkrani menu = new MenuEkrani(game);
		menu.backMenu = game.menuler.get(0);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 258 - game.yOteleme,
			game.s.BUTON_HIGH_SCORES,
			menu,
			"HIGH SCORES",
			true);
		menu.butonlar.add(tempButton);
		menu.butonlar.get(menu.butonlar.size() - 1).KarakterArasiFarkiDegistir(35);

		tempButton = new MenuButonu(
			game.cLeft + 14,
			game.cTop - 408 - game.yOteleme,
			game.s.BUTON_STATISTICS,
			menu,
			"STATISTICS",
			true);
		menu.butonlar.add(tempButton);
		menu.butonlar.get(menu.butonlar.size() - 1).KarakterArasiFarkiDegistir(35);

		return menu;
	}

	/**
	 * Two selector buttons on one row near the top. Back leads to index 6, the achievements
	 * screen.
	 */
	private MenuEkrani HighScores()
	{
		MenuEkrani menu = new MenuEkrani(game);
		menu.backMenu = game.menuler.get(6);

		tempButton = new MenuButonu(
			game.cLeft,
			game.cTop - 70 - game.yOteleme,
			game.s.BUTON_SECIMGOSTERICI_LOCAL_ON,
			menu,
			"",
			true);
		menu.butonlar.add(tempButton);

		tempButton = new MenuButonu(
			game.cLeft + 230,
			game.cTop - 70 - game.yOteleme,
			game.s.BUTON_SECIMGOSTERICI_GLOBAL_OFF,
			menu,
			"",
			true);
		menu.butonlar.add(tempButton);

		return menu;
	}

	private MenuEkrani Statistics()
	{
		MenuEkrani menu = new MenuEkrani(game);
		menu.backMenu = game.menuler.get(6);

		return menu;
	}

	private MenuEkrani Credits()
	{
		MenuEkrani menu = new MenuEkrani(game);
		menu.backMenu = game.menuler.get(0);

		return menu;
	}

	/**
	 * Marks menu as a grid and stores the size in the shared gridBoyut field.
	 */
	private void MenuyuGrideCevir(MenuEkrani menu, int x, int y)
	{
		menu.gridMenu = true;
		gridBoyut.set(x, y);
	}

	/**
	 * Resizes and centres a button's label. The centre is taken as (x + srcWidth) / 2, and half
	 * the text width (characters * karakterArasiFark * buyukluk) is subtracted from it. For 17
	 * characters at spacing 30 and scale 0.5, that subtracts 127.5. The label then moves 120 down
	 * and inceAyar right.
	 */
	public void YaziyiButonunUstundeOrtala(MenuButonu tempButton)
	{
		tempButton.yazi.buyukluk = 0.5f;
		tempButton.KarakterArasiFarkiDegistir(30);
		tempButton.yazi.OrijiniResetle();
		tempButton.yazi.x = (int) ((tempButton.x + tempButton.srcWidth) / 2 - tempButton.yazi.yaziDizisi.length * tempButton.yazi.karakterArasiFark * tempButton.yazi.buyukluk / 2f);
		tempButton.yazi.y -= 120;
		tempButton.yazi.x += tempButton.inceAyar;
	}
}
