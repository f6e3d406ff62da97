/*
 * Sends the edited list to the web service on a background thread and, once the service accepts
 * it, writes the content and its detail rows to the local database. doInBackground builds the
 * Retrofit service and calls mEnviar. mEnviar serializes the active content to JSON with mJSon,
 * encodes it with mBase64 and runs the call synchronously, saving locally only when the reply
 * state is positive. Failures from any step are kept in sMensaje, which onPostExecute shows on the
 * UI thread; on success it shows the update message and asks the activity to refresh.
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

public class HiloActualizarLista extends AsyncTask<Void, Integer, Boolean> {

    /**
     * Used as the Context for Retrofit, resources and the database singletons, and as the UI
     * target in onPostExecute.
     */
    private final EdicionLista activity;
    private final ObjContenidoActivo oContenidoActivo;
    /**
     * Error text gathered in the background and shown only when the task returns false; it starts
     * as an empty string so mBase64 can append to it.
     */
    private String sMensaje = "";
    private IAplicacionWS service;

    public HiloActualizarLista(EdicionLista activity, ObjContenidoActivo oContenidoActivo) {
        this.activity = activity;
        this.oContenidoActivo = oContenidoActivo;
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        boolean bResultado = false;

        try {
            // Created inside the try, so an exception while building the service skips mEnviar and
            // the task returns false with the exception message.
            this.service = RetrofitInstancia.getRetrofitInstance(this.activity).create(IAplicacionWS.class);
            bResultado = mEnviar();
        } catch (Exception ex) {
            this.sMensaje = ex.getMessage();
        }

        return bResultado;
    }

    private boolean mEnviar() {
        boolean bResultado = false;
        // The JSON is built before any local change, so the service receives the values exactly as
        // edited.
        String sJSonCadena = mJSon(this.oContenidoActivo);
        String sBase64 = mBase64(sJSonCadena);
        Call<ObjWSRespuesta> callUsuarioContenido;
        callUsuarioContenido = this.service.getWSActualizarUsuarioContenidoLista(sBase64);

        try {
            publishProgress(10, 0);
            // execute() blocks, which is acceptable only because this runs in doInBackground. A
            // null body leaves the result false and sMensaje unchanged, possibly still empty.
            ObjWSRespuesta oObjWSRespuesta = callUsuarioContenido.execute().body();

            if (oObjWSRespuesta != null) {
                if (oObjWSRespuesta.getiEstado() > 0) {
                    bResultado = true;
                    MContenido.getInstance(this.activity).mGuardar(this.oContenidoActivo.oContenido);
                    // Each detail is renumbered by its list position, so iPCD runs 1..n in the
                    // current order and matches the numbering that mJSon sent.
                    for (int iDetalle = 0; iDetalle < this.oContenidoActivo.lstDetalles.size(); iDetalle++) {
                        ObjDetalle oObjDetalle = this.oContenidoActivo.lstDetalles.get(iDetalle);
                        oObjDetalle.iPCo = this.oContenidoActivo.oContenido.iId;
                        oObjDetalle.iPCD = iDetalle + 1;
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
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            // Base64.DEFAULT inserts line breaks into long output; removing them keeps the value
            // on a single line for the request. If encoding fails, the method returns null and
            // adds a note to sMensaje.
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
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; for example, a"b becomes a\"b.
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

        sResultado += ", \"iTVi\":" + oObjContenidoActivo.oUsuarioContenido.iTVi;

        sResultado += ", \"iTPe\":" + oObjContenidoActivo.oUsuarioContenido.iTPe;
        sResultado += ", \"iReferencia\":" + oObjContenidoActivo.oUsuarioContenido.iReferencia;
        sResultado += ", \"iActivo\":" + oObjContenidoActivo.oUsuarioContenido.iActivo;

        // The value is written without quotes, so the id_app resource must hold numeric text for
        // the JSON to stay valid.
        sResultado += ", \"iApl\":" + this.activity.getResources().getString(R.string.id_app);
        sResultado += ", \"sVerApp\":\"" + this.activity.getResources().getString(R.string.app_version) + "\"";

        sResultado += ", \"lstDetalle\":[";

        // The comma is written only from the second element on; an empty detail list produces
        // "lstDetalle":[].
        for (int iDetalle = 0; iDetalle < oObjContenidoActivo.lstDetalles.size(); iDetalle++) {
            if (iDetalle != 0) {
                sResultado += ", {";
            } else {
                sResultado += "{";
            }

            sResultado += "\"iPCD\":" + (iDetalle + 1);
            sResultado += ", \"iPCo\":" + oObjContenidoActivo.lstDetalles.get(iDetalle).iPCo;
            // iTCD and iTDD are sent as fixed values for every row rather than read from the
            // detail.
            sResultado += ", \"iTCD\":31";
            sResultado += ", \"iTDD\":9";
            sResultado += ", \"iComplemento1\":" + oObjContenidoActivo.lstDetalles.get(iDetalle).iComplemento1;
            sResultado += ", \"iActivo\":" + oObjContenidoActivo.lstDetalles.get(iDetalle).iActivo;

            sResultado += "}";
        }

        sResultado += "]";

        return sResultado + "}";
    }

    protected void onPostExecute(Boolean result) {
        if (result) {
            this.activity.mMensaje(this.activity.getResources().getString(R.string.actualizar_exito));
            this.activity.mRefrescar();
        } else {
            this.activity.mMensaje(this.sMensaje);
        }
    }

}
