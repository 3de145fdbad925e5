/*
 * Runs the whole game as a Base subclass that is also its own libGDX InputProcessor. show() calls
 * create(), which reads preferences and builds the helper managers, and render() then drives a
 * state machine over Enums.GameState. The first LOADING frame fits the camera to the screen, loads
 * textures, sounds and object pools, and moves on to the splash, menu and play states. PLAYING
 * frames read input, update the game and run sub-stepped ball collisions before drawing, while
 * touch and key callbacks move between PLAYING, PAUSED and MENU and save or clear progress by game
 * type. The camera, the frame edges cLeft/cRight/cTop/cBottom and the effect pools are fields
 * shared with helpers that receive this instance in their constructors.
 */
package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Most helpers built in create() and BaslangicHazirligi() take this instance, so the
 * package-private fields below act as shared state that those helpers read and change directly.
 */
public class Game extends Base implements InputProcessor {
    BitmapFont fontHiero;
    BitmapFont fontHieroVerdana;
    BitmapFont fontHieroSevenSegment;
    /**
     * Brick slots; BaslangicHazirligi allocates 275 of them.
     */
    Nesne[] tuglalar;
    Nesne[] tuglaHavuzu;
    /**
     * 100 gift objects are preallocated and reused by toggling aktif; CakismalariKontrolEt skips
     * null or inactive entries, so free slots cost nothing per frame.
     */
    Nesne[] hediyeler;
    LinkedList<Byte> tuglaDegerleri;
    public SpriteBatch batch;
    Texture txtPaket1;
    Texture txtCerceve;
    Texture txtButonPaketi;
    Texture txtOverlays;
    Texture txtSplashScreen;
    Texture txtBosses;
    Texture txtPatlamalar;
    Texture txtPatlamalarBuyuk;
    public OrthographicCamera camera;
    public int eGen, eYuk; //ekran genişlik ve yükseklik
    public short iGen = 480, iGenYarim = 240, iYuk = 800, iYukYarim = 400; //ideal genişlik ve yükseklik
    Buton btnPauseResume, btnContinue, btnQuitToMenu, btnRetryLevel, btnReturnToMenu, btnMiniRate, btnMiniUpdate, btnFacebookScore;
    /**
     * Play frame in ideal units, 448 wide and 666 tall, inset 16 from the visible origin;
     * EkranAdaptasyonu turns it into the world edges cLeft, cRight, cTop and cBottom that layout
     * and input use.
     */
    public int cercX = 16, cercY = 16;
    public int cercGen = 448, cercYuk = 666;
    public int cLeft, cRight, cTop, cBottom;
    /**
     * yenix0 and yeniy0 hold the world position of the visible area's lower-left corner once
     * EkranAdaptasyonu has run; deltaTime is the per-frame step every update uses, possibly
     * shortened by bullet time.
     */
    public float yenix0 = 0, yeniy0 = 0, deltaTime;
    /**
     * While this is smaller than the real frame time, render uses it as deltaTime and grows it
     * each frame, so a start value of 0.0001 also slows the very first frames.
     */
    float bulletTimeModifier = 0.0001f;
    float bulletTimeDuration = 2f;
    BitmapYazici yazici;
    BitmapYazici yaziciBW;
    public boolean kucukEkran = false;
    float liveWallpaperShade = 0f;
    /**
     * Vertical shift, set only when the screen is relatively taller than 480x800, that is added to
     * cTop and cBottom and to the mini button positions.
     */
    public int yOteleme;
    int parcacikDizisi = 5;
    DownloadYonetici dl = null;
    int toplamBolumAdeti = 0;
    public int bolumdekiTuglaAdeti = 0;
    int bolumNo = 1;
    boolean oyunYeniYuklendi = true;
    long puanValidatoru = 94337;
    int puanValidatoruDefaultOffset = 94337;
    Achievements achi;
    YildizTakipcisi yt;
    boolean topHareketli = false;
    float atisAcisi = 0f;
    boolean paused = false;
    private boolean resizeDurumu;
    Preferences kayitDosyasi;
    GlowEffect[] glow;
    /**
     * Marked volatile because it can be written from outside the render thread; enableInput below
     * is volatile for the same reason.
     */
    volatile boolean downloadSuruyor = false;
    float downloadGecenSure = 0f;
    float downloadTimeout = 10f;
    DilYonetici dil;
    Lazer[] lazerler;
    Parcacik[] parcaciklar;


    int yedekHak = 2; //initial default value
    int yedekHakMax = 3; //max
    int oyunaBaslananBolum = 1;
    /**
     * When set while PAUSED, the next touchDown resumes play with bullet time instead of reaching
     * the pause buttons.
     */
    boolean touchToContinue = false;
    /**
     * Frame counter that wraps back to 0 after 1000; TrackLiveWallpaperSettingsChange uses it to
     * poll only every 30 frames.
     */
    int cycle = 0;
    volatile boolean enableInput = true;
    Nesne top;
    Sopa sopa;
    /**
     * Ball position saved at the start of each PLAYING frame, before the game update and collision
     * checks move the ball.
     */
    Vector2 topunOncekiKonumu;
    LinkedList<PatlamaEfekti> patlamalar;
    LinkedList<TuglaPatlamasi> tuglaPatlamalari;
    ArrayList<TuglaKirilmaAnimasyonu> tuglaKirilmaAnimasyonlari;
    Music menuMusic;
    Music gameMusic;
    Music levelComplete;
    MenuEkrani aktifMenu;
    MenuEkrani backMenu;
    LinkedList<Buton> butonlar;
    ArrayList<MenuEkrani> menuler;
    ParticleEffect effectAktif;
    ParticleEffect effectLogoBricknoid;
    ParticleEffect effectBricknoidContinuous;
    ParticleEffect effectBricknoidMenu;
    ParticleEffect effectAraEkran;
    ParticleEffect effectPutur;
    ParticleEffect effectPislik;
    Parcacik takeOff;
    Array<ParticleEmitter> emitterLogoBricknoid;
    Array<ParticleEmitter> emitterBricknoidContinuous;
    Array<ParticleEmitter> emitterBricknoidMenu;
    Array<ParticleEmitter> emitterAraEkran;
    Array<ParticleEmitter> emitterPutur;
    Array<ParticleEmitter> emitterPislik;
    Ayarlar ayarlar;
    EkranaCizici ec;
    BaloncukEfekti balonlar;
    Sound tuglaKirildi;
    Sound hediyeAlindi;
    Sound sndLogoBricknoid;
    Sound sndMouseUp;
    Sound sndLaserFire;
    Sound sndTypeWriter;
    Sound sndBallCannon;
    Sound sndBrickExplosion;
    Sound[] tuglaSesleri;
    Sound[] shatteredBrickSounds;
    CakismaKontrolu ck;
    Cerceve cerceve;
    ArrayList<Yazi> yazilarOyunEkrani;
    ArrayList<Yazi> yazilarCredits;
    ArrayList<Yazi> yazilarPopUpMenu;
    BolumYonetici by;
    MermiYonetici mermiYonetici;
    ServisDenetleyici sd;
    Arkaplan arkaplan;
    GecisDuzenleyici gecis;
    Enums.GameState gameState;
    OyunYonetici oyun;
    PuanYonetici py;
    MenuFabrikasi mf;
    ReklamYonetici reklam;
    ToastManager toastManager;
    BatteryAndClock batteryAndClock;
    Enums.OyunTipi oyunTipi;
    String oyuncuAdi;
    public IFacebookRequest facebookRequest;
    public IMail mailRequest;
    public IAppBrain appBrain;
    public ILeadBolt leadBolt;
    Random rastgele;
    IstatistikTutucu istatistikler;
    ServisVersiyonDenetleyici svd;
    float gecenZaman;
    /**
     * Distance the ball covers this frame, computed in CakismalariKontrolEt and compared with
     * minimumAdimMesafesi to decide how many collision sub-steps to run.
     */
    float adimMesafesi;
    int efektTekrarAdeti;
    Vector2 efektTekrarAdimBuyuklugu;
    float efektTekrarDeltaTime;
    /**
     * Sub-step count for ball collisions; CakismalariKontrolEt raises it when the ball moves more
     * than minimumAdimMesafesi (4 units) in one frame.
     */
    int adimSayisi = 1;
    int minimumAdimMesafesi = 4;
    public float accelX = 0f;
    /**
     * Running total of vertical camera scroll so DuseyKaydirmaResetle can undo every
     * DuseyKaydirmaGerceklestir call in one move.
     */
    float duseyKaydirmaMiktari = 0f;
    boolean statisticsAreReady = false;
    Date sonIstatistikRequestTarihi = null;
    ExtremeYonetici xt;
    public MarketUpdateHandler market;
    boolean isWallpaper = false;
    int fpsLimit = 0;
    public PazarModu pazar;
    public IActivityRequestHandler myRequestHandler;
    /**
     * When true the splash screen hands over to MENU after one frame; create() sets it for the
     * live wallpaper.
     */
    boolean introyuGec = false;
    PowerupTracker pw;
    boolean testModu = false;
    int pazarModuKodu = 10;
    SoapTest st;
    boolean cakismaBreak = false;
    BenchmarkManager benchmarkManager;
    boolean ilkSplash = true;
    boolean logoSesiCalindi = false;
    boolean splashIslemiBitti = false;
    boolean splashSonrasiIsımKontroluYapildi = false;
    /**
     * Loop counter kept as a field and reset to 0 before each pool-filling loop in
     * BaslangicHazirligi.
     */
    int iter1;
    KameraSallayici kameraSallayici;
    Overlay overlay;
    ContinueHelper continueHelper;
    S s;
    HieroMetin hieroMetin;
    String sequelPackageName;

