/*
 * Creates a new list on the web service and, after the service returns its id, stores the user
 * link, the content and its details locally. doInBackground creates the Retrofit service, and
 * mEnviar builds the JSON with mJSon, encodes it with mBase64 and runs the call synchronously.
 * onPostExecute reports the outcome on the UI thread. A positive reply state is taken as the new
 * content id and copied into the content, the user-content record and every detail before they are
 * saved. On success the activity is readjusted and the list achievement check runs; otherwise
 * sMensaje is shown.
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
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.ui.objeto.LogroActivo;
import top.selvizo.ui.objeto.ObjContenidoActivo;

public class HiloCrearLista extends AsyncTask<Void, Integer, Boolean> {

    private final EdicionLista activity;
    private final ObjContenidoActivo oContenidoActivo;
    /**
     * Collects the error text for onPostExecute; mBase64 appends to it, so it starts as an empty
     * string rather than null.
     */
    private String sMensaje = "";
    private IAplicacionWS service;

    public HiloCrearLista(EdicionLista activity, ObjContenidoActivo oContenidoActivo) {
        this.activity = activity;
        this.oContenidoActivo = oContenidoActivo;
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        boolean bResultado = false;

        try {
            // An exception while building the service skips mEnviar; its message is kept and the
            // task returns false.
            this.service = RetrofitInstancia.getRetrofitInstance(this.activity).create(IAplicacionWS.class);
            bResultado = mEnviar();
        } catch (Exception ex) {
            this.sMensaje = ex.getMessage();
        }

        return bResultado;
    }

    private boolean mEnviar() {
        boolean bResultado = false;
        // The content has no server id yet, which is why mJSon sends no iPCo; the service assigns
        // the id.
        String sJSonCadena = mJSon(this.oContenidoActivo);
        String sBase64 = mBase64(sJSonCadena);
        Call<ObjWSRespuesta> callUsuariopublica;
        callUsuariopublica = this.service.getWSCrearUsuarioContenidoLista(sBase64);

        try {
            publishProgress(10, 0);
            // This synchronous call is valid only on the background thread. A null body leaves the
            // result false and nothing is saved.
            ObjWSRespuesta oObjWSRespuesta = callUsuariopublica.execute().body();

            if (oObjWSRespuesta != null) {

                if (oObjWSRespuesta.getiEstado() > 0) {
                    bResultado = true;

                    // The positive state doubles as the id assigned by the service. With a state
                    // of 57, the content iId, the user-content iPCo and every detail iPCo all
                    // become 57.
                    this.oContenidoActivo.oContenido.iId = oObjWSRespuesta.getiEstado();
                    this.oContenidoActivo.oUsuarioContenido.iPCo = oObjWSRespuesta.getiEstado();

                    for (ObjDetalle oObjDetalle : this.oContenidoActivo.lstDetalles) {
                        oObjDetalle.iPCo = oObjWSRespuesta.getiEstado();
                        // Null text fields are replaced with empty strings before the details are
                        // written.
                        oObjDetalle.sValor = oObjDetalle.sValor == null ? "" : oObjDetalle.sValor;
                        oObjDetalle.sComentario = oObjDetalle.sComentario == null ? "" : oObjDetalle.sComentario;
                        oObjDetalle.sComplemento2 = oObjDetalle.sComplemento2 == null ? "" : oObjDetalle.sComplemento2;
                        oObjDetalle.sComplemento3 = oObjDetalle.sComplemento3 == null ? "" : oObjDetalle.sComplemento3;
                    }

                    // The records are saved only after the ids are filled in, so the user link,
                    // the content and the details all reference the server id.
                    MUsuarioContenido.getInstance(this.activity).mGuardar(this.oContenidoActivo.oUsuarioContenido);
                    MContenido.getInstance(this.activity).mGuardar(this.oContenidoActivo.oContenido);
                    MDetalle.getInstance(this.activity).mGuardar(this.oContenidoActivo.lstDetalles);
                    bResultado = true;
                } else {
                    this.sMensaje = oObjWSRespuesta.getsMensaje();
                }
            }

        } catch (Exception ex) {
            this.sMensaje = ex.getMessage();
        }

        return bResultado;
    }

    public String mBase64(String sTexto) {
        String sResultado = null;
        try {
            // Uses the default charset, UTF-8 on Android. The line breaks that Base64.DEFAULT adds
            // are stripped so the value is a single line. On failure the method returns null and
            // appends a note to sMensaje.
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
        // The backslash is replaced first, so the escapes added afterwards are not escaped a
        // second time; for example, a\b becomes a\\b.
        return sTexto.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    private String mJSon(ObjContenidoActivo oObjContenidoActivo) {
        String sResultado = "{";
        sResultado += "\"iUsu\":" + oObjContenidoActivo.oContenido.iUsu;
        sResultado += ", \"iPer\":" + oObjContenidoActivo.oContenido.iPer;

        // Instead of a content id, this sends the publication, type and iTPr fields, because the
        // content does not exist on the server yet.
        sResultado += ", \"iPPu\":" + oObjContenidoActivo.oContenido.iPPu;
        sResultado += ", \"iTPr\":" + oObjContenidoActivo.oContenido.iTPr;

        sResultado += ", \"iTCo\":" + oObjContenidoActivo.oContenido.iTCo;

        sResultado += ", \"sNombre\":\"" + mEscapar(oObjContenidoActivo.oContenido.sNombre) + "\"";
        sResultado += ", \"sDescripcion\":\"" + mEscapar(oObjContenidoActivo.oContenido.sDescripcion) + "\"";

        sResultado += ", \"iTVi\":" + oObjContenidoActivo.oUsuarioContenido.iTVi;

        sResultado += ", \"iTPe\":" + oObjContenidoActivo.oUsuarioContenido.iTPe;
        sResultado += ", \"iReferencia\":" + oObjContenidoActivo.oUsuarioContenido.iReferencia;
        sResultado += ", \"iActivo\":" + oObjContenidoActivo.oUsuarioContenido.iActivo;

        // The value is written unquoted, so id_app must contain numeric text.
        sResultado += ", \"iApl\":" + this.activity.getResources().getString(R.string.id_app);
        sResultado += ", \"sVerApp\":\"" + this.activity.getResources().getString(R.string.app_version) + "\"";

        sResultado += ", \"lstDetalle\":[";

        for (int iDetalle = 0; iDetalle < oObjContenidoActivo.lstDetalles.size(); iDetalle++) {
            if (iDetalle != 0) {
                sResultado += ", {";
            } else {
                sResultado += "{";
            }

            // iPCD is the 1-based list position, so the first row is 1. No iPCo is sent for the
            // details, and iTCD and iTDD are fixed for every row.
            sResultado += "\"iPCD\":" + (iDetalle + 1);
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
            // The achievement check below runs only after a successful creation.
            this.activity.mMensaje(this.activity.getResources().getString(R.string.exito_guardar));
            this.activity.mAjustes();

            LogroActivo.getInstance(this.activity).mValidarLogroLista();

        } else {
            this.activity.mMensaje(this.sMensaje);
        }
    }
}
