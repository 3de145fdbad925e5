/*
 * Downloads a level file on a background thread started by the constructor, then passes the bytes
 * to HaftaninBolumunuYukle. It then resets the play state, sets the game type to LEVEL_OF_THE_WEEK
 * and switches music. If anything in run throws, the game returns to the menu and input is enabled
 * again.
 */
package com.caltaro;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class DownloadYonetici implements Runnable
{

    Game g;
    Thread thread;

    public DownloadYonetici(Game g)
    {
        this.g = g;
        // Starting the thread here means the download begins as soon as the object is built, and
        // run executes off the caller's thread.
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run()
    {
        try {
            URL url = new URL("http://levels.example/lotw/LevelOfTheWeek.txt");

            // create the new connection
            InputStream is = url.openStream();


            // The response size is unknown, so the whole body is gathered in memory before use.
            ByteArrayOutputStream os = new ByteArrayOutputStream();


            // temporary variable to count the number of bytes
            int nRead;
            // read buffer
            byte[] data = new byte[4096];

            try {
                // read returns -1 at end of stream, which ends the loop, and a read of 0 bytes
                // writes nothing.
                while ((nRead = is.read(data)) >= 0)
                    os.write(data, 0, nRead);
            } finally {
                // close the input stream, also when the read fails
                is.close();
            }

            os.close();

            byte [] oyun = os.toByteArray();

            // The reset steps run only after this load returns, so a failed download or load skips
            // them and goes to the catch block.
            g.by.HaftaninBolumunuYukle(oyun);
            g.oyun.KuyruguResetle();
            g.oyun.TopuResetle();
            g.oyun.PowerUplariResetle();
            g.oyun.HediyeleriResetle();
            g.oyunTipi = Enums.OyunTipi.LEVEL_OF_THE_WEEK;
            g.achi.timePlayedThisSession = 0;
            g.oyun.PuaniSifirla();
            g.yedekHak = 2;
            g.reklam.Sakla();

            // Each music change happens only if its settings flag is on.
            if(g.ayarlar.playMenuMusic == true)
                g.menuMusic.stop();
            if(g.ayarlar.playGameMusic == true)
                g.gameMusic.play();

            return;

        } catch (Exception e)
        {
            // downloadSuruyor and enableInput are reset only on this failure path; the success
            // path above leaves them unchanged.
            g.gameState = Enums.GameState.MENU;
            g.aktifMenu.popupMesajSuresi = 3.0f;
            g.downloadSuruyor = false;
            g.enableInput = true;

        }




    }
}
