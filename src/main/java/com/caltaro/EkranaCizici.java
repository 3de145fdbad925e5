/*
 * Draws one frame's visible game state through the shared game.batch: frame border and glow, ball,
 * gifts, lasers, bullets, bricks, break animations, explosions, ball-tail particles, aim arrow,
 * texts, background and the lives/UI row. Every method reads and mutates state held on the Game
 * passed to the constructor. The class itself keeps only a score string, a loop counter, a cached
 * list size and a step maximum. Many methods also advance animation state as they draw (frame
 * indices, glow alpha, background rotation, particle updates), so each call moves those animations
 * forward by one step. Methods that tint or fade the batch reset it to Color.WHITE afterwards, so
 * later draws are not coloured by them.
 */
package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.caltaro.Enums.GameState;
import com.caltaro.Enums.NesneTipi;
import com.caltaro.Enums.OyunTipi;

public class EkranaCizici {

    /**
     * Single shared game object; all textures, lists, settings and the batch used below come from
     * here.
     */
    Game game;

    /**
     * Text form of the score, starting at "0" and refreshed only by PuanStringiniGuncelle.
     */
    String puanStr = "0";
    /**
     * Kept as a field and reused by UI as its slot index, reset to 0 at the start of each call.
     */
    int iter = 0;
    /**
     * Size of the break-animation list, captured once per call of TuglaKirilmaAnimasyonlariniCiz.
     */
    int tuglaKirilmaAnimasyonlariSize = 1;
    /**
     * Largest tail step count seen so far in KuyrukEfektiniCiz; it only ever grows.
     */
    int maxTekrar = 0;

    public EkranaCizici (Game game) {
        this.game = game;
    }

    /**
     * The source x for a frame is ilkFrameX + siradaki * genislik, so frame 2 of a 20-wide strip
     * starting at 0 is read from x = 40. The frame advances on every call, with no pause check
     * here.
     */
    public void ToplariCiz () {
        if (true == game.top.aktif) {
            if (game.top.frameAdet > 1) {
                game.top.FrameIlerlet(true, 1.0f);
                game.batch.draw(game.top.texture, game.top.x, game.top.y,
                        game.top.ilkFrameX + (int)game.top.siradaki * (int)game.top.genislik, game.top.ilkFrameY,
                        (int)game.top.genislik, (int)game.top.yukseklik);
            } else {
                game.batch.draw(game.top.texture, game.top.x, game.top.y, game.top.ilkFrameX, game.top.ilkFrameY,
                        (int)game.top.genislik, (int)game.top.yukseklik);
            }
        }
    }

