package top.selvizo.ui.publicidad;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import top.selvizo.activity.R;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.ObjConstante;

/**
 * Publicidad AdMob de la aplicacion: un anuncio de pantalla completa cada FRECUENCIA acciones y el
 * anuncio bonificado del tablero. Solo hay anuncios si el alcance de la app (ObjApp.iTPA) incluye
 * AdMob (ObjConstante.PUB_ALCANCE_ADMOB .. PUB_ALCANCE_ADMOB_PERFIL_TODO).
 */
public class ObjAnuncio {
    /** Cada cuantas llamadas a mMuestraPublicidad se muestra un anuncio. */
    private static final int FRECUENCIA = 5;
    private static ObjAnuncio instance;
    private final Context context;
    private InterstitialAd oIntersticial;
    private RewardedAd oBonificado;
    private int iContador;

    private ObjAnuncio(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ObjAnuncio getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ObjAnuncio(context);
        return instance;
    }

    private boolean isAdMob() {
        int iTPA = SPreferencesApp.getInstance(context).getObjApp().iTPA;
        return iTPA >= ObjConstante.PUB_ALCANCE_ADMOB && iTPA <= ObjConstante.PUB_ALCANCE_ADMOB_PERFIL_TODO;
    }

    /**
     * Cuenta una accion del usuario; a la FRECUENCIA-esima muestra el anuncio de pantalla completa si
     * ya esta cargado y pide el siguiente.
     */
    public void mMuestraPublicidad(Activity activity) {
        if (!isAdMob()) return;
        iContador++;
        if (iContador % FRECUENCIA == 0 && oIntersticial != null) {
            oIntersticial.show(activity);
            oIntersticial = null;
        }
        if (oIntersticial == null)
            oIntersticial = InterstitialAd.load(activity, context.getString(R.string.admob_pub_inster));
    }

    /** Prepara el anuncio bonificado al abrir el tablero (si aun no hay uno). */
    public void mConfiguraAdMobBonificado(Activity activity) {
        if (oBonificado == null) mCargarAdMobBonificado(activity);
    }

    /** Pide un anuncio bonificado nuevo (despues de usar el anterior). */
    public void mCargarAdMobBonificado(Activity activity) {
        oBonificado = isAdMob() ? RewardedAd.load(activity, context.getString(R.string.admob_pub_bonifi)) : null;
    }

    public boolean isBonificadoCargado() {
        return oBonificado != null;
    }

    public RewardedAd getRewardedAd() {
        return oBonificado;
    }
}
