/*
 * Deletes a content item on the server in the background, then marks it inactive locally. It
 * builds a JSON payload from the active content and its details, Base64-encodes it, and sends it
 * synchronously through the Retrofit service. When the reply has a positive state, the content and
 * each detail get iActivo 0 and are saved. Error text from any step is kept in sMensaje, which
 * onPostExecute shows in place of the success text; only on success does it call the activity's
 * mAjustes.
 */
package top.selvizo.ui._07_edicion;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.ui.objeto.ObjContenidoActivo;

/**
 *
 * Clase que se encarga de eliminar una publicacion en un HILO.
 */
public class HiloEliminar extends AsyncTask<Void, Integer, Boolean>  {
    private final Edicion activity;
    private final ObjContenidoActivo oContenidoActivo;

    // Para mostrar los errores.
    private String sMensaje = "";

    private IAplicacionWS service;

    public HiloEliminar (Edicion activity, ObjContenidoActivo oContenidoActivo) {
        this.activity = activity;
        this.oContenidoActivo = oContenidoActivo;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEnviado = false;

        try {
            // The service is built here, off the UI thread, and mEnviar needs it set before it
            // runs.
            service = RetrofitInstancia.getRetrofitInstance(this.activity).create(IAplicacionWS.class);
            bEnviado = mEnviar();
        }catch (Exception e){
            this.sMensaje = e.getMessage();
        }

        return bEnviado;
    }

    // Enviar.
    private boolean mEnviar() {
        String sJSon = mBase64(mJSon(oContenidoActivo));

        Call<ObjWSRespuesta> WSEliminar = service.getWSEliminarUsuarioContenido(sJSon);
        ObjWSRespuesta objWSRespuesta ;

        boolean bEliminado = false;
        try {
            // Implementamos 1er estado, al 10%.
            this.publishProgress(10, 0);
            // execute() blocks, which is allowed because this runs inside doInBackground; a null
            // body leaves the result false without setting sMensaje.
            Response<ObjWSRespuesta> responseWSRespuesta = WSEliminar.execute();
            objWSRespuesta = responseWSRespuesta.body();

            if (objWSRespuesta != null) {
                // Si todo esta bien.
                if (objWSRespuesta.getiEstado() > 0) {
                    bEliminado = true;

                    // Actualizamos la tabla de contenido.
                    oContenidoActivo.oContenido.iActivo = 0;
                    MContenido.getInstance(this.activity).mGuardar(oContenidoActivo.oContenido);

                    int i = 0;
                    for (ObjDetalle detalle : oContenidoActivo.lstDetalles) {
                        // Each detail is tied to the content id and numbered in list order from
                        // one, so three details get iPCD 1, 2 and 3.
                        detalle.iPCo = oContenidoActivo.oContenido.iId;
                        detalle.iPCD = ++i;
                        detalle.iActivo = 0;
                        MDetalle.getInstance(this.activity).mGuardar(detalle);
                    }
                    bEliminado = true;
                } else {
                    this.sMensaje = objWSRespuesta.getsMensaje();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the local saves after the server accepted the
            // deletion, makes the task report failure.
            bEliminado = false;
            this.sMensaje = e.getMessage();
        }
        return bEliminado;
    }

    public String mBase64 (String sMensaje){
        String sCampo = null;
        try {
            // Base64.DEFAULT inserts line breaks into long output, so they are stripped to keep
            // the value on one line; on failure null is returned and the error is appended to
            // sMensaje.
            sCampo = Base64.encodeToString(sMensaje.getBytes(), Base64.DEFAULT);
            sCampo = sCampo.replace("\n", "");
        }catch (Exception e){
            this.sMensaje += "\n mBase64:"+e.getMessage();
        }
        return sCampo;
    }

    // Escapa comillas y barras para que el texto no rompa el JSon.
    private String mEscapar (String sTexto){
        if (sTexto == null) {
            return "";
        }
        // Backslashes are doubled before quotes are escaped so the backslash added for a quote is
        // not doubled again, e.g. a"b becomes a\"b.
        String sEscapado = sTexto.replace("\\", "\\\\").replace("\"", "\\\"");
        StringBuilder sb = new StringBuilder();
        for (char c : sEscapado.toCharArray()) {
            if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // JSon para Guardar Usuario Contenido
    private String mJSon (ObjContenidoActivo oContenidoActivo){
        String sJSon =      "{\"iUsu\":"+oContenidoActivo.oContenido.iUsu
                +", \"iPer\":"+oContenidoActivo.oContenido.iPer
                +", \"iPCo\":"+oContenidoActivo.oContenido.iId
                +", \"iActivo\":"+oContenidoActivo.oContenido.iActivo
                +", \"sNombre\":\""+mEscapar(oContenidoActivo.oContenido.sNombre)+"\""
                +", \"sDescripcion\":\""+mEscapar(oContenidoActivo.oContenido.sDescripcion)+"\""
                +", \"iApl\":"+ activity.getResources().getString(R.string.id_app)
                +", \"sVerApp\":\""+activity.getResources().getString(R.string.app_version)+"\"";

        String sItem =  ", \"lstDetalle\":[";

        // i counts every detail, skipped ones too, so the iPCD sent is the list position plus one,
        // e.g. the second detail sends 2 even if the first was skipped.
        int i=-1;
        for (ObjDetalle detalle : oContenidoActivo.lstDetalles){
            i ++;

            if (detalle.iPCD > 0){
                // The comma is added only after the first item, so the array never starts with a
                // separator.
                sItem += sItem.endsWith("[") ? "{" : ", {";
                sItem += "\"iPCD\":"+(i + 1)+", \"iPCo\":"+ detalle.iPCo+", \"iTCD\":31, \"iTDD\":9, " +
                        "\"iComplemento1\":"+ detalle.iComplemento1+", \"iActivo\":0}";
            }
        }

        sItem +=   "]";
        sJSon += sItem +  "}";

        return sJSon;
    }

    @Override
    protected void onPostExecute(Boolean bProcedio) {
        // onPostExecute runs on the UI thread, so the activity can be updated here.
        if(bProcedio){
            activity.mMensaje(activity.getResources().getString(R.string.actualizar_exito));
            activity.mAjustes ();
        }else{
            activity.mMensaje(sMensaje);
        }
    }
}