    /**
     * Border strips are placed relative to cLeft/cBottom, while the glow layers use their own
     * positions in game.cerceve.
     */
    public void CerceveCiz () {
        //SOL
        game.batch.draw(game.txtCerceve, game.cLeft - 12, game.cBottom - 212, 12, 881, 4, 34, 12, 668, false, false);
        //SAĞ
        game.batch.draw(game.txtCerceve, game.cLeft + 448, game.cBottom - 212, 12, 881, 19, 34, 12, 668, false, false);

        //ALT
        if (game.pw.dunyaGuc == game.pw.CERCEVE_ALT_KAPALI) {
            // The bottom strip exists only while dunyaGuc is CERCEVE_ALT_KAPALI, which ties the
            // bottom border to that power state.
            game.batch.draw(game.txtCerceve, game.cLeft - 12, game.cBottom - 12, 480, 12, 4, 19, 480, 12, false, false);
        }
        //SKORBOARD
        game.batch.draw(game.txtCerceve, game.cLeft - 16, game.cBottom + 667, 480, 17, 0, 0, 480, 17, false, false);

        game.batch.draw(game.txtCerceve, game.cLeft-9, game.cBottom + 688,143, 40, 260, 40,143, 40, false, false);

        game.batch.draw(game.txtCerceve, game.cLeft+230, game.cBottom + 688,23, 87, 488, 40,23, 87, false, false);

        // Each FrameAlphaOverTime call steps that glow's alpha, which then becomes the batch alpha
        // for the following draw.
        if (true == game.ayarlar.drawGlowEffects) {
           game.cerceve.sol.FrameAlphaOverTime();
           game.batch.setColor(1,1,1,game.cerceve.sol.alpha);
           game.batch.draw(game.txtCerceve, game.cerceve.solP.x,game.cerceve.solP.y - 200, 100, 986,39, 36, 104, 788, false, false);

           game.cerceve.sag.FrameAlphaOverTime();
           game.batch.setColor(1,1,1,game.cerceve.sag.alpha);
           game.batch.draw(game.txtCerceve, game.cerceve.sagP.x,game.cerceve.sagP.y - 200, 100, 986,39, 36, 104, 788, false, false);

           if(game.pw.dunyaGuc == game.pw.CERCEVE_ALT_KAPALI) {
               game.cerceve.alt.FrameAlphaOverTime();
               game.batch.setColor(1, 1, 1, game.cerceve.alt.alpha);
               // A 106x568 region rotated 90 degrees about its centre (53,284) lies horizontally
               // along the bottom; x comes from ustP while y comes from altP.
               game.batch.draw(game.txtCerceve, game.cerceve.ustP.x + 231, game.cerceve.altP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);
           }

           game.cerceve.ust.FrameAlphaOverTime();
           game.batch.setColor(1,1,1,game.cerceve.ust.alpha);
           // Same rotated strip as the bottom glow, placed at the top position.
           game.batch.draw(game.txtCerceve, game.cerceve.ustP.x + 231, game.cerceve.ustP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);

       }
       // Glow draws leave a partial alpha on the batch; resetting prevents every later sprite from
       // being faded.
       game.batch.setColor(Color.WHITE);
    }//cerceve

    /**
     * Lets the caller pick which layers to draw; statikFrame draws the whole 480x800 region at
     * yenix0/yeniy0 instead of the separate strips.
     */
    public void CerceveCiz(boolean statikFrame, boolean solFrame, boolean sagFrame, boolean ustFrame, boolean altFrame) {
        if (statikFrame) {
            game.batch.draw(game.txtCerceve, game.yenix0, game.yeniy0, 480, 800, 0, 0, 480, 800, false, false);
        }
        if (solFrame) {
            game.cerceve.sol.FrameAlphaOverTime();
            game.batch.setColor(1,1,1,game.cerceve.sol.alpha);
            game.batch.draw(game.txtCerceve, game.cerceve.solP.x,game.cerceve.solP.y - 200, 100, 986,39, 36, 104, 788, false, false);
        }
        if (sagFrame) {
            game.cerceve.sag.FrameAlphaOverTime();
            game.batch.setColor(1,1,1,game.cerceve.sag.alpha);
            game.batch.draw(game.txtCerceve, game.cerceve.sagP.x,game.cerceve.sagP.y - 200, 100, 986,39, 36, 104, 788, false, false);
        }
        if (altFrame) {
            game.cerceve.alt.FrameAlphaOverTime();
            game.batch.setColor(1, 1, 1, game.cerceve.alt.alpha);
            game.batch.draw(game.txtCerceve, game.cerceve.ustP.x + 231, game.cerceve.altP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);
        }
        if (ustFrame) {
            game.cerceve.ust.FrameAlphaOverTime();
            game.batch.setColor(1,1,1,game.cerceve.ust.alpha);
            game.batch.draw(game.txtCerceve, game.cerceve.ustP.x + 231, game.cerceve.ustP.y - 234, 53, 284, 106, 568, 1, 1, 90, 147, 56, 106, 568, false, false);
        }
        // Any glow draw above may have left a partial alpha set on the batch.
        game.batch.setColor(Color.WHITE);
    }//FRAME_SECİP_CERCEVE

