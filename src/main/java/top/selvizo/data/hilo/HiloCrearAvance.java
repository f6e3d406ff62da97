/*
 * Sends one ObjAvance to the web service and, when the service accepts it, saves it locally
 * through MAvance. doInBackground builds the Retrofit service, then mEnviar turns the fields into
 * JSON, Base64-encodes it with Modelo and runs the call synchronously on the worker thread.
 */
package top.selvizo.data.hilo;

import android.content.Context;
import android.os.AsyncTask;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.ui.Modelo;

public class HiloCrearAvance extends AsyncTask<Void, Integer, Boolean> {
    private IAplicacionWS service;
    private final Context context;
    private final ObjAvance oObjeto;
    /**
     * Outcome text: "Exito" when the server returns estado 1 and the local save returns a positive
     * count, "Error local" when that count is 0 or less, otherwise the server message or the
     * exception message.
     */
    private String sMensaje = "";

    public HiloCrearAvance(Context context, ObjAvance oObjeto) {
        this.context = context;
        this.oObjeto = oObjeto;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = true;
        try {
            service = RetrofitInstancia.getRetrofitInstance(context).create(IAplicacionWS.class);
            mEnviar();
        } catch (Exception ex) {
            // Only errors from building the service or from mEnviar outside its own try reach
            // here; a server rejection still returns true.
            bEstado = false;
            sMensaje = ex.getMessage();
        }
        return bEstado;
    }

    private void mEnviar() {
        String sJson   = mJSon(oObjeto);
        String sBase64 = new Modelo(context).mBase64(sJson);
        Call<ObjWSRespuesta> call = service.getWSCrearAvance(sBase64);
        try {
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);
            ObjWSRespuesta body = call.execute().body();
            if (body != null) {
                if (body.getiEstado() == 1) {
                    sMensaje =  MAvance.getInstance(context).mGuardar(this.oObjeto) > 0 ? "Exito" : "Error local";
                } else {
                    sMensaje = body.getsMensaje();
                }
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
    }

    private String mJSon(ObjAvance oObjeto) {
        // Built by concatenation with the three ids unquoted, e.g. iUsu 5, iPer 2, iPCo 9 gives
        // {"iUsu":5, "iPer":2, "iPCo":9, "sVerApp":"..."} with the version from resources.
        return "{\"iUsu\":" + oObjeto.iUsu + ", " +
                "\"iPer\":" + oObjeto.iPer + ", " +
                "\"iPCo\":" + oObjeto.iPCo + ", " +
                "\"sVerApp\":\"" + context.getResources().getString(R.string.app_version) + "\"}";
    }
}
