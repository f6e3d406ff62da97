/*
 * Background update run by Actualizar. onPreExecute shows the bar. doInBackground clears the local
 * log on a new day, Base64-encodes the app id, and fetches app data and then profile data through
 * Retrofit, replacing local tables. Each publishProgress pair, together with the current sMensaje,
 * is shown by Actualizar.mMostrarAvance on the UI thread. onPostExecute hides the bar, logs
 * sMensaje on failure and always hands control to Actualizar.mAjustes.
 */
package top.selvizo.ui._02_actualizar;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.ws.ObjWSAplicacion;
import top.selvizo.data.modelo.ws.ObjWSPerfil;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MLogro;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.data.source.preferencia.SPreferencesApp;

public class HiloActualizar  extends AsyncTask<Void, Integer, Boolean> {
    private final Actualizar activity;
    private IAplicacionWS service;
    private final SPreferencesApp sPre;
    private final MLog mLog;
    private final MPerfil mPerfil;
    private final MPublicidad mPublicidad;
    private final MImagen mImagen;
    private final MLogro mLogro;
    /**
     * sMensaje is written on the background thread and read by the UI callbacks, holding the
     * latest status text or exception message. sApl is set in doInBackground before either web
     * call.
     */
    private String sMensaje = "", sApl;

    private final String sVerApp;

    /**
     * mLog is assigned before mBase64 is called at the end, because mBase64 uses mLog in its catch
     * block.
     */
    public HiloActualizar(Actualizar activity) {
        // Constructor
        this.activity = activity;
        sPre = SPreferencesApp.getInstance(activity);
        mLog = MLog.getInstance(activity);
        mPerfil = MPerfil.getInstance(activity);
        mPublicidad = MPublicidad.getInstance(activity);
        mImagen = MImagen.getInstance(activity);

        mLogro = MLogro.getInstance(activity);

        // Para identificar la versión de la app
        sVerApp = mBase64(activity.getResources().getString(R.string.app_version));
    }

    @Override
    protected void onPreExecute() {
        activity.mMostrarBarraProgreso(true);
    }

    @Override
    protected Boolean doInBackground(Void... parametros) {
        boolean bExito;
        // mActualizarApp catches every Exception itself, but mActualizarPerfiles catches only
        // IOException. Runtime errors from the profile step therefore reach this catch and make
        // the result false.
        try {
            // Obtener la fecha actual
            String sFecha = mFechaActual();
            // Si la fecha de actualización es distinta, se borra el log
            if (!sPre.getAppActualizado().equals(sFecha)) {
                // sPre.setObjApp below is handed today's date, so the comparison changes only when
                // the date differs from the stored update date.
                mLog.mEliminarTodo();
            }
            // Lee el identificador de la aplicación y lo convierte en Base64
            sApl = mBase64(sPre.getObjApp().iId);
            // Busca servicio de Aplicación
            service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            // Obtiene la información de la App
            mActualizarApp();
            // Actualiza perfiles, publicacón e imágenes
            mActualizarPerfiles();
            // Exito
            bExito = true;
        } catch (Exception e) {
            sMensaje = e.getMessage();
            bExito = false;
        }
        return bExito;
    }

    private void mActualizarApp() {
        // Call.execute blocks until the response arrives, which is acceptable here because this
        // runs off the main thread.
        Call<ObjWSAplicacion> callback = service.getWSAplicacion(sApl, sVerApp);
        try {
            ObjWSAplicacion objWS = callback.execute().body();
            sMensaje = activity.getResources().getString(R.string.actualizando);
            // Progress in this step goes (5,0) after the response, (10,0) after saving the app,
            // (10,5) before the images and (16,0) at the end. A null body skips everything after
            // (5,0).
            publishProgress(5, 0);
            if (objWS !=  null) {
                // get(0) throws on an empty list. The catch below turns that into the message text
                // and skips the rest of this step.
                if (objWS.getLstAplicaciones().get(0) != null) {
                    sPre.setObjApp(objWS.getLstAplicaciones().get(0), mFechaActual());
                    sMensaje = activity.getResources().getString(R.string.sincronizando_aplicacion);
                    publishProgress(10, 0);

                    // Guarda Logros
                    mLogro.mEliminarTodo();
                    mLogro.mGuardar(objWS.getLstLogros());

                    // Elimina y guarda imágenes
                    publishProgress(10, 5);
                    // Images are cleared only here. The profile step later adds its images without
                    // deleting, so it must run after this one or the app images would survive and
                    // the profile ones would be wiped.
                    mImagen.mEliminarTodo();
                    mImagen.mGuardar(objWS.getLstImagenes());
                    publishProgress(16, 0);
                }
            }
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }
    }

