/*
 * Holds five package-private string fields with no behaviour; the constructor sets each one to an
 * empty string.
 */
package com.caltaro;

public class IstatistikTutucu 
{
	String gecenZaman;
	String NumberOfScores;
	String SumOfAllScores;
	String NumberOfPlayers;
	String NumberOfPlayersWithAName;
	public IstatistikTutucu()
	{
		gecenZaman = "";
		NumberOfScores = "";
		SumOfAllScores = "";
		NumberOfPlayers = "";
		NumberOfPlayersWithAName = "";
	}
}