    public void PuanStringiniGuncelle () {
        // Reads the first screen text's number, so yazilarOyunEkrani must hold at least one entry
        // or get(0) throws.
        puanStr = Integer.toString(game.yazilarOyunEkrani.get(0).sayi);
    }
    public void HediyeleriCiz () {
        // Null slots are skipped and inactive gifts draw nothing.
        for (Nesne hediye : game.hediyeler) {
            if (hediye != null) {
                if (hediye.aktif) {

                    // The glow is drawn before the sprite, offset by (-4,-5), so it shows behind
                    // and around it.
                    if (hediye.glow.glowTipi != NesneTipi.GLOW_NONE){
                        hediye.glow.AlphaDegistir();
                        game.batch.setColor(1.0f, 1.0f, 1.0f, hediye.glow.alpha);
                        game.batch.draw(hediye.texture, hediye.x - 4, hediye.y - 5, hediye.glow.srcX, hediye.glow.srcY, hediye.glow.srcGen, hediye.glow.srcYuk);
                        game.batch.setColor(Color.WHITE);
                    }

                    // Frames advance only while not paused; when paused a multi-frame gift falls
                    // to the else branch and shows its first frame.
                    if (hediye.frameAdet > 1 && !(game.paused)) {
                        hediye.FrameIlerlet(false, 0.4f);
                        game.batch.draw(hediye.texture, hediye.x, hediye.y,
                                hediye.ilkFrameX + (int)hediye.siradaki * (int)hediye.genislik, hediye.ilkFrameY,
                                (int)hediye.genislik, (int)hediye.yukseklik);
                    } else {
                        game.batch.draw(hediye.texture, hediye.x, hediye.y,
                                hediye.ilkFrameX, hediye.ilkFrameY,
                                (int)hediye.genislik, (int)hediye.yukseklik);
                    }
                }
            }
        }
    }
    public void LazerleriCiz() {
        for (Lazer lazer : game.lazerler) {
            // Each active laser draws itself, so drawing details live in Lazer.Ciz.
            if (lazer.aktif) {
                lazer.Ciz();
            }
        }
    }
    public void MermileriCiz () {
        // Bullets are both updated and drawn by the bullet manager in one call.
        game.mermiYonetici.MermileriIsletVeCiz();
    }