    private void mActualizarPerfiles() {
        Call<ObjWSPerfil> callback = service.getWSPerfil(sApl, sVerApp);
        try {
            ObjWSPerfil objWS = callback.execute().body();
            if (objWS != null) {
                // Profiles, ads and profile images are replaced only when the server returns at
                // least one profile. Progress goes (20,0), (20,5), (27,0).
                if (!objWS.getLstPerfiles().isEmpty()) {
                    mPerfil.mEliminarTodo();
                    mPerfil.mGuardar(objWS.getLstPerfiles());
                    sMensaje = activity.getResources().getString(R.string.perfiles);
                    publishProgress(20, 0);
                    mPublicidad.mEliminarTodo();
                    mPublicidad.mGuardar(objWS.getLstPublicidades());
                    sMensaje = activity.getResources().getString(R.string.publicidad);
                    publishProgress(20, 5);
                    mImagen.mGuardar(objWS.getLstImagenes());
                    sMensaje = activity.getResources().getString(R.string.imagenes);
                    publishProgress(27, 0);
                }
            }
            // 30 is published even when the body is null or the profile list is empty, so the bar
            // still reaches its maximum unless an IOException occurred.
            publishProgress(30, 0);
        } catch (IOException e) {
            sMensaje = e.getMessage();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... valor) {
        // Runs on the UI thread and pairs the published values with whatever sMensaje holds at
        // that moment.
        activity.mMostrarAvance(valor, sMensaje);
    }

    @Override
    protected void onPostExecute(Boolean resultado) {
        // On failure the message is only logged. mAjustes is called in every case, so the app
        // moves on either way.
        activity.mMostrarBarraProgreso(false);
        if (!resultado) {
            mLog.mLog(this.getClass().getSimpleName(), sMensaje);
        }
        // Termina la actualización y continúa
        activity.mAjustes();
    }

    /**
     * Builds today's date as AAAAMMDD with zero padding. For example, a month index of 2 becomes
     * "3" then "03", and day 7 becomes "07".
     */
    public String mFechaActual() {
        // Obtiene la fecha del sistema
        Calendar calendario = Calendar.getInstance();
        // Obtiene el año del sistema AAAA
        String sAAAA = String.valueOf(calendario.get(Calendar.YEAR));
        // Obtiene el mes del sistema M
        String sM = String.valueOf(calendario.get(Calendar.MONTH) + 1);
        // Verifica si debe añadir el "0" en Mes
        if (sM.length() == 1) sM = "0" + sM;
        // Obtiene el día del sistema D
        String sD = String.valueOf(calendario.get(Calendar.DAY_OF_MONTH));
        // Verifica si debe añadir el "0" en Día
        if (sD.length() == 1) sD = "0" + sD;
        // Fecha en formato AAAAMMDD
        return sAAAA + sM + sD;
    }

    public String mBase64(int iId) {
        // The int is turned into its decimal text first, so id 12 is encoded as the characters
        // "12".
        return mBase64(String.valueOf(iId));
    }

    public String mBase64(String sId) {
        String sBase64 = null;
        try {
            // Base64.DEFAULT inserts line breaks, including a trailing newline, and removing them
            // leaves a single-line value for the web calls. If encoding throws, for example on a
            // null sId, the error is logged and null is returned.
            sBase64 = Base64.encodeToString(sId.getBytes(), Base64.DEFAULT);
            // Limpiar caracteres extraños que se generan, solo el \n
            sBase64 = sBase64.replace("\n", "");
        } catch (Exception e) {
            mLog.mLogExcepcion(this.getClass().getSimpleName(), "mBase64: " + sId + " = " + e.getMessage());
        }
        return sBase64;
    }
}
