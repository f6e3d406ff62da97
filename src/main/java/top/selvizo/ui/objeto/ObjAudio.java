package top.selvizo.ui.objeto;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import top.selvizo.activity.R;
import top.selvizo.ui.ObjConstante;

/**
 * Sonidos de la aplicacion: musica de fondo y efectos (si iSonido > 0), lectura en voz alta con
 * TextToSpeech (salvo iAudio = ObjConstante.AUDIO_NUNCA) y un audio externo (URL) a la vez.
 */
public class ObjAudio {
    private static ObjAudio instance;
    private final Context context;
    private int iAudio, iSonido;
    private MediaPlayer mpFondo, mpExterno;
    private boolean bExterno;
    private TextToSpeech tts;
    private boolean bVozLista;
    /** Texto pedido antes de que la voz estuviera lista. */
    private String sPendiente;

    private ObjAudio(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Instancia unica con los ajustes de audio (iAudio) y sonido (iSonido) de la cuenta.
     */
    public static synchronized ObjAudio getInstance(Context context, int iAudio, int iSonido) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ObjAudio(context);
        instance.iAudio = iAudio;
        instance.iSonido = iSonido;
        return instance;
    }

    /** Efecto de sonido corto; el reproductor se libera al terminar. */
    private void mEfecto(int iRes) {
        if (iSonido <= 0) return;
        MediaPlayer mp = MediaPlayer.create(context, iRes);
        if (mp == null) return;
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    public void mReproduceClic() {
        mEfecto(R.raw.clic);
    }

    public void mReproduceError() {
        mEfecto(R.raw.error);
    }

    public void mReproduceCarta() {
        mEfecto(R.raw.carta);
    }

    public void mReproduceArrastre() {
        mEfecto(R.raw.pulsar);
    }

    public void mReproduceVictoria() {
        mEfecto(R.raw.victoria);
    }

    public void mReproduceDerrota() {
        mEfecto(R.raw.derrota);
    }

    /** Musica de fondo en ciclo, si el sonido esta activo y no se esta tocando ya. */
    public void mReproduceFondo() {
        if (iSonido <= 0 || isPlaying()) return;
        if (mpFondo == null) {
            mpFondo = MediaPlayer.create(context, R.raw.fondo);
            if (mpFondo == null) return;
            mpFondo.setLooping(true);
        }
        mpFondo.start();
    }

    /** Detiene la musica de fondo. */
    public void mDetenerSonido() {
        if (mpFondo != null) {
            mpFondo.release();
            mpFondo = null;
        }
    }

    public boolean isPlaying() {
        return mpFondo != null && mpFondo.isPlaying();
    }

    /**
     * Lee el texto en voz alta (interrumpe la lectura anterior). La voz se prepara la primera vez.
     */
    public void mReproducirTexto(String sTexto) {
        if (iAudio == ObjConstante.AUDIO_NUNCA) return;
        if (bVozLista) {
            tts.speak(sTexto, TextToSpeech.QUEUE_FLUSH, null, "selvizo");
        } else {
            sPendiente = sTexto;
            if (tts == null) tts = new TextToSpeech(context, iEstado -> {
                bVozLista = iEstado == TextToSpeech.SUCCESS;
                if (bVozLista) {
                    tts.setLanguage(new Locale("es"));
                    if (sPendiente != null) tts.speak(sPendiente, TextToSpeech.QUEUE_FLUSH, null, "selvizo");
                }
                sPendiente = null;
            });
        }
    }

    /** Calla la lectura en voz alta. */
    public void mDetenerAudio() {
        sPendiente = null;
        if (bVozLista) tts.stop();
    }

    /** Prepara el audio de la URL (reemplaza al anterior); suena con mPlayAudioExterno. */
    public void mCargarAudioExterno(String sUrl) {
        mStopAudioExterno();
        mpExterno = new MediaPlayer();
        mpExterno.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mpExterno.setOnCompletionListener(mp -> mStopAudioExterno());
        try {
            mpExterno.setDataSource(sUrl);
        } catch (Exception e) {
            mStopAudioExterno();
        }
    }

    /** Empieza el audio externo cuando termina de cargar. */
    public void mPlayAudioExterno() {
        if (mpExterno == null) return;
        bExterno = true;
        mpExterno.setOnPreparedListener(MediaPlayer::start);
        mpExterno.prepareAsync();
    }

    public boolean isPlayAudioExterno() {
        return bExterno;
    }

    public void mStopAudioExterno() {
        bExterno = false;
        if (mpExterno != null) {
            mpExterno.release();
            mpExterno = null;
        }
    }
}
