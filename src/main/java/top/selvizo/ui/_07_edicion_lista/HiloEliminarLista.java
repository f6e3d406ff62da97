/*
 * Deactivates a list on the web service and then marks the content and all its details inactive in
 * the local database. doInBackground builds the Retrofit service and calls mEnviar. mEnviar
 * serializes the content with mJSon, encodes it with mBase64 and runs the delete call
 * synchronously. The local rows are rewritten only when the reply state is positive, and they are
 * kept with iActivo set to 0 rather than removed. onPostExecute shows either the update message
 * and readjusts the activity, or the collected sMensaje.
 */
package top.selvizo.ui._07_edicion_lista;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.ui.objeto.ObjContenidoActivo;

public class HiloEliminarLista extends AsyncTask<Void, Integer, Boolean> {

    private final EdicionLista activity;
    private final ObjContenidoActivo oContenidoActivo;
    /**
     * Error text shown by onPostExecute when the task returns false; mBase64 appends to it.
     */
    private String sMensaje = "";
    private IAplicacionWS service;

    public HiloEliminarLista(EdicionLista activity, ObjContenidoActivo oContenidoActivo) {
        this.activity = activity;
        this.oContenidoActivo = oContenidoActivo;
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        boolean bResultado = false;

        try {
            this.service = RetrofitInstancia.getRetrofitInstance(this.activity).create(IAplicacionWS.class);
            bResultado = mEnviar();
        } catch (Exception ex) {
            this.sMensaje = ex.getMessage();
        }

        return bResultado;
    }

    private boolean mEnviar() {
        boolean bResultado = false;
        // mJSon runs before iActivo is set to 0, so the content iActivo in the JSON is the value
        // it had before deletion.
        String sJSonCadena = mJSon(this.oContenidoActivo);
        String sBase64 = mBase64(sJSonCadena);
        Call<ObjWSRespuesta> callUsuarioContenido;
        callUsuarioContenido = this.service.getWSEliminarUsuarioContenido(sBase64);

        try {
            publishProgress(10, 0);
            // This blocking call is allowed only because it runs on the background thread. A null
            // body leaves the result false and the local data untouched.
            ObjWSRespuesta oObjWSRespuesta = callUsuarioContenido.execute().body();

            if (oObjWSRespuesta != null) {

                if (oObjWSRespuesta.getiEstado() > 0) {
                    bResultado = true;
                    // The local deactivation happens only after the service accepts the request.
                    this.oContenidoActivo.oContenido.iActivo = 0;
                    MContenido.getInstance(this.activity).mGuardar(this.oContenidoActivo.oContenido);
                    // Every detail is renumbered and deactivated here, including those left out of
                    // the JSON because their iPCD was not positive.
                    for (int iDetalle = 0; iDetalle < this.oContenidoActivo.lstDetalles.size(); iDetalle++) {
                        ObjDetalle oObjDetalle = this.oContenidoActivo.lstDetalles.get(iDetalle);
                        oObjDetalle.iPCo = this.oContenidoActivo.oContenido.iId;
                        oObjDetalle.iPCD = iDetalle + 1;
                        oObjDetalle.iActivo = 0;
                        MDetalle.getInstance(this.activity).mGuardar(oObjDetalle);
                    }
                    bResultado = true;
                } else {
                    this.sMensaje = oObjWSRespuesta.getsMensaje();
                }
            }

        } catch (Exception ex) {
            bResultado = false;
            this.sMensaje = ex.getMessage();
        }

        return bResultado;
    }

    public String mBase64(String sTexto) {
        String sResultado = null;
        try {
            // Line breaks added by Base64.DEFAULT are stripped; on failure the method returns null
            // and appends a note to sMensaje.
            sResultado = android.util.Base64.encodeToString(sTexto.getBytes(), Base64.DEFAULT);
            sResultado = sResultado.replace("\n", "");
        } catch (Exception ex) {
            this.sMensaje += "\n mBase64:" + ex.getMessage();
        }
        return sResultado;
    }

    // Escapa el texto para incluirlo dentro de una cadena JSON
    private String mEscapar(String sTexto) {
        if (sTexto == null) {
            return "";
        }
        // Replacing the backslash first prevents the escapes added afterwards from being escaped
        // again.
        return sTexto.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    private String mJSon(ObjContenidoActivo oObjContenidoActivo) {
        String sResultado = "{";
        sResultado += "\"iUsu\":" + oObjContenidoActivo.oContenido.iUsu;
        sResultado += ", \"iPer\":" + oObjContenidoActivo.oContenido.iPer;

        sResultado += ", \"iPCo\":" + oObjContenidoActivo.oContenido.iId;
        sResultado += ", \"iActivo\":" + oObjContenidoActivo.oContenido.iActivo;

        sResultado += ", \"sNombre\":\"" + mEscapar(oObjContenidoActivo.oContenido.sNombre) + "\"";
        sResultado += ", \"sDescripcion\":\"" + mEscapar(oObjContenidoActivo.oContenido.sDescripcion) + "\"";

        sResultado += ", \"iApl\":" + this.activity.getResources().getString(R.string.id_app);
        sResultado += ", \"sVerApp\":\"" + this.activity.getResources().getString(R.string.app_version) + "\"";

        sResultado += ", \"lstDetalle\":[";

        for (int iDetalle = 0; iDetalle < oObjContenidoActivo.lstDetalles.size(); iDetalle++) {

            // Only details with a positive iPCD are sent. Because the first row sent may not be
            // index 0, the comma depends on whether the text still ends with "[". With iPCD values
            // 0, 4 and 5, index 1 opens with "{" and index 2 opens with ", {".
            if (oObjContenidoActivo.lstDetalles.get(iDetalle).iPCD > 0) {
                if (!sResultado.endsWith("[")) {
                    sResultado += ", {";
                } else {
                    sResultado += "{";
                }

                // The iPCD sent is the list position plus one, not the stored iPCD; in the example
                // above, the rows go out as 2 and 3.
                sResultado += "\"iPCD\":" + (iDetalle + 1);
                sResultado += ", \"iPCo\":" + oObjContenidoActivo.lstDetalles.get(iDetalle).iPCo;
                sResultado += ", \"iTCD\":31";
                sResultado += ", \"iTDD\":9";
                sResultado += ", \"iComplemento1\":" + oObjContenidoActivo.lstDetalles.get(iDetalle).iComplemento1;
                // Detail rows are always sent with iActivo set to 0.
                sResultado += ", \"iActivo\":0";

                sResultado += "}";
            }
        }

        sResultado += "]";

        return sResultado + "}";
    }

    protected void onPostExecute(Boolean result) {
        if (result) {
            this.activity.mMensaje(this.activity.getResources().getString(R.string.actualizar_exito));
            this.activity.mAjustes();
        } else {
            this.activity.mMensaje(this.sMensaje);
        }
    }


}