    public void TuglalariCiz() {
        // Neon mode draws each brick's own sprite region; the other mode builds bricks from a
        // tinted base plus an untinted overlay.
        if (game.ayarlar.neonBricks) {
            for (Nesne tugla : game.tuglalar) {
                // A null entry ends the whole method, so bricks after the first null are not drawn
                // in neon mode.
                if (tugla == null) { return; }
                if (tugla.aktif) {
                    // The blue channel rises by 0.05 per call until it passes 0.89; starting from
                    // 0, that takes 18 calls (0.90). Until then the brick is drawn tinted.
                    if (tugla.parliyor) {
                        tugla.parlaklikMiktari += 0.05f;
                        game.batch.setColor(1, 1, tugla.parlaklikMiktari, 1);
                        if (tugla.parlaklikMiktari > 0.89f) {
                            tugla.parliyor = false;
                        }
                    }

                    if (tugla.frameAdet > 1) {
                        tugla.FrameIlerlet(true, 1.0f);
                        game.batch.draw(tugla.texture, tugla.x, tugla.y,
                                tugla.ilkFrameX + (int)tugla.siradaki * (int)tugla.genislik, tugla.ilkFrameY,
                                (int)tugla.genislik, (int)tugla.yukseklik);
                    } else {
                        game.batch.draw(tugla.texture, tugla.x, tugla.y, tugla.ilkFrameX, tugla.ilkFrameY,
                                (int)tugla.genislik, (int)tugla.yukseklik);
                    }

                    // Small explosive bricks get an extra overlay drawn with the frame's
                    // deltaTime.
                    if (tugla.tip == NesneTipi.TUGLA_PATLAYICI_KUCUK) {
                        tugla.PatlayiciMaddeCiz(game.deltaTime, game.batch);
                    }
                    // The reset is done per brick, so a glowing brick's tint never carries over to
                    // the next brick.
                    game.batch.setColor(Color.WHITE);
                }
            }
        } else {
            // Unlike neon mode, null entries are skipped here rather than ending the loop.
            for (Nesne tugla : game.tuglalar) {
                if (tugla == null) { continue; }
                if (tugla.aktif) {
                    // Every listed type draws the same 56x34 region at (967,1), shifted by
                    // (-8,-7), and only the tint differs. Types not listed draw no base but still
                    // get the overlay below.
                    switch (tugla.tip) {
                        case TUGLA_GRI: game.batch.setColor(0.5f, 0.5f, 0.5f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7,  967, 1, 56, 34); break;
                        case TUGLA_GRIx1: game.batch.setColor(0.5f, 0.5f, 0.5f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7,  967, 1, 56, 34); break;
                        case TUGLA_GRIx2: game.batch.setColor(0.5f, 0.5f, 0.5f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7,  967, 1, 56, 34); break;
                        case TUGLA_GRIx3: game.batch.setColor(0.5f, 0.5f, 0.5f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7,  967, 1, 56, 34); break;
                        case TUGLA_GRIx4: game.batch.setColor(0.5f, 0.5f, 0.5f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7,  967, 1, 56, 34); break;
                        case TUGLA_KIRMIZI: game.batch.setColor(1.0f, 0, 0, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7, 967, 1, 56, 34); break;
                        case TUGLA_MAVI: game.batch.setColor(0.2f, 0.2f, 1.0f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7, 967, 1, 56, 34); break;
                        case TUGLA_YESIL: game.batch.setColor(0.0f, 0.6f, 0.0f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7, 967, 1, 56, 34); break;
                        case TUGLA_MOR: game.batch.setColor(1.0f, 0.0f, 1.0f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7, 967, 1, 56, 34); break;
                        case TUGLA_SARI: game.batch.setColor(0.6f, 0.6f, 0.0f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7, 967, 1, 56, 34); break;
                        case TUGLA_OLUMSUZ: game.batch.setColor(0.5f, 0.5f, 0.5f, 1);
                            game.batch.draw(tugla.texture, tugla.x - 8, tugla.y - 7, 967, 1, 56, 34); break;
                        default: break;
                    }
                }
            }

            // The overlay pass must be untinted, so the colour is reset before it rather than per
            // brick.
            game.batch.setColor(Color.WHITE);

            for (Nesne tugla : game.tuglalar) {
                if (tugla == null) { continue; }
                // The second pass draws a 40x20 region from (983,38) at the brick's exact
                // position, above every base drawn in the first pass.
                if (tugla.aktif) { game.batch.draw(tugla.texture, tugla.x, tugla.y, 983, 38, 40, 20); }
            }
        }
    }

    public void TuglaKirilmaAnimasyonlariniCiz () {
        // The size is read once, so entries added during IsletVeCiz are not visited until the next
        // call.
        tuglaKirilmaAnimasyonlariSize = game.tuglaKirilmaAnimasyonlari.size();
        for (int i = 0; i < tuglaKirilmaAnimasyonlariSize; i++) {
            game.tuglaKirilmaAnimasyonlari.get(i).IsletVeCiz();
        }
        game.batch.setColor(Color.WHITE);
    }

    public void TuglaPatlamalariniCiz () {
        // Here the size is re-read on every iteration, unlike the break-animation loop.
        for (int i = 0; i < game.tuglaPatlamalari.size(); i++) {
            game.tuglaPatlamalari.get(i).Islet();
        }
    }

    public void PatlamaEfektleriniCiz() {
        for (int i = 0; i < game.patlamalar.size(); i++) {
            game.patlamalar.get(i).Islet();
        }
    }

