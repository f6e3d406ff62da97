/*
 * Background task that sends the active content and its details to the server as Base64-encoded
 * JSON, using the create call when the content id is 0 and the update call otherwise. A positive
 * iEstado means accepted: for a new content it becomes the id, which is then copied into the
 * user-content link and into every detail before all three are saved in the local base.
 * onPreExecute shows the progress bar and onPostExecute hides it, then reports success and calls
 * mAjustes, or shows the server or exception message.
 */
package top.selvizo.ui._07_edicion;

import android.os.AsyncTask;
import android.util.Base64;

import org.json.JSONObject;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.ui.objeto.ObjContenidoActivo;

/**
 * Guarda en el servidor el contenido editado con todos sus detalles: lo crea si su id es 0
 * (iEstado trae el id nuevo) o lo actualiza. Aceptado, lo guarda también en la base local.
 */
public class HiloGuardarEdicion extends AsyncTask<Void, Integer, Boolean> {
    private final Edicion activity;
    private final ObjContenidoActivo oContenidoActivo;
    /**
     * Stays empty when the server returns no body and no exception occurs, so the failure message
     * shown is then empty.
     */
    private String sMensaje = "";

    public HiloGuardarEdicion(Edicion activity, ObjContenidoActivo oContenidoActivo) {
        this.activity = activity;
        this.oContenidoActivo = oContenidoActivo;
    }

    @Override
    protected void onPreExecute() {
        activity.mMostrarBarraProgreso(true);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean bResultado = false;
        try {
            IAplicacionWS service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            ObjContenido oContenido = oContenidoActivo.oContenido;
            // Base64.DEFAULT wraps its output into lines; removing the breaks keeps the encoded
            // JSON on a single line.
            String sJSon = Base64.encodeToString(mJSon().getBytes(), Base64.DEFAULT).replace("\n", "");
            // mJSon runs before any new id exists, so for a new content iPCo is sent as 0 both at
            // the top level and in every detail.
            ObjWSRespuesta oRespuesta = (oContenido.iId == 0 ? service.getWSCrearUsuarioContenidoLista(sJSon)
                    : service.getWSActualizarUsuarioContenidoLista(sJSon)).execute().body();
            // An iEstado of 0 or less is a rejection and only its message is kept; e.g. a create
            // answered with iEstado 57 makes 57 the content id.
            if (oRespuesta != null && oRespuesta.getiEstado() > 0) {
                if (oContenido.iId == 0) oContenido.iId = oRespuesta.getiEstado();
                // The id must be assigned first, since this line and the detail loop copy it into
                // the linked records.
                oContenidoActivo.oUsuarioContenido.iPCo = oContenido.iId;
                MUsuarioContenido.getInstance(activity).mGuardar(oContenidoActivo.oUsuarioContenido);
                MContenido.getInstance(activity).mGuardar(oContenido);
                // Los detalles quedan ligados al contenido y numerados en el orden de la lista.
                for (int i = 0; i < oContenidoActivo.lstDetalles.size(); i++) {
                    oContenidoActivo.lstDetalles.get(i).iPCo = oContenido.iId;
                    // Uses the same i + 1 numbering that mJSon sent, so three details become 1, 2
                    // and 3 both locally and in the request.
                    oContenidoActivo.lstDetalles.get(i).iPCD = i + 1;
                }
                MDetalle.getInstance(activity).mGuardar(oContenidoActivo.lstDetalles);
                bResultado = true;
            } else if (oRespuesta != null) {
                sMensaje = oRespuesta.getsMensaje();
            }
        } catch (Exception ex) {
            // Network and local save failures both end here with false; local saves already done
            // before the exception stay as they are.
            sMensaje = ex.getMessage();
        }
        return bResultado;
    }

    /**
     * Las claves de getWSCrear/ActualizarUsuarioContenidoLista, con cada detalle completo.
     */
    private String mJSon() {
        ObjContenido o = oContenidoActivo.oContenido;
        // Numbers go in unquoted and text through JSONObject.quote, which adds the quotes and
        // escapes; iApl is the id_app string inserted raw, so it has to be numeric text for the
        // JSON to stay valid.
        StringBuilder sJSon = new StringBuilder("{\"iUsu\":" + o.iUsu + ", \"iPer\":" + o.iPer + ", \"iPCo\":" + o.iId
                + ", \"iPPu\":" + o.iPPu + ", \"iTPr\":" + o.iTPr + ", \"iTCo\":" + o.iTCo
                + ", \"sNombre\":" + JSONObject.quote(o.sNombre) + ", \"sDescripcion\":" + JSONObject.quote(o.sDescripcion)
                + ", \"iTVi\":" + oContenidoActivo.oUsuarioContenido.iTVi + ", \"iTPe\":" + oContenidoActivo.oUsuarioContenido.iTPe
                + ", \"iReferencia\":" + oContenidoActivo.oUsuarioContenido.iReferencia + ", \"iActivo\":" + o.iActivo
                + ", \"iApl\":" + activity.getString(R.string.id_app)
                + ", \"sVerApp\":" + JSONObject.quote(activity.getString(R.string.app_version)) + ", \"lstDetalle\":[");
        for (int i = 0; i < oContenidoActivo.lstDetalles.size(); i++) {
            ObjDetalle d = oContenidoActivo.lstDetalles.get(i);
            // The first detail opens with "{" and each later one with ", {", so there is no
            // trailing comma; an empty list gives "lstDetalle":[]}.
            sJSon.append(i == 0 ? "{" : ", {").append("\"iPCD\":").append(i + 1).append(", \"iPCo\":").append(o.iId)
                    .append(", \"iTCD\":").append(d.iTCD).append(", \"iTDD\":").append(d.iTDD)
                    .append(", \"sNombre\":").append(JSONObject.quote(d.sNombre))
                    .append(", \"sDescripcion\":").append(JSONObject.quote(d.sDescripcion))
                    .append(", \"sComentario\":").append(JSONObject.quote(d.sComentario))
                    .append(", \"sImagen\":").append(JSONObject.quote(d.sImagen))
                    .append(", \"sValor\":").append(JSONObject.quote(d.sValor))
                    .append(", \"sLink\":").append(JSONObject.quote(d.sLink))
                    .append(", \"iVisible\":").append(d.iVisible)
                    .append(", \"iComplemento1\":").append(d.iComplemento1)
                    .append(", \"sComplemento2\":").append(JSONObject.quote(d.sComplemento2))
                    .append(", \"sComplemento3\":").append(JSONObject.quote(d.sComplemento3))
                    .append(", \"iActivo\":").append(d.iActivo).append("}");
        }
        return sJSon.append("]}").toString();
    }

    @Override
    protected void onPostExecute(Boolean bExito) {
        activity.mMostrarBarraProgreso(false);
        if (bExito) {
            activity.mMensaje(activity.getString(R.string.exito_guardar));
            // mAjustes is only called after a successful save.
            activity.mAjustes();
        } else {
            activity.mMensaje(sMensaje);
        }
    }
}
