/*
 * Fetches global statistics from the GetStatistics SOAP method on a background thread and copies
 * them into g.istatistikler. Each instance stamps its start time into
 * g.sonIstatistikRequestTarihi. When requests overlap, only the reply from the newest one is
 * applied. The reply is a comma-separated list whose counts go through SayiyiNoktala, and
 * statisticsAreReady is set only after all five fields are written.
 */
package com.caltaro;

import java.util.Calendar;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisIstatistikleriGetir implements Runnable
{
	private String NAMESPACE = "http://games.example/";
	 
	private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	private String SOAP_ACTION = "http://games.example/GetStatistics";
	private String METHOD_NAME1 = "GetStatistics";
	 	
	 Thread thread;
	 boolean interrupted = false;	 
	 Game g;	 
	 String oyuncuAdi;
	 
	 
	 Date startTime = null;
	 
	 public ServisIstatistikleriGetir(Game g)
	 {
		 this.g = g;			 	 
		 
		 //EN SON REQUEST ATAN SERVISINI HATIRLA, EXPIRE OLANLAR CEVAP GELINCE IGNORE EDILECEK	 
		 Calendar cal = Calendar.getInstance();		
		 startTime = cal.getTime();
		 
		 // A clone is stored so the Game holds its own Date. run compares by value with equals, so
		 // a newer request that replaces this field makes this reply stale.
		 g.sonIstatistikRequestTarihi = (Date)startTime.clone();	 
		 
		 thread = new Thread(this);
		 thread.start();
		 
	 }
	
	@Override
	public void run() 
	{
		//method ata	
		
	 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);	   	 		  		 	 						
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request); 
        
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try
        {
        	androidHttpTransport.call(SOAP_ACTION, envelope);
        
           	if (g.sonIstatistikRequestTarihi.equals(startTime)) //eskimis servise ait cevap ise ignore etmek icin
        	{
		        // Expects at least five parts: the elapsed time, then four counts. With fewer
		        // parts, the indexing below throws into the catch; fields already written keep
		        // their new values, and statisticsAreReady is not set.
		        String[] parcali =envelope.getResponse().toString().split(",");
		        
		        g.istatistikler.gecenZaman = parcali[0];
		        g.istatistikler.NumberOfScores = SayiyiNoktala(parcali[1]); 
		        g.istatistikler.SumOfAllScores = SayiyiNoktala(parcali[2]); 
		        g.istatistikler.NumberOfPlayers = SayiyiNoktala(parcali[3]); 		        
		        g.istatistikler.NumberOfPlayersWithAName = SayiyiNoktala(parcali[4]); 		        
	      
		        g.statisticsAreReady = true;
		        
	        }                
        }
        catch(Exception exception)
        {	        	
        	         	      
        }		
	    		
	}
	
	/**
	 * Inserts a dot every three digits from the right. For "1234567" the dot count is 6/3 = 2,
	 * giving "1.234.567", while "123" or shorter is returned unchanged.
	 */
	private String SayiyiNoktala(String sayi) {
		
		String frm = sayi;
		//number format
		char[] frmArray = frm.toCharArray();
			
		int eklenecekNoktaSayisi = (frmArray.length-1) / 3;
			
		frm = ""; 
			
		// i is the number of characters still to come after the current one, and a dot follows
		// whenever that number is a multiple of three. The counter reaches zero before i = 0, so
		// no dot trails the last digit.
		for (int i=frmArray.length-1; i>=0; i--) 
		{  
			frm+= frmArray[frmArray.length-1-i];
			
			if (i%3==0 && eklenecekNoktaSayisi>0) 
			{
				eklenecekNoktaSayisi--;
				frm += ".";
			}			
		}
		
		return frm;
	}
}
