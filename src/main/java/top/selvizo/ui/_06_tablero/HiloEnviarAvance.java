/*
 * Uploads one progress record to the web service on a background thread. When the server accepts
 * it, the task stores the record locally and triggers an achievement check. doInBackground builds
 * the Retrofit service and returns the outcome of mEnviar. mEnviar encodes a hand-built JSON
 * string through Modelo, runs the call synchronously and saves the record via MAvance on state 1.
 * onPostExecute acts only on a true result.
 */
package top.selvizo.ui._06_tablero;

import android.content.Context;
import android.os.AsyncTask;

import retrofit2.Call;
import retrofit2.Response;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.LogroActivo;

public class HiloEnviarAvance extends AsyncTask<Void, Integer, Boolean> {

    private String sMensaje;
    private IAplicacionWS service;
    private final Context context;
    private final ObjAvance oObjeto;

    public HiloEnviarAvance(Context context, ObjAvance oObjeto) {
        this.sMensaje = "";
        this.context = context;
        this.oObjeto = oObjeto;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            service = RetrofitInstancia.getRetrofitInstance(context).create(IAplicacionWS.class);
            // The result of mEnviar becomes the task result. An exception while creating the
            // client returns false instead.
            return mEnviar();
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
        return false;
    }

    private boolean mEnviar() {

        boolean bExito = false;

        String sJSON = mJSon(oObjeto);
        // Encoding goes through Modelo here, not through a method of this class.
        sJSON = new Modelo(context).mBase64(sJSON);

        Call<ObjWSRespuesta> call = service.getWSActualizarAvance(sJSON);

        try {

            sMensaje = "Sincronizando...";
            publishProgress(10, 0);

            Response<ObjWSRespuesta> response = call.execute();
            ObjWSRespuesta a_obj = response.body();

            // A null body, as with an HTTP error status, leaves bExito false and sets no message.
            if (a_obj != null) {
                if (a_obj.getiEstado() == 1) {
                    // mGuardar returns a long, and only a positive value counts as a local
                    // success. For example, 5 gives "Exito", while 0 or -1 gives "Error local".
                    // bExito is true in both cases because the server already accepted the record.
                    long exito = MAvance.getInstance(context).mGuardar(oObjeto);
                    sMensaje = exito > 0 ? "Exito" : "Error local";
                    bExito = true;
                } else {
                    sMensaje = a_obj.getsMensaje();
                }

            }

        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
        return bExito;
    }

    /**
     * Keys follow a different order than in the account JSON. Every value is an integer except the
     * quoted sVerApp.
     */
    private String mJSon(ObjAvance oObjeto) {
        return "{\"iUsu\":" + oObjeto.iUsu +
                ", \"iPer\":" + oObjeto.iPer +
                ", \"iPCo\":" + oObjeto.iPCo +
                ", \"iFondo\":" + oObjeto.iFondo +
                ", \"iMarco\":" + oObjeto.iMarco +
                ", \"iBase\":" + oObjeto.iBase +
                ", \"iSombra\":" + oObjeto.iSombra +
                ", \"iImagen\":" + oObjeto.iImagen +
                ", \"iNombre\":" + oObjeto.iNombre +
                ", \"iDescripcion\":" + oObjeto.iDescripcion +
                ", \"iCaracteristica\":" + oObjeto.iCaracteristica +
                ", \"iAudio\":" + oObjeto.iAudio +
                ", \"iAnimacion\":" + oObjeto.iAnimacion +
                ", \"iVideo\":" + oObjeto.iVideo +
                ", \"iMiniJuego\":" + oObjeto.iMiniJuego +
                ", \"iCompleto\":" + oObjeto.iCompleto +
                ", \"sVerApp\":\"" + context.getResources().getString(R.string.app_version) + "\"}";
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // The achievement check runs on the UI thread and only after the server accepted the
        // progress.
        if (aBoolean) {
            LogroActivo.getInstance(context).mValidarLogroEncontrar();
        }
    }
}
