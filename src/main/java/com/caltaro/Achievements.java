/*
 * Keeps running totals of play statistics. It loads them from the game's preferences
 * (g.kayitDosyasi) when it is built and writes them back through Kaydet. Bricks and power-ups are
 * counted only in memory, and so is play time. They reach storage when a level ends, a ball is
 * lost or the game exits, because each of those paths calls Kaydet.
 */
package com.caltaro;

/**
 * Counts what the player has done (bricks, power-ups, levels, lost balls, play time) and keeps it
 * in the game's preferences between launches.
 */
public class Achievements
{
	Game g;
	
	/**
	 * Session time is neither loaded nor saved, so it starts at 0 with each instance, while
	 * totalTimePlayed carries over between launches.
	 */
	public float timePlayedThisSession = 0f; // saniye
	public float totalTimePlayed = 0f; // saniye
	public int bricksBroken = 0;
	public int powerupsCollected = 0;
	public int levelsCompleted = 0;
	public int ballsLost = 0;
	
	public Achievements(Game g)
	{
		this.g = g;
		// Each key falls back to 0 when it is missing, as on a first launch.
		totalTimePlayed = g.kayitDosyasi.getFloat("achiTotalTimePlayed", 0f);
		bricksBroken = g.kayitDosyasi.getInteger("achiBricksBroken", 0);
		powerupsCollected = g.kayitDosyasi.getInteger("achiPowerupsCollected", 0);
		levelsCompleted = g.kayitDosyasi.getInteger("achiLevelsCompleted", 0);
		ballsLost = g.kayitDosyasi.getInteger("achiBallsLost", 0);
	}
	
	public void TuglaKirildi()
	{
		bricksBroken++;
	}
	
	public void PowerupAlindi()
	{
		powerupsCollected++;
	}
	
	public void GecenZamaniArttir(float sure)
	{
		timePlayedThisSession += sure;
		totalTimePlayed += sure;
	}
	
	public void BitirilenBolumSayisiniArttirVeKaydet()
	{
		levelsCompleted++;
		Kaydet();
	}
	
	public void BallsLostArttirVeKaydet()
	{
		ballsLost++;
		Kaydet();
	}
	
	public void KayitBolumSonu()
	{
		Kaydet();
	}
	
	public void KaydetOyundanCikis()
	{
		Kaydet();
	}
	
	private void Kaydet()
	{
		g.kayitDosyasi.putFloat("achiTotalTimePlayed", totalTimePlayed);
		g.kayitDosyasi.putInteger("achiBricksBroken", bricksBroken);
		g.kayitDosyasi.putInteger("achiPowerupsCollected", powerupsCollected);
		g.kayitDosyasi.putInteger("achiLevelsCompleted", levelsCompleted);
		g.kayitDosyasi.putInteger("achiBallsLost", ballsLost);
		// flush commits the five puts together.
		g.kayitDosyasi.flush();
	}
}