    public void KuyrukEfektiniCiz() {
        // While the ball is still, running tail effects are allowed to complete so they finish
        // their current cycle instead of repeating. A null entry ends the loop.
        if (false == game.topHareketli) {
            for (Parcacik p : game.parcaciklar) {
                if (p == null) { break; }
                if (!(p.effect.isComplete())) { p.effect.allowCompletion(); }
            }
        }

        if (true == game.ayarlar.drawBallTail) {

            // The emitter sits 10 right of the ball's x and genislik - 5 above its y; the same
            // offsets are used in the stepped loop below.
            game.effectAktif.setPosition(game.top.x + 10, game.top.y + game.top.genislik - 5);
            for (Parcacik p : game.parcaciklar) {
                if (p == null) { break; }
                if (!(p.effect.isComplete())) {
                    if (!(game.paused)) {

                        // For example, deltaTime 0.05 gives (int)2.5 + 1 = 3 steps of about 0.0167
                        // s each, with the emitter moved a third of the way from topunOncekiKonumu
                        // to the ball on each step.
                        if(game.deltaTime>0.02f){
                            // long frames are split into steps so the tail follows the ball's path
                            game.efektTekrarAdeti = (int)(game.deltaTime/0.02f)+1;
                            if (game.efektTekrarAdeti > this.maxTekrar) { this.maxTekrar = game.efektTekrarAdeti; }
                            game.efektTekrarDeltaTime = game.deltaTime/game.efektTekrarAdeti;
                            game.efektTekrarAdimBuyuklugu.x = (game.top.x - game.topunOncekiKonumu.x)/game.efektTekrarAdeti;
                            game.efektTekrarAdimBuyuklugu.y = (game.top.y - game.topunOncekiKonumu.y)/game.efektTekrarAdeti;

                            for(game.iter1=1; game.iter1 <= game.efektTekrarAdeti; game.iter1 +=1) {
                                game.effectAktif.setPosition(game.topunOncekiKonumu.x + game.efektTekrarAdimBuyuklugu.x*game.iter1 + 10, game.topunOncekiKonumu.y + game.efektTekrarAdimBuyuklugu.y*game.iter1 + game.top.genislik - 5);
                                // The step time is scaled by kuyrukZorlukKatsayisi, so that
                                // setting speeds up or slows down the tail's own time.
                                p.effect.update(game.efektTekrarDeltaTime * game.ayarlar.kuyrukZorlukKatsayisi);
                            }

                            // Updates already happened in the loop, so this draw call takes no
                            // delta and does not advance the effect again.
                            p.effect.draw(game.batch);

                        } else {
                            // For short frames, one draw call with a delta both updates and draws
                            // the effect.
                            p.effect.draw(game.batch, game.deltaTime * game.ayarlar.kuyrukZorlukKatsayisi);
                        }
                    }
                    else { p.effect.draw(game.batch); }
                }//if effect IsComplete
            }//for tümParçacıklar - p
        } //setting drawBallTail
    }

    public void AtisAcisiOkunuCiz () {
        // The arrow is shown only while the ball is not moving. The angle is recomputed only in
        // PLAYING; in other states the last angle is kept.
        if (false == game.topHareketli) {
            if (game.gameState == GameState.PLAYING) {
                if (game.oyunTipi == OyunTipi.WALLPAPER || game.oyunTipi == OyunTipi.BENCHMARK) {
                    // nextInt(80) returns 0..79, so the angle is an integer from -40 to 39
                    // degrees.
                    game.atisAcisi = game.rastgele.nextInt(80) - 40;
                } else {
                    // The tilt is scaled by 8, so an accelerometer x of 2.5 gives a 20 degree
                    // angle.
                    game.atisAcisi = ((8.0f) * Gdx.input.getAccelerometerX());
                }
            }

            // The origin (16,0) lies at the bottom middle of the 33x60 arrow region, so the arrow
            // pivots around the ball as it rotates.
            game.batch.draw(game.txtPaket1, game.top.x + (game.top.yaricap / 2.0f) - 13, game.top.y + game.top.yaricap / 2.0f, 16, 0, 33, 60, 1, 1, game.atisAcisi, 853, 196, 33, 60, false, false);
        }
    }