    /**
     * Only stores the platform handlers and builds PazarModu from pazarModuKodu; preferences,
     * managers, camera and batch are created later in create(), which show() calls.
     */
    public Game(com.badlogic.gdx.Game gm, Resolver resolver, IActivityRequestHandler handler, MarketUpdateHandler market, IFacebookRequest face, IMail mail, ILeadBolt lead, IAppBrain appBrain, boolean isWallpaper) {
        super(gm, resolver);
        this.isWallpaper = isWallpaper;
        pazar = new PazarModu(pazarModuKodu);

        this.myRequestHandler = handler;
        this.market = market;

        this.facebookRequest = face;
        this.mailRequest = mail;
        this.leadBolt = lead;

        this.appBrain = appBrain;

    }

    /**
     * Builds the managers and reads saved data but loads no textures or sounds; it leaves
     * gameState at LOADING so the first render frame does the heavy loading after the screen size
     * is known.
     */
    public void create() {
        s = new S();
        svd = new ServisVersiyonDenetleyici(this);
        // The game and the live wallpaper keep separate preference files, so settings and scores
        // do not mix between them.
        if (!isWallpaper) kayitDosyasi = Gdx.app.getPreferences("Bricknoid2GamePreferences");
        else {
            kayitDosyasi = Gdx.app.getPreferences("Bricknoid2LiveWallpaperPreferences");
            introyuGec = true;
        }
        dil = new DilYonetici(this);
        rastgele = new Random();
        st = new SoapTest(this);
        // Registers this object for touch and key callbacks and keeps the back key from leaving
        // the app, so keyDown can turn it into pause or menu navigation.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        gameState = Enums.GameState.LOADING;
        yazici = new BitmapYazici(this);
        yaziciBW = new BitmapYazici(this);
        ck = new CakismaKontrolu(this);
        by = new BolumYonetici(this);
        ec = new EkranaCizici(this);
        gecis = new GecisDuzenleyici(this);
        achi = new Achievements(this);
        ayarlar = new Ayarlar(this);
        // Ayarlar is created before the preference value is copied into it, and kayitDosyasi must
        // already be open above.
        ayarlar.marketer = kayitDosyasi.getInteger("marketer", 0);
        mf = new MenuFabrikasi(this);
        oyun = new OyunYonetici(this);
        eGen = Gdx.graphics.getWidth();
        eYuk = Gdx.graphics.getHeight();
        // Screens 401 pixels tall or less are flagged as small.
        if (eYuk <= 401) kucukEkran = true;
        // The camera starts at the physical pixel size; EkranAdaptasyonu later sets the zoom that
        // maps this to the 480x800 ideal area.
        camera = new OrthographicCamera(eGen, eYuk);
        batch = new SpriteBatch();
        py = new PuanYonetici(this);
        xt = new ExtremeYonetici(this);
        balonlar = new BaloncukEfekti(this);
        sd = new ServisDenetleyici(this);
        reklam = new ReklamYonetici(this);
        istatistikler = new IstatistikTutucu();
        mermiYonetici = new MermiYonetici(this);
        py.DosyadanOku();

        // Only the array of 5 slots is made here; its entries stay null.
        parcaciklar = new Parcacik[parcacikDizisi];

    }

    @Override
    public void dispose() {
        System.gc();
    }

    @Override
    public void pause() {
        // Music is muted rather than stopped while the app is paused, and only for tracks that are
        // enabled in the settings and already exist; resume() restores the saved volumes.
        if (ayarlar.playGameMusic && gameMusic != null) {
            gameMusic.setVolume(0f);
        }

        if (ayarlar.playMenuMusic && menuMusic != null) {
            menuMusic.setVolume(0f);
        }

    }

    @Override
    public void resume() {

        // Restores the volumes from settings, so a volume changed while paused takes effect here.
        if (ayarlar.playGameMusic && gameMusic != null) {
            gameMusic.setVolume(ayarlar.volumeGameMusic);
        }

        if (ayarlar.playMenuMusic && menuMusic != null) {
            menuMusic.setVolume(ayarlar.volumeMenuMusic);
        }

    }

