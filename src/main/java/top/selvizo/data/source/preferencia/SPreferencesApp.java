package top.selvizo.data.source.preferencia;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.obj.ObjApp;
import top.selvizo.data.modelo.obj.ObjJuego;
import top.selvizo.data.modelo.obj.ObjTutorial;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;

/**
 * Preferencias de la aplicacion. Los objetos se guardan como JSON (Gson); mientras no se ha guardado
 * nada, cada getObjX regresa un objeto nuevo con sus valores iniciales, nunca null.
 */
public class SPreferencesApp {
    private static final String PREFERENCIAS = "selvizo_preferencias";
    private static final String ID_APP = "idApp", APP = "oApp", APP_ACTUALIZADO = "sAppActualizado";
    private static final String AJUSTE = "oAjuste", VERSION_BD = "sVersionBD", PERFIL = "oPerfil";
    private static final String USUARIO = "oUsuario", USUARIO_ACTUALIZADO = "sUsuarioActualizado";
    private static final String TUTORIAL = "oTutorial", JUEGO = "oJuego", IMAGEN = "oImagen";
    private static final String IMAGEN_BASE64 = "b64_", ALTO = "iImagenAlto", ANCHO = "iImagenAncho";
    /** Tamano de letra de la primera vez. */
    private static final int TAM_LETRA = 16;

    private static SPreferencesApp instance;
    private final Context context;
    private final SharedPreferences sPre;
    private final Gson gson = new Gson();

    private SPreferencesApp(Context context) {
        this.context = context.getApplicationContext();
        sPre = this.context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    /**
     * Una instancia por aplicacion (se crea de nuevo si cambia el contexto de la aplicacion).
     */
    public static synchronized SPreferencesApp getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new SPreferencesApp(context);
        return instance;
    }

    private <T> T mLeer(String sClave, Class<T> clase) {
        return gson.fromJson(sPre.getString(sClave, "{}"), clase);
    }

    private void mGuardar(String sClave, Object oObjeto) {
        sPre.edit().putString(sClave, gson.toJson(oObjeto)).apply();
    }

    /**
     * Id de la aplicacion (R.string.id_app); es el iId de getObjApp mientras el servidor no envia la app.
     */
    public void setIdApp(String sIdApp) {
        sPre.edit().putString(ID_APP, sIdApp).apply();
    }

    public ObjApp getObjApp() {
        if (sPre.contains(APP)) return mLeer(APP, ObjApp.class);
        ObjApp oApp = new ObjApp();
        oApp.iId = Integer.parseInt(sPre.getString(ID_APP, "0"));
        return oApp;
    }

    /**
     * Guarda la app y la fecha (AAAAMMDD) en que se actualizo.
     */
    public void setObjApp(ObjApp oApp, String sFecha) {
        mGuardar(APP, oApp);
        sPre.edit().putString(APP_ACTUALIZADO, sFecha).apply();
    }

    /** Fecha AAAAMMDD de la ultima actualizacion de la app; "" si nunca. */
    public String getAppActualizado() {
        return sPre.getString(APP_ACTUALIZADO, "");
    }

    public ObjAjuste getObjAjuste() {
        if (sPre.contains(AJUSTE)) return mLeer(AJUSTE, ObjAjuste.class);
        ObjAjuste oAjuste = new ObjAjuste();
        oAjuste.iTamLetra = TAM_LETRA;
        return oAjuste;
    }

    public void setObjAjuste(ObjAjuste oAjuste) {
        mGuardar(AJUSTE, oAjuste);
    }

    public String getVersionBD() {
        return sPre.getString(VERSION_BD, "");
    }

    public void setVersioBD(String sVersion) {
        sPre.edit().putString(VERSION_BD, sVersion).apply();
    }

    /** Perfil elegido. */
    public ObjPerfil getObjPerfil() {
        return mLeer(PERFIL, ObjPerfil.class);
    }

    public void setObjPerfil(ObjPerfil oPerfil) {
        mGuardar(PERFIL, oPerfil);
    }

    /** Usuario de la sesion; iId 0 mientras no se ha registrado. */
    public ObjUsuario getObjUsuario() {
        return mLeer(USUARIO, ObjUsuario.class);
    }

    public void setObjUsuario(ObjUsuario oUsuario) {
        mGuardar(USUARIO, oUsuario);
    }

    /**
     * Guarda el usuario y la fecha (AAAAMMDD) en que se sincronizo.
     */
    public void setObjUsuario(ObjUsuario oUsuario, String sFecha) {
        mGuardar(USUARIO, oUsuario);
        sPre.edit().putString(USUARIO_ACTUALIZADO, sFecha).apply();
    }

    /** Banderas del tutorial; la primera vez todas estan activas. */
    public ObjTutorial getObjTutorial() {
        if (sPre.contains(TUTORIAL)) return mLeer(TUTORIAL, ObjTutorial.class);
        ObjTutorial oTutorial = new ObjTutorial();
        mAsignarTutorial(oTutorial, true);
        return oTutorial;
    }

    public void setObjTutorial(ObjTutorial oTutorial) {
        mGuardar(TUTORIAL, oTutorial);
    }

    /**
     * Activa (true) o desactiva (false) el tutorial de todas las pantallas.
     */
    public void mActualizarTutorial(boolean bActivo) {
        ObjTutorial oTutorial = getObjTutorial();
        mAsignarTutorial(oTutorial, bActivo);
        setObjTutorial(oTutorial);
    }

    private void mAsignarTutorial(ObjTutorial oTutorial, boolean bActivo) {
        oTutorial.bContenido = bActivo;
        oTutorial.bDetalle = bActivo;
        oTutorial.bEdicion = bActivo;
    }

    /** Partida en curso del tablero. */
    public ObjJuego getObjJuego() {
        return mLeer(JUEGO, ObjJuego.class);
    }

    public void setObjJuego(ObjJuego oJuego) {
        mGuardar(JUEGO, oJuego);
    }

    /** Imagen elegida para un detalle (iId = iPCD del detalle). */
    public ObjImagen getObjImagen() {
        return mLeer(IMAGEN, ObjImagen.class);
    }

    /**
     * Imagen guardada en Base64 para la URL; "" si no se ha guardado.
     */
    public String getImagenBase64(String sUrl) {
        return sPre.getString(IMAGEN_BASE64 + sUrl, "");
    }

    public void setImagenBase64(String sUrl, String sBase64) {
        sPre.edit().putString(IMAGEN_BASE64 + sUrl, sBase64).apply();
    }

    /**
     * Medidas de la vista de la imagen del rompecabezas: primero el alto, luego el ancho.
     */
    public void setDimencionesImagen(int iAlto, int iAncho) {
        sPre.edit().putInt(ALTO, iAlto).putInt(ANCHO, iAncho).apply();
    }

    public int getDimencionesImagenHeight() {
        return sPre.getInt(ALTO, 0);
    }

    public int getDimencionesImagenWidth() {
        return sPre.getInt(ANCHO, 0);
    }
}