    public void YazilariYaz () {
        // Benchmark and wallpaper modes show no texts.
        if (game.oyunTipi != OyunTipi.BENCHMARK && game.oyunTipi != OyunTipi.WALLPAPER) {

            game.yazici.Yaz(game.yazilarOyunEkrani.get(0), game.yazilarOyunEkrani.get(0).buyukluk, true);

            if (game.oyunTipi == OyunTipi.EXTREME_CHALLENGE) {
                // Extreme challenge mode also shows the remaining brick-miss allowance at scale
                // 0.7.
                game.yazici.Yaz(game.xt.tuglaKacirmaHakki, 0.7f, true);
        }
    }    }

    public void TakeOffCiz() {
        // A null takeOff or a finished effect draws nothing; while paused, the effect is drawn
        // without advancing its time.
        if (game.takeOff != null) {
            if (!game.takeOff.effect.isComplete()) {
                if (!(game.paused)) {
                    game.takeOff.effect.draw(game.batch, game.deltaTime);
                } else {
                    game.takeOff.effect.draw(game.batch);
                }
            }
        }
    }

    public void ArkaplaniCiz () {
        if (game.ayarlar.drawBackground) {
            // The background is drawn opaque with blending off, and blending is switched back on
            // afterwards so later sprites blend normally.
            game.batch.disableBlending();

            if (!game.kucukEkran) {
                // Large screens draw the 1024 texture at scale 1. Small screens draw a 512 region
                // at scale 2, so both cover 1024 units, and both rotate by aci about their centre.
                game.batch.draw(game.arkaplan.texture, game.arkaplan.x, game.arkaplan.y, 512,512,
                      1024, 1024, 1, 1, game.arkaplan.aci, 0, 0, 1024, 1024, false, false);
            } else {
                game.batch.draw(game.arkaplan.texture, game.arkaplan.x, game.arkaplan.y, 256,256,
                        512, 512, 2, 2, game.arkaplan.aci, 0, 0, 512, 512, false, false);
            }

            if (game.ayarlar.rotateBackground) {
                // Each call adds 0.03 to the rotation, so the spin speed depends on how often this
                // runs.
                game.arkaplan.Rotate(0.03f);
            }

            game.batch.enableBlending();
        }
    }

    public void UI () {
        if (game.oyunTipi != OyunTipi.BENCHMARK && game.oyunTipi != OyunTipi.WALLPAPER) {

            iter = 0;
            // Draws yedekHakMax icons spaced 36 apart. The first yedekHak icons use the region at
            // x 406 and the rest use x 436; with max 3 and yedekHak 1, the icons sit at offsets
            // 10, 46 and 82, and only the first one uses 406.
            while (iter < game.yedekHakMax) {
                if (game.yedekHak > iter) {
                    game.batch.draw(game.txtCerceve, game.cLeft + 10 + (iter * 36), game.cTop + 28, 406, 40, 29, 29);
                } else {
                    game.batch.draw(game.txtCerceve, game.cLeft + 10 + (iter * 36), game.cTop + 28, 436, 40, 29, 29);
                }
                iter++;
            }

            if (game.oyunTipi == OyunTipi.EXTREME_CHALLENGE) {
                // Extreme challenge mode adds a 78x38 panel next to the icons.
                game.batch.draw(game.txtCerceve, game.cLeft + 138, game.cTop + 24, 260, 83, 78, 38);
            }

            game.batteryAndClock.UpdateAndDraw();
        }
    }

    public void TestBilgileri () {
    }

}//Ekranaçizici
