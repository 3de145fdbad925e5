/*
 * Keeps the game's language choice as an index, 0 for English and 1 for Turkish, and holds UI
 * strings as two-element arrays read with that index. DilKontroluAcilis sets the index from the
 * saved setting, or from the system language when nothing is saved, and writes the result back.
 */
package com.caltaro;

import java.util.Locale;

public class DilYonetici {

    String locale = Locale.getDefault().getDisplayName();

    /**
     * These constants are array indexes: each string array below has its English text at 0 and its
     * Turkish text at 1.
     */
    public final int INGILIZCE = 0;
    public final int TURKCE = 1;

    int oyunDili = INGILIZCE;


    Game g;
    public DilYonetici(Game g)
    {
        this.g = g;
        oyunDili = INGILIZCE;
    }

    public void DilKontroluAcilis()
    {
        try
        {
            // a saved choice wins; otherwise the system language picks the default
            if (Locale.getDefault().getDisplayLanguage().compareTo("Türkçe") == 0)
            {
                // The match is exact and case-sensitive, so only a display language named "Türkçe"
                // makes Turkish the default when no value is stored.
                oyunDili = g.kayitDosyasi.getInteger("oyunDili", TURKCE);
            }
            else
            {
                oyunDili = g.kayitDosyasi.getInteger("oyunDili", INGILIZCE);
            }

            // Writing the value back stores the choice, so later starts read it whatever the
            // system language is.
            g.kayitDosyasi.putInteger("oyunDili", oyunDili);
            g.kayitDosyasi.flush();
        }
        catch(Exception ex)
        {
            // On any exception the stored value is kept, or English when none exists.
            oyunDili = g.kayitDosyasi.getInteger("oyunDili", INGILIZCE);
            g.kayitDosyasi.putInteger("oyunDili", oyunDili);
            g.kayitDosyasi.flush();
        }
    }

    /**
     * For example, strHard[TURKCE] gives "Zor" and strHard[INGILIZCE] gives "Hard".
     */
    String[] strYourUserNameIs = {"Your username is", "Oyuncu isminiz" };
    String[] strGameDifficultyIs = {"Game difficulty is", "Zorluk seviyesi"};
    String[] strHard = { "Hard", "Zor" };
    String[] strNormal = { "Normal", "Normal" };
    String[] strEasy = { "Easy", "Kolay" };

    String[] strBricksDestroyed = {"Bricks Destroyed", "Yok Edilen Tuglalar"};
    String[] strTotalTimePlayed = {"Total Time Played", "Oynanan Zaman"};
    String[] strPowerUpsCollected = {"Power-ups Collected", "Toplanan Hediyeler"};
    String[] strTotalLevelsCompleted = {"Total Levels Completed", "Tamamlanan bolum sayisi"};
    String[] strBallsLost = {"Balls Lost", "Top Kaybi"};



}