    /**
     * Moves the paddle under the finger each PLAYING frame and carries the unlaunched ball with
     * it; back or backspace pauses the game.
     */
    private void OyunInput() {
        Gdx.input.isKeyPressed(Input.Keys.W);
        Gdx.input.isKeyPressed(Input.Keys.E);
        if (Gdx.input.isTouched()) {
            // The live wallpaper ignores touches for paddle control.
            if (isWallpaper) return;
            // Only touches below the top edge of the frame move the paddle, so touching the bar
            // above it, where the pause button sits, leaves the paddle alone.
            if ((Y()) < cTop) {
                sopa.x = X() - sopa.genislik / 2;

                // The paddle may pass 12 units beyond each frame side; with yenix0 = -240 the left
                // edge stops at -236 and the right edge at 236.
                if (sopa.x < (yenix0 + cercX - 12)) {
                    sopa.x = yenix0 + cercX - 12;
                } else if ((sopa.x + sopa.genislik) > (yenix0 + cercX + cercGen + 12)) {
                    sopa.x = (yenix0 + cercX + cercGen - sopa.genislik + 12);
                }
                // Until launch the ball sits at the paddle centre minus its radius and
                // topYapiskanOffset, so it follows every paddle move.
                if (!topHareketli) top.x = sopa.x + sopa.genislik * 0.5f - top.yaricap - sopa.topYapiskanOffset;
            }
        }
        Gdx.input.justTouched();

        //back
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.BACKSPACE)) {
            // Back pauses a normal game; in benchmark mode the scroll is undone and the game goes
            // straight to menu 2 with an ad shown, leaving paused cleared.
            if (!isWallpaper) {
                if (!paused) {
                    paused = true;
                    gameState = Enums.GameState.PAUSED;

                }

                if (oyunTipi == Enums.OyunTipi.BENCHMARK) {
                    DuseyKaydirmaResetle();
                    oyun.gameLost = false;
                    oyun.gameWon = false;
                    paused = false;
                    gameState = Enums.GameState.MENU;
                    achi.timePlayedThisSession = 0;
                    aktifMenu = menuler.get(2);
                    reklam.Goster();
                }
            }
        }
    }

    /**
     * Loads only the short sound effects; the Music fields are not assigned here.
     */
    private void MuzikVeSesYukle() {
        tuglaKirildi = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKir.ogg"));
        hediyeAlindi = Gdx.audio.newSound(Gdx.files.internal("Sesler/HediyeAl.wav"));
        sndLogoBricknoid = Gdx.audio.newSound(Gdx.files.internal("Sesler/Bricknoid-Logo.mp3"));
        sndMouseUp = Gdx.audio.newSound(Gdx.files.internal("Sesler/click.ogg"));
        sndLaserFire = Gdx.audio.newSound(Gdx.files.internal("Sesler/LaserFire.wav"));
        sndTypeWriter = Gdx.audio.newSound(Gdx.files.internal("Sesler/typewriter2.mp3"));

        tuglaSesleri = new Sound[10];
        // tuglaSesleri index 0 loads cerceve.wav and indexes 1 to 7 load the numbered files, so
        // callers choose a sound by that index.
        tuglaSesleri[0] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/cerceve.wav"));
        tuglaSesleri[1] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/1.wav"));
        tuglaSesleri[2] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/2.wav"));
        tuglaSesleri[3] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/3.wav"));
        tuglaSesleri[4] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/4.wav"));
        tuglaSesleri[5] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/5.wav"));
        tuglaSesleri[6] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/6.wav"));
        tuglaSesleri[7] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/7.wav"));
        sndBrickExplosion = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/brixplosion.mp3"));
        sndBallCannon = Gdx.audio.newSound(Gdx.files.internal("Sesler/BallCannon.ogg"));
        shatteredBrickSounds = new Sound[1];
        shatteredBrickSounds[0] = Gdx.audio.newSound(Gdx.files.internal("Sesler/TuglaKirilmalari/ShatteredBrick02.ogg"));


    }

    /**
     * Must run after EkranAdaptasyonu, because the continuous logo effect is positioned from cLeft
     * and cTop, and before BaslangicHazirligi, which passes these textures to buttons and objects.
     */
    private void TextureYukle() {
        txtSplashScreen = new Texture(Gdx.files.internal("Menuler/01_SplashScreen.png"));
        txtPaket1 = new Texture(Gdx.files.internal("TexturePaketi23.png"));
        txtCerceve = new Texture(Gdx.files.internal("BasicFrame_Portrait19.png"));
        yazici.txtFontPaketi = new Texture(Gdx.files.internal("Fontlar2.png"));
        yaziciBW.txtFontPaketi = new Texture(Gdx.files.internal("Fontlar2BW.png"));
        txtButonPaketi = new Texture(Gdx.files.internal("ButonPaketi31.png"));
        txtOverlays = new Texture(Gdx.files.internal("Overlays5.png"));
        txtPatlamalar = new Texture(Gdx.files.internal("PatlamaPaketi3.png"));
        txtPatlamalarBuyuk = new Texture(Gdx.files.internal("PatlamaPaketiBuyuk.png"));


        // Linear filtering is used because the camera zoom scales every sprite, and nearest
        // filtering would look blocky at non-integer zoom.
        txtPaket1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        txtCerceve.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        txtSplashScreen.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        txtButonPaketi.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        txtOverlays.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        yazici.txtFontPaketi.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        yaziciBW.txtFontPaketi.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        txtPatlamalar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        txtPatlamalarBuyuk.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontHiero = new BitmapFont(Gdx.files.internal("HieroFontlar/StatsASCII.fnt"), false);
        // Shrinks the stats font by 0.1 from its loaded scale.
        fontHiero.getData().setScale(fontHiero.getScaleX() - .1f);
        fontHiero.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Integer positions keep glyphs on whole world units so the text does not blur between
        // pixels.
        fontHiero.setUseIntegerPositions(true);
        fontHiero.usesIntegerPositions();

        fontHieroVerdana = new BitmapFont(Gdx.files.internal("HieroFontlar/Verdana.fnt"), false);
        fontHieroVerdana.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontHieroVerdana.setUseIntegerPositions(true);

        fontHieroSevenSegment = new BitmapFont(Gdx.files.internal("HieroFontlar/SevenSegmentDisplay.fnt"), false);
        fontHieroSevenSegment.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontHieroSevenSegment.setUseIntegerPositions(true);

        overlay = new Overlay(this);

        // The intro logo effect exists only outside the live wallpaper, which is why
        // SplashScreenCiz checks isWallpaper before touching it.
        if (!isWallpaper) {
            effectLogoBricknoid = new ParticleEffect();
            effectLogoBricknoid.load(Gdx.files.internal("Parcaciklar/LogoBricknoid/Logo_Bricknoid2_v7.p"), Gdx.files.internal("Parcaciklar/LogoBricknoid/"));
            effectLogoBricknoid.setPosition(0, 100);
            emitterLogoBricknoid = new Array<>(effectLogoBricknoid.getEmitters());
            effectLogoBricknoid.start();
        }

        effectBricknoidContinuous = new ParticleEffect();
        effectBricknoidContinuous.load(Gdx.files.internal("Parcaciklar/LogoBricknoid/LogoBricknoidContinuous_v2.p"), Gdx.files.internal("Parcaciklar/LogoBricknoid/"));
        effectBricknoidContinuous.setPosition(cLeft + 220, cTop - 40);
        emitterBricknoidContinuous = new Array<>(effectBricknoidContinuous.getEmitters());
        effectBricknoidContinuous.start();
        //efekti ilk gosterimde dolu gorunsun diye onceden ilerlet
        for (int i = 0; i < 60; i++) {
            // Sixty steps of 0.17 seconds advance the effect by about 10.2 simulated seconds
            // before it is first drawn.
            effectBricknoidContinuous.update(.17f);
        }

        effectPutur = new ParticleEffect();
        effectPutur.load(Gdx.files.internal("Parcaciklar/putur.p"), Gdx.files.internal("Parcaciklar/"));
        emitterPutur = new Array<>(effectPutur.getEmitters());

        effectPislik = new ParticleEffect();
        effectPislik.load(Gdx.files.internal("Parcaciklar/Pislik.p"), Gdx.files.internal("Parcaciklar/"));
        emitterPislik = new Array<>(effectPislik.getEmitters());

        // PowerupTracker is built after the textures, at the end of this loading step.
        pw = new PowerupTracker(this);

    }

    /**
     * Allocates the object pools, menus, texts, paddle, ball and buttons; it uses cLeft, cTop,
     * yenix0 and the textures, so render calls it after EkranAdaptasyonu and TextureYukle.
     */
    private void BaslangicHazirligi() {
        tuglalar = new Nesne[275];
        hediyeler = new Nesne[100];
        lazerler = new Lazer[20];
        iter1 = 0;
        // Gifts are created up front so gameplay reuses these objects instead of allocating while
        // playing.
        while (iter1<100) {
            hediyeler[iter1] = new Nesne(0f, 0f, txtPaket1, false, Enums.NesneTipi.HEDIYE_YEDEKHAK);
            iter1++;
        }
        patlamalar = new LinkedList<PatlamaEfekti>();
        iter1 = 0;
        // Each effect pool starts with 20 entries; the start methods further down append more when
        // all of them are busy.
        while (iter1<20) {
            patlamalar.add(new PatlamaEfekti(this));
            iter1++;
        }
        this.tuglaPatlamalari = new LinkedList<TuglaPatlamasi>();
        iter1 = 0;
        while (iter1<20) {
            this.tuglaPatlamalari.add(new TuglaPatlamasi(this));
            iter1++;
        }
        this.tuglaKirilmaAnimasyonlari = new ArrayList<TuglaKirilmaAnimasyonu>();
        iter1 = 0;
        while (iter1<20) {
            this.tuglaKirilmaAnimasyonlari.add(new TuglaKirilmaAnimasyonu(this));
            iter1++;
        }
        iter1 = 0;
        while (iter1<lazerler.length) {
            this.lazerler[iter1] = new Lazer(this);
            iter1++;
        }

        tuglaDegerleri = new LinkedList<Byte>();
        butonlar = new LinkedList<Buton>();
        cerceve = new Cerceve(this);
        yazilarOyunEkrani = new ArrayList<Yazi>();

        yazilarCredits = new ArrayList<Yazi>();
        yazilarPopUpMenu = new ArrayList<Yazi>();
        menuler = new ArrayList<MenuEkrani>();
        continueHelper = new ContinueHelper(this);

        topunOncekiKonumu = new Vector2();
        efektTekrarAdimBuyuklugu = new Vector2();

        // Defaults to an empty string, which the MENU state in render treats as having no player
        // name.
        oyuncuAdi = kayitDosyasi.getString("oyuncuAdi", "");
        // Menus must exist before aktifMenu is set; other code reaches them by position, using
        // indexes 0 and 2.
        mf.MenuleriOlustur();
        aktifMenu = menuler.get(0);


        yazilarOyunEkrani.add(new Yazi(0, 8, (cLeft-10), (cTop + 60)));

        //jenerik yazilari
        int[] jenerikSatiri1 = {24, 0, 21, 10, 13, 81, 17, 13, 25, 21};
        // Each credits line is an int array given to Yazi and placed at a fixed offset from cLeft
        // and cTop.
        yazilarCredits.add(new Yazi(jenerikSatiri1, cLeft+80, (cTop - 203)));

        int[] jenerikSatiri2 = {13, 37, 59, 43, 48, 81, 15, 32, 34, 14, 37, 49, 36};
        yazilarCredits.add(new Yazi(jenerikSatiri2, cLeft+74, (cTop - 285)));

        int[] jenerikSatiri3 = {9, 32, 46, 57, 45, 81, 17, 45, 57, 53};
        yazilarCredits.add(new Yazi(jenerikSatiri3, cLeft+110, (cTop - 367)));

        int[] jenerikSatiri4 = {24, 58, 53, 45, 37, 53, 81, 30, 42, 46, 36, 42, 53, 42, 47};
        yazilarCredits.add(new Yazi(jenerikSatiri4, cLeft+53, (cTop - 405)));

        int[] jenerikSatiri5 = {15, 57, 54, 56, 32, 38, 32, 81, 2, 37, 47, 81, 13, 32, 54, 32, 51, 33, 32, 55, 42};
        yazilarCredits.add(new Yazi(jenerikSatiri5, cLeft-12, (cTop - 493)));


        // The paddle starts 42 units left of the ideal centre and 562 units below cTop.
        sopa = new Sopa(this, (int) (yenix0 + iGen / 2 - 42), cTop - 562);
        // The ball is placed one unit above the paddle's top edge at its horizontal centre.
        top = new Nesne(sopa.x + sopa.genislik / 2, sopa.y + sopa.yukseklik + 1, 0, 0, txtPaket1, 21, 0, 18, 18, 23, Enums.NesneTipi.TOP_YESIL);
        by.TuglaHavuzuOlustur();
        // The pause button sits 32 units above the frame top, in the strip where OyunInput ignores
        // touches.
        btnPauseResume = new Buton(txtButonPaketi, batch, cLeft + 385, cTop + 32, Enums.ButonTipi.PAUSE_RESUME, Enums.GameState.PLAYING, yazici, "", null, true, this);
        // Continue and retry share one position, and quit and return below share another;
        // UIButonuTiklandiMi decides from the lost or won state which one a touch there means.
        btnContinue = new Buton(txtCerceve, batch, cLeft + 8, cTop - 383, Enums.ButonTipi.CONTINUE, Enums.GameState.PAUSED, yazici, "", null, false, this);
        btnQuitToMenu = new Buton(txtCerceve, batch, cLeft + 8, cTop - 508, Enums.ButonTipi.EXIT_TO_MENU, Enums.GameState.PAUSED, yazici, "", null, false, this);
        btnRetryLevel = new Buton(txtCerceve, batch, cLeft + 8, cTop - 383, Enums.ButonTipi.RETRY_LEVEL, Enums.GameState.PAUSED, yazici, "", null, false, this);
        btnReturnToMenu = new Buton(txtCerceve, batch, cLeft + 8, cTop - 508, Enums.ButonTipi.RETURN_TO_MENU, Enums.GameState.PAUSED, yazici, "", null, false, this);

        btnFacebookScore = new Buton(txtCerceve, batch, cLeft + 8, cTop - 183, Enums.ButonTipi.FACEBOOK_SCORE_SUBMISSION, Enums.GameState.PAUSED, yazici, "", null, false, this);
        // The mini buttons are shifted by yOteleme so they follow the frame on tall screens.
        btnMiniRate = new Buton(txtButonPaketi, batch, cLeft + 196, cTop - 670 - yOteleme, Enums.ButonTipi.MINI_RATE, Enums.GameState.PAUSED, yazici, "", null, false, this);
        btnMiniUpdate = new Buton(txtButonPaketi, batch, cRight-128, cTop - 670 - yOteleme, Enums.ButonTipi.MINI_UPDATE, Enums.GameState.PAUSED, yazici, "", null, false, this);

        int[] strint = new int[11];
        strint[0] = 7;
        strint[1] = 32;
        strint[2] = 47;
        strint[3] = 37;
        strint[4] = 81;
        strint[5] = 19;
        strint[6] = 32;
        strint[7] = 57;
        strint[8] = 54;
        strint[9] = 37;
        strint[10] = 36;
        // All three pop-up texts are placed 140 above the continue button, and the later two
        // override karakterArasiFark for their spacing.
        yazilarPopUpMenu.add(new Yazi(strint, cLeft+68 , (btnContinue.y + 140)));
        int[] strint2 = new int[9];
        strint2[0] = 7;
        strint2[1] = 32;
        strint2[2] = 47;
        strint2[3] = 37;
        strint2[4] = 81;
        strint2[5] = 17;
        strint2[6] = 59;
        strint2[7] = 37;
        strint2[8] = 53;
        yazilarPopUpMenu.add(new Yazi(strint2, cLeft+68 , (btnContinue.y + 140)));
        yazilarPopUpMenu.get(1).karakterArasiFark = 35;

        int[] strint3 = new int[13];
        strint3[0] = 7;
        strint3[2] = 15;
        strint3[3] = 5;
        strint3[4] = 81;
        strint3[5] = 2;
        strint3[6] = 17;
        strint3[7] = 15;
        strint3[8] = 19;
        strint3[9] = 14;
        strint3[10] = 5;
        strint3[11] = 24;
        strint3[12] = 5;
        yazilarPopUpMenu.add(new Yazi(strint3, cLeft + 10, (btnContinue.y + 140)));
        yazilarPopUpMenu.get(2).karakterArasiFark = 32;

        // Saved settings are loaded only after the buttons and texts exist.
        ayarlar.KayitliAyarlariYukle();
        yt = new YildizTakipcisi(this);

        benchmarkManager = new BenchmarkManager(this);
        toastManager = new ToastManager(this);
        batteryAndClock = new BatteryAndClock(this);

        if (!isWallpaper) {
            // A first launch is detected when the install flag is 1 and no play time has been
            // recorded; a new random id is then stored and flushed before it is reported, so later
            // launches send the same id.
            if (ayarlar.oyunYeniKuruldu == 1 && achi.totalTimePlayed == 0) {
                kayitDosyasi.putInteger("oyunYeniKuruldu", 0);
                String playerId = UUID.randomUUID().toString();
                kayitDosyasi.putString("playerId", playerId);
                kayitDosyasi.flush();
                ayarlar.oyunYeniKuruldu = 0;
                ayarlar.playerId = playerId;
                new ServisYeniKurulum(playerId, svd.kuruluVersiyon, Locale.getDefault().getDisplayName(), this);

            } else {
                // Later launches report the stored player id, version and name; the wallpaper
                // reports neither case.
                new ServisDonenKullanici(ayarlar.playerId, svd.kuruluVersiyon, ayarlar.oyuncuAdi, this);
            }

        }
    }

    /**
     * Splits fast ball movement into sub-steps so collisions are not skipped; then moves falling
     * gifts and handles gifts caught by the paddle.
     */
    public void CakismalariKontrolEt() {
        adimMesafesi = top.hiz.len();
        // Example: at speed 600 units per second and deltaTime 1/60 the ball covers 10 units, more
        // than the 4-unit minimum.
        adimMesafesi *= deltaTime;

        //hizli topta carpismalar kucuk adimlarla denetlenir
        if (adimMesafesi > minimumAdimMesafesi) {
            // Continuing the example, 10 / 4 + 1 truncates to 3 sub-steps.
            adimSayisi = (int) ((adimMesafesi / minimumAdimMesafesi) + 1);
        }

        // The velocity is turned in place into the displacement of one sub-step, 600 / 60 / 3 =
        // 3.33, because the collision helpers read top.hiz during the loop.
        top.hiz.x = top.hiz.x * deltaTime / adimSayisi;
        top.hiz.y = top.hiz.y * deltaTime / adimSayisi;

        // Each pass moves and tests the ball against bricks and then against the paddle, so a fast
        // ball is checked at every sub-step.
        for (int i = 0; i < adimSayisi; ++i) {
            ck.YeniCakisDeneme(true);
            ck.CakisTopSopa(top, sopa);
        }

        // Laser hits are tested once per frame, outside the sub-step loop.
        ck.CakisLazerTugla(); //lazer ve tugla cakisma kontrolu

        // Reverses the scaling above, 3.33 * 60 * 3 = 600, so the velocity is again in units per
        // second; this must run after the loop and before anything else reads top.hiz.
        top.hiz.x = top.hiz.x / deltaTime * adimSayisi;
        top.hiz.y = top.hiz.y / deltaTime * adimSayisi;


        for (Nesne hediye : hediyeler) {

            if (hediye == null || !hediye.aktif) continue;
            // Gifts stop falling while the ball is being reset, freezing them in place.
            if (!oyun.topResetleniyor) {
                hediye.y -= (hediye.hiz.y * deltaTime);
            }
            // A gift is dropped once it is 300 units below the bottom of the visible area.
            if (hediye.y < yeniy0 - 300) {
                hediye.aktif = false;
            }
            // A caught gift is deactivated, scores its puansalDeger, is recorded by the power-up
            // tracker and spawns bubbles at its centre.
            if (ck.CakisHediyeSopa(hediye, sopa)) {
                achi.PowerupAlindi();

                hediye.aktif = false;
                if (ayarlar.playSoundFX) hediyeAlindi.play(0.85f);
                oyun.PuaniArttir(hediye.puansalDeger);
                pw.HediyeAlindi(hediye.tip);
                ec.PuanStringiniGuncelle();
                balonlar.Olustur((int) (hediye.x + hediye.genislikYarim), (int) hediye.y, hediye.baloncukRenk);
            }
        }
    }

    /**
     * Only clears cakismaBreak; no collision is tested here.
     */
    public void CakismaTopTugla() {

        cakismaBreak = false;


    }

    /**
     * Frame entry point: sets deltaTime, runs the timers, then acts on the current GameState; the
     * overlay and camera shake are handled after the state branch in every state.
     */
    @Override
    public void render(float delta) {

        // The frame-rate cap applies only to the live wallpaper.
        if (fpsLimit != 0 && isWallpaper) {
            SetFPSLimit(fpsLimit);
            limitFPS();
        }

        //bullet time: deltaTime yavasca normal degerine doner
        if (bulletTimeModifier < Gdx.graphics.getDeltaTime()) {
            // Bullet time: after StartBulletTime the step grows by frameDelta / 120 each frame, so
            // at 60 fps it takes about 120 frames, roughly 2 seconds, to get back to normal speed.
            deltaTime = bulletTimeModifier;
            bulletTimeModifier += (Gdx.graphics.getDeltaTime() / 120f);
        } else {
            deltaTime = Gdx.graphics.getDeltaTime();
        }

        // A zero step is replaced by 0.001 so divisions by deltaTime in CakismalariKontrolEt never
        // divide by zero.
        if (deltaTime <= 0) {
            deltaTime = 0.001f;
        }

        TrackLiveWallpaperSettingsChange();

        cycle++;
        if (cycle > 1000) cycle = 0;

        // Service and ad timers advance in every state, including menus and pause.
        sd.ZamanlayiciyiIslet();

        reklam.ZamaniIlerlet(deltaTime);


        if (gameState == Enums.GameState.PLAYING) {
            // The previous ball position is saved before input and update can move the ball.
            topunOncekiKonumu.x = top.x;
            topunOncekiKonumu.y = top.y;
            achi.GecenZamaniArttir(deltaTime);
            if (enableInput) OyunInput();
            // Checked again because OyunInput may have paused the game in this same frame; a
            // paused frame then only draws.
            if (gameState == Enums.GameState.PLAYING) {
                oyun.Guncelle();
                CakismalariKontrolEt();
            }
            oyun.EkraniCiz();
        } else if (gameState == Enums.GameState.PAUSED) {
            // While paused the screen is drawn without updating the game, so everything stays
            // frozen.
            oyun.EkraniCiz();
        } else if (gameState == Enums.GameState.SPLASH_SCREEN) {
            SplashScreenCiz();
            // The wallpaper leaves the splash after a single frame because create() set
            // introyuGec.
            if (introyuGec) {
                gameState = Enums.GameState.MENU;
            }
        } else if (gameState == Enums.GameState.LOADING) {
            //Initialization
            gecenZaman = 0f;
            // One-time loading; the order matters because TextureYukle and BaslangicHazirligi use
            // the frame edges from EkranAdaptasyonu, and BaslangicHazirligi uses the loaded
            // textures.
            this.EkranAdaptasyonu();
            this.TextureYukle();
            this.MuzikVeSesYukle();
            this.BaslangicHazirligi();
            gameState = Enums.GameState.SPLASH_SCREEN;
        }
        else if (gameState == Enums.GameState.MENU) {
            // The name check below runs once, on the first menu frame after the splash.
            aktifMenu.MenuyuCalistir();
            if (!splashSonrasiIsımKontroluYapildi) {
                //oyuncu adi yoksa ve daha once sorulmadiysa adini sor
                splashSonrasiIsımKontroluYapildi = true;
                // Asks for a name only if none is stored and it was never asked before; the flag
                // is saved first so the prompt appears at most once per install.
                if ("".equals(oyuncuAdi) && ayarlar.oyuncuAdiSorBirDefa == 0 && !isWallpaper) {
                    kayitDosyasi.putInteger("oyuncuAdiSorBirDefa", 1);
                    kayitDosyasi.flush();
                    ayarlar.oyuncuAdiSorBirDefa = 1;
                    menuler.get(0).btnChangeUserName();
                }
            }


            // The wallpaper starts its game from menu 2 on every menu frame instead of showing the
            // menu.
            if (isWallpaper) {
                menuler.get(2).btnStartWallpaper();
            }

        } else if (gecis.gecisYasaniyor) {
            // Transitions are processed only when the state is none of those handled above.
            gecis.GecisSureciniIslet();
        }
        // The overlay is drawn over whatever the state drew and takes taps in any state.
        if (overlay.aktif) {
            overlay.Ciz();
            if (Gdx.input.justTouched()) overlay.Input(X(), Y());
        }
        // Camera shake runs last each frame, after all drawing for the frame.
        if (this.kameraSallayici != null) {
            kameraSallayici.Islet();
        }

    }

    /**
     * A settings screen outside this render loop signals changes through the settingsUpdated
     * preference; polling every 30 frames keeps preference reads rare, and clearing and flushing
     * the flag means each change is reloaded once.
     */
    private void TrackLiveWallpaperSettingsChange() {
        if (isWallpaper && cycle % 30 == 25) {
            if (kayitDosyasi.getBoolean("settingsUpdated", false)) {
                ayarlar.KayitliAyarlariYukle();
                ayarlar.LoadLwpBrickSpawnPeriod();
                kayitDosyasi.putBoolean("settingsUpdated", false);
                kayitDosyasi.flush();
            }
        }
    }

    /**
     * Two phases: a splash image that fades out over 2 seconds, then the logo particle effect with
     * its sound until 3.4 seconds pass or the effect completes.
     */
    public void SplashScreenCiz() {
        Gdx.gl.glClearColor(0.00f, .00f, .00f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        if (ilkSplash) {

            // Each frame adds at most 0.03 seconds, so a long stall cannot skip the splash image.
            if (deltaTime < 0.03) gecenZaman += deltaTime;
            else gecenZaman += 0.03f;
            if (gecenZaman > 2f) {
                ilkSplash = false;
                gecenZaman = 0f;
            } else {
                // After one second the alpha falls linearly; at 1.5 seconds it is 2 - 1.5 = 0.5,
                // and it reaches 0 at 2 seconds.
                if (gecenZaman > 1f) {
                    batch.setColor(1, 1, 1, 2f - gecenZaman);
                } else batch.setColor(Color.WHITE);
                // The 512x512 texture region is drawn stretched to 650x650.
                batch.draw(txtSplashScreen, yenix0 - 85, yeniy0 + 60, 650, 650, 0, 0, 512, 512, false, false);
                batch.setColor(Color.WHITE);
            }
        } else {
            // The logo sound plays once because logoSesiCalindi is set at once, whether or not
            // sound effects are on.
            if (!logoSesiCalindi) {
                if (ayarlar.playSoundFX) sndLogoBricknoid.play();

                logoSesiCalindi = true;
            }
            if (!isWallpaper) {
                effectLogoBricknoid.setPosition(yenix0 + 238, 125);
                // The effect runs 25% faster than real time, minus 0.001 per frame and never below
                // 0.001; at 60 fps that is about 0.0198 per frame.
                effectLogoBricknoid.draw(batch, (deltaTime * 1.25f - 0.001f) > 0f ? (deltaTime * 1.25f - 0.001f) : 0.001f);
            }
            gecenZaman += (deltaTime * 1.25f - 0.001f) > 0f ? (deltaTime * 1.25f - 0.001f) : 0.001f;
            // At that rate 3.4 seconds of effect time takes about 172 frames, close to 2.9 real
            // seconds.
            if (gecenZaman > 3.4f) {
                gameState = Enums.GameState.MENU;
                splashIslemiBitti = true;
            }
        }
        // The splash can end earlier when the logo effect finishes.
        if (!isWallpaper && effectLogoBricknoid.isComplete()) {
            gameState = Enums.GameState.MENU;
            splashIslemiBitti = true;
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        eGen = Gdx.graphics.getWidth();
        eYuk = Gdx.graphics.getHeight();
    }

    /**
     * Toggles pause when the pause button is hit; benchmark and wallpaper games have no pause
     * button.
     */
    public void PauseButonuTiklandi() {
        if (oyunTipi != Enums.OyunTipi.BENCHMARK && oyunTipi != Enums.OyunTipi.WALLPAPER) if (btnPauseResume.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
            if (gameState == Enums.GameState.PLAYING) {
                paused = true;
                gameState = Enums.GameState.PAUSED;
            } else if (gameState == Enums.GameState.PAUSED && !oyun.gameLost && !oyun.gameWon) {
                paused = false;
                gameState = Enums.GameState.PLAYING;
            }
        }
    }

    /**
     * Handles taps on the end-of-game and pause buttons; which button is tested depends on whether
     * the game is lost, won or only paused.
     */
    public void UIButonuTiklandiMi() {
        if (oyunTipi == Enums.OyunTipi.BENCHMARK || oyunTipi == Enums.OyunTipi.WALLPAPER) return;
        if (oyun.gameLost) {
            // Retry resets ball, trail, power-ups, gifts, score and spare lives to 2 for the
            // current game type, then the shared lines below clear the lost and won flags and hide
            // the ad.
            if (btnRetryLevel.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
                if (oyunTipi == Enums.OyunTipi.KLASIK) {
                    // Classic retry saves the level as the continue point and clears continue
                    // progress; the local score is added only if clearing the progress did not
                    // already record a high score.
                    kayitDosyasi.putInteger("ct_currentLevel", bolumNo);
                    kayitDosyasi.flush();
                    boolean continueSonrasiHighScoreKaydedildi = continueHelper.ClearProgress();
                    if (!continueSonrasiHighScoreKaydedildi) {
                        py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
                    }
                    by.BolumuYukle(bolumNo);
                    oyunaBaslananBolum = bolumNo;
                    oyun.KuyruguResetle();
                    oyun.TopuResetle();
                    oyun.PowerUplariResetle();
                    oyun.HediyeleriResetle();
                    achi.timePlayedThisSession = 0;
                    oyun.PuaniSifirla();
                    oyun.oyunuKaybettinEkrani = false;
                    oyunTipi = Enums.OyunTipi.KLASIK;
                    yedekHak = 2;
                    gameState = Enums.GameState.PLAYING;
                } else if (oyunTipi == Enums.OyunTipi.LEVEL_OF_THE_WEEK) {
                    by.HaftaninBolumunuYukle(by.haftaninBolumuRetry);
                    // The weekly level is reloaded from by.haftaninBolumuRetry and the game type
                    // is kept.
                    oyunTipi = Enums.OyunTipi.LEVEL_OF_THE_WEEK;
                    oyun.PuaniSifirla();
                    oyun.KuyruguResetle();
                    oyun.TopuResetle();
                    oyun.PowerUplariResetle();
                    oyun.HediyeleriResetle();
                    oyun.PuaniSifirla();
                    oyun.oyunuKaybettinEkrani = false;
                    achi.timePlayedThisSession = 0;
                    yedekHak = 2;
                    gameState = Enums.GameState.PLAYING;
                } else if (oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) {
                    // The extreme score is submitted before the new extreme level is built and the
                    // extreme manager restarted.
                    ck.submitScore();
                    by.ExtremeBolumOlustur(80);
                    oyunaBaslananBolum = 1;
                    oyun.KuyruguResetle();
                    oyun.TopuResetle();
                    oyun.PowerUplariResetle();
                    oyun.HediyeleriResetle();
                    achi.timePlayedThisSession = 0;
                    oyun.PuaniSifirla();
                    oyun.oyunuKaybettinEkrani = false;
                    oyunTipi = Enums.OyunTipi.EXTREME_CHALLENGE;
                    yedekHak = 2;
                    gameState = Enums.GameState.PLAYING;
                    xt.aktif = true;
                    xt.YeniExtremeOyun();
                }
                oyun.gameLost = false;
                oyun.gameWon = false;
                paused = false;
                reklam.Sakla();
            } else if (btnQuitToMenu.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
                oyun.gameLost = false;
                oyun.gameWon = false;
                paused = false;
                gameState = Enums.GameState.MENU;
                achi.KayitBolumSonu();
                if (oyunTipi == Enums.OyunTipi.KLASIK) {
                    py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
                    continueHelper.ClearProgress();
                } else if (oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) {
                    ck.submitScore();
                }
                achi.timePlayedThisSession = 0;
                aktifMenu = menuler.get(0);
                backMenu = null;
                reklam.Goster();
            } else if (btnFacebookScore.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
                FacebookSkorGonder(oyun.PuaniOku());
                oyun.facebookCiz = false;
            }
        } else if (oyun.gameWon) {
            if (btnReturnToMenu.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {

                oyun.gameLost = false;
                oyun.gameWon = false;
                paused = false;
                gameState = Enums.GameState.MENU;
                achi.KayitBolumSonu();
                achi.timePlayedThisSession = 0;
                if (oyunTipi == Enums.OyunTipi.KLASIK) {
                    py.YerelPuanEkle(oyun.PuaniOku(), bolumNo);
                    continueHelper.ClearProgress();
                }
                reklam.Goster();
                aktifMenu = menuler.get(0);
                backMenu=null;

            }
        } else if (btnContinue.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
            // Plain pause: continue resumes at once, with no bullet time.
            paused = false;
            gameState = Enums.GameState.PLAYING;
        } else if (btnQuitToMenu.TiklamaKontrolu((int) X(), (int) Y(), cTop, cLeft)) {
            // Quitting a paused classic game saves progress rather than clearing it, so the level
            // can be continued later.
            oyun.gameLost = false;
            oyun.gameWon = false;
            paused = false;
            gameState = Enums.GameState.MENU;
            achi.KayitBolumSonu();
            if (oyunTipi == Enums.OyunTipi.KLASIK) {
                continueHelper.SaveProgress();
            } else if (oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) {
                ck.submitScore();
            }
            achi.timePlayedThisSession = 0;
            aktifMenu = menuler.get(0);
            backMenu=null;
            reklam.Goster();
        }
    }

    /**
     * Maps the touch x to world units; with zoom 0.667, yenix0 -240 and a 720-pixel-wide screen, x
     * 0 gives -240 and x 720 gives 240.
     */
    public float X() {
        return (Gdx.input.getX() * camera.zoom) + (2 * (yenix0)) + iGenYarim;
    }

    /**
     * Flips the y axis, which starts at the screen top, into world units; in the same example y 0
     * gives 400 and y 1280 gives about -453.
     */
    public float Y() {
        return camera.zoom * (eYuk - Gdx.input.getY()) + 2 * (yeniy0) + iYukYarim;

    }

    /**
     * Picks a camera zoom that fits the 480x800 ideal area and derives the world origin and frame
     * edges; yenix0 and yeniy0 are subtracted from, so this is meant to run once.
     */
    public void EkranAdaptasyonu() {

        // Example 720x1280: 480/720 = 0.667 exceeds 800/1280 = 0.625, so width limits the view,
        // zoom becomes 0.667 and the screen shows more height than 800.
        if ((float) (iGen) / eGen > (float) (iYuk) / eYuk) {
            resizeDurumu = true;

            camera.zoom *= (float) iGen / eGen;
        } else {
            resizeDurumu = false;
            camera.zoom *= (float) iYuk / eYuk;

        }

        // eGen / 2 is integer division; for 720 it is 360, giving yenix0 = -240 and yeniy0 =
        // -426.67.
        yenix0 -= eGen / 2 * camera.zoom;

        yeniy0 -= eYuk / 2 * camera.zoom;

        // In the example this gives cLeft -224, cRight 224, cTop 255 and cBottom -410 before the
        // shift below.
        cLeft = (int) (yenix0 + cercX);
        cRight = (int) (yenix0 + cercX + cercGen);
        cTop = (int) (yeniy0 + cercY + cercYuk);
        cBottom = (int) (yeniy0 + cercY);
        yOteleme = 0;

        if (resizeDurumu) {
            // In the tall case the camera is moved so the ideal area sits at the top: -(853.33 -
            // 800) / 2 = -26.67.
            camera.position.y = -(-yeniy0 * 2 - iYuk) / 2;
        } else {
            camera.position.x = -(-yenix0 * 2 - iGen) / 2;
        }

        if (resizeDurumu) {
            // The frame then shifts by the truncated camera offset, 26 in the example, making cTop
            // 281 and cBottom -384.
            yOteleme = -(int) camera.position.y;
            cTop += yOteleme;
            cBottom += yOteleme;
        }
        camera.update();
        // The shaker is created after the final camera position is set.
        kameraSallayici = new KameraSallayici(this);
    }

    /**
     * Scrolls the view down by miktar and adds it to the running total; two calls with 50 and 30
     * leave 80 to undo.
     */
    public void DuseyKaydirmaGerceklestir(int miktar) {
        sopa.ResetPosition();
        cerceve.PozisyonuResetle();
        duseyKaydirmaMiktari += miktar;
        camera.position.y -= miktar;

    }

    /**
     * Moves the camera back by the accumulated amount and zeroes it, restoring the layout from
     * EkranAdaptasyonu.
     */
    public void DuseyKaydirmaResetle() {
        sopa.ResetPosition();
        cerceve.PozisyonuResetle();
        camera.position.y += duseyKaydirmaMiktari;
        duseyKaydirmaMiktari = 0;
    }

    /**
     * Every show() runs create() and rebuilds the managers, and create() sets gameState to LOADING
     * again.
     */
    @Override
    public void show() {
        create();
    }

    /**
     * Back while paused or waiting for a touch leaves the game for the menu; classic games save
     * progress if still running, or store the level and clear progress if already lost or won.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (enableInput) {
            if ((paused || touchToContinue) && (keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK)) {
                gameState = Enums.GameState.MENU;
                if (oyunTipi == Enums.OyunTipi.KLASIK) {
                    achi.KayitBolumSonu();
                    if (!(oyun.gameLost || oyun.gameWon)) {
                        continueHelper.SaveProgress();
                    } else {
                        kayitDosyasi.putInteger("ct_currentLevel", bolumNo);
                        kayitDosyasi.flush();
                        continueHelper.ClearProgress();
                    }
                }
                oyun.gameLost = false;
                oyun.gameWon = false;
                if (oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE) {
                    ck.submitScore();
                    achi.KayitBolumSonu();
                }
                if (oyunTipi == Enums.OyunTipi.LEVEL_OF_THE_WEEK) {
                    achi.KayitBolumSonu();
                }
                achi.timePlayedThisSession = 0;
                paused = false;
                touchToContinue = false;
                reklam.Goster();
            }

            // In the menu, back is passed to the active menu.
            if (gameState == Enums.GameState.MENU && (keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK)) {
                aktifMenu.BackButton();
            }
            // The toast manager hears every back press while input is enabled.
            if (keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.BACK) {
                toastManager.BackKeyPressed();
            }
        }
        return false;
    }

    /**
     * Drops the step to 0.00001 seconds; render then raises it back to real time over about 2
     * seconds.
     */
    public void StartBulletTime() {
        bulletTimeModifier = 0.00001f;
    }

    /**
     * Sets the modifier to the current frame time, so render's less-than test fails and the next
     * frame uses the real step.
     */
    public void StopBulletTime() {
        bulletTimeModifier = Gdx.graphics.getDeltaTime() > 0f ? Gdx.graphics.getDeltaTime() : 0.001f;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * A touch while waiting to continue resumes with bullet time; in play or pause it only checks
     * the pause button; in menus it goes to the active menu.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        if (touchToContinue && gameState == Enums.GameState.PAUSED) {
            touchToContinue = false;
            gameState = Enums.GameState.PLAYING;
            StartBulletTime();
        } else if (gameState == Enums.GameState.PLAYING || gameState == Enums.GameState.PAUSED) {
            PauseButonuTiklandi();
        } else if (gameState == Enums.GameState.MENU) {
            if (enableInput)
            aktifMenu.TouchDown((int) X(), (int) Y());

        }
        return false;
    }

    /**
     * Benchmark touches outside the menu are counted and burst 100 units below the touch;
     * otherwise menu taps, pause buttons and launching the ball are handled on release.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {

        if (oyunTipi == Enums.OyunTipi.BENCHMARK && gameState != Enums.GameState.MENU) {
            benchmarkManager.Touch(1);
            TuglaPatlamasiBaslat(X(), Y() - 100, Enums.PatlamaTipi.KUCUK);
        } else {
            // The wallpaper adds a burst on every release and still falls through to the checks
            // below.
            if (oyunTipi == Enums.OyunTipi.WALLPAPER)
                TuglaPatlamasiBaslat(X(), Y() - 100, Enums.PatlamaTipi.KUCUK);

            if (gameState == Enums.GameState.MENU && enableInput) {
                aktifMenu.TouchUp((int) X(), (int) Y());

            } else if (gameState == Enums.GameState.PAUSED && !touchToContinue) {
                // Pause and end-screen buttons react on release, unless the game is waiting for a
                // touch to continue.
                UIButonuTiklandiMi();
            } else if (!topHareketli && !gecis.gecisYasaniyor) {
                // The ball launches only from a release below the frame top, so releasing the
                // pause button does not launch it.
                if (Y() < cTop) oyun.TakeOff();
            }
        }
        return false;
    }

    /**
     * Drags matter only in menus and only while input is enabled.
     */
    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        if (gameState == Enums.GameState.MENU) {
            if (enableInput)
            aktifMenu.TouchDrag((int) X(), (int) Y());
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * The whole string must match, so "abc12" passes while "ab c" and the empty string fail.
     */
    public boolean AlfaNumerikMi(String s) {
        return s.matches("[A-Za-z0-9]+");
    }

    /**
     * Pool pattern shared by the start methods below: reuse the first inactive animation,
     * otherwise append a new one, so the pool grows to peak demand and does not shrink.
     */
    public void TuglaKirilmaAnimasyonuBaslat(Nesne tugla, int tip, float forceX, float forceY) {
        for (TuglaKirilmaAnimasyonu p : tuglaKirilmaAnimasyonlari) {
            if (!p.aktif) {
                p.KirilmaAnimasyonuBaslat(tugla, tip, forceX, forceY);
                return;
            }
        }

        TuglaKirilmaAnimasyonu animasyon = new TuglaKirilmaAnimasyonu(this);
        tuglaKirilmaAnimasyonlari.add(animasyon);
        animasyon.KirilmaAnimasyonuBaslat(tugla, tip, forceX, forceY);
    }

    /**
     * Same pooling as the overload above, but starting from a point and a siddet value instead of
     * a brick.
     */
    public void TuglaKirilmaAnimasyonuBaslat(float x, float y, int tip, float forceX, float forceY, float siddet) {
        for (TuglaKirilmaAnimasyonu p : tuglaKirilmaAnimasyonlari) {
            if (!p.aktif) {
                p.KirilmaAnimasyonuBaslat(x, y, tip, forceX, forceY, siddet);
                return;
            }
        }

        TuglaKirilmaAnimasyonu animasyon = new TuglaKirilmaAnimasyonu(this);
        tuglaKirilmaAnimasyonlari.add(animasyon);
        animasyon.KirilmaAnimasyonuBaslat(x, y, tip, forceX, forceY, siddet);
    }

    /**
     * Deactivates every animation and keeps the objects for reuse.
     */
    public void TuglaKirilmaAnimasyonlariniResetle() {
        for (TuglaKirilmaAnimasyonu a : tuglaKirilmaAnimasyonlari) {
            if (a.aktif) {
                a.aktif = false;
            }

        }
    }


    /**
     * Reuses the first idle explosion or adds one to the list; efektNo, sure and buyuk are passed
     * through to PatlamaBaslat.
     */
    public void PatlamaEfektiBaslat(int x, int y, int efektNo, float sure, boolean buyuk) {
        for (PatlamaEfekti pe : patlamalar) {
            if (!pe.aktif) {
                pe.PatlamaBaslat(efektNo, sure, x, y, buyuk);
                return;
            }
        }

        PatlamaEfekti yeniPatlama = new PatlamaEfekti(this);
        patlamalar.add(yeniPatlama);
        yeniPatlama.PatlamaBaslat(efektNo, sure, x, y, buyuk);
    }

    /**
     * Deactivates all explosion effects without removing them from the pool.
     */
    public void PatlamaEfektleriniResetle() {
        for (PatlamaEfekti pe : patlamalar) {
            if (pe.aktif) {
                pe.aktif = false;
            }

        }
    }

    /**
     * Deactivates all brick bursts without removing them from the pool.
     */
    public void TuglaPatlamalariniResetle() {
        for (TuglaPatlamasi p : tuglaPatlamalari) {
            if (p.aktif) {
                p.aktif = false;
            }

        }
    }

    /**
     * Starts an idle burst from a given scale, alpha and elapsed time, or appends one if all are
     * busy.
     */
    public void TuglaPatlamasiDevamEttir(Enums.PatlamaTipi tip, float x, float y, float scale, float alpha, float timePassed) {
        for (TuglaPatlamasi p : tuglaPatlamalari) {
            if (!p.aktif) {
                p.PatlamaDevamEttir(tip, x, y, scale, alpha, timePassed);
                return;
            }
        }

        TuglaPatlamasi patlama = new TuglaPatlamasi(this);
        tuglaPatlamalari.add(patlama);
        patlama.PatlamaDevamEttir(tip, x, y, scale, alpha, timePassed);
    }

    /**
     * Starts an idle burst from the given brick's data, growing the pool when needed.
     */
    public void TuglaPatlamasiBaslat(Nesne kaynakTugla) {
        for (TuglaPatlamasi p : tuglaPatlamalari) {
            if (!p.aktif) {
                p.PatlamaBaslat(kaynakTugla);
                return;
            }
        }

        TuglaPatlamasi patlama = new TuglaPatlamasi(this);
        tuglaPatlamalari.add(patlama);
        patlama.PatlamaBaslat(kaynakTugla);
    }

    /**
     * Starts an idle burst at a world point; touchUp uses this for benchmark and wallpaper taps.
     */
    public void TuglaPatlamasiBaslat(float x, float y, Enums.PatlamaTipi patlamaTipi) {
        for (TuglaPatlamasi p : tuglaPatlamalari) {
            if (!p.aktif) {
                p.PatlamaBaslat(x, y, patlamaTipi);
                return;
            }
        }

        TuglaPatlamasi patlama = new TuglaPatlamasi(this);
        tuglaPatlamalari.add(patlama);
        patlama.PatlamaBaslat(x, y, patlamaTipi);
    }


    /**
     * Sends the score as the single element of a string array.
     */
    public void FacebookSkorGonder(int skor) {
        // Any exception from the request is caught and ignored, so a failed send never interrupts
        // the game.
        try {
            String[] gonderilecekler = new String[1];
            gonderilecekler[0] = Integer.toString(skor);
            facebookRequest.IstekGonder(gonderilecekler);
        } catch (Exception e) {
        }

    }
}
