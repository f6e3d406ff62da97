package top.selvizo.data.hilo;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.data.modelo.obj.ObjRegistro;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.ui._05_contenido.Contenido;

/**
 * Envía al servicio web un registro de uso (por ejemplo una búsqueda en Contenido) como JSON en
 * Base64. No guarda nada local; si el servidor no lo acepta solo queda en el log.
 */
public class HiloRegistro extends AsyncTask<Void, Integer, Boolean> {
    private final Contenido activity;
    private final ObjRegistro oRegistro;
    private String sMensaje = "";

    public HiloRegistro(Contenido activity, ObjRegistro oRegistro) {
        this.activity  = activity;
        this.oRegistro = oRegistro;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            IAplicacionWS service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            Call<ObjWSRespuesta> call = service.getWSGuardarRegistro(mBase64(mJSon(oRegistro)));
            ObjWSRespuesta body = call.execute().body();
            if (body != null) {
                bEstado = body.getiEstado() == 1;
                sMensaje = body.getsMensaje();
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
        return bEstado;
    }

    @Override
    protected void onPostExecute(Boolean bEstado) {
        if (!bEstado) {
            activity.mLog("HiloRegistro: " + sMensaje);
        }
    }

    /**
     * Los números van sin comillas; los textos se escapan para no romper el JSON.
     */
    private String mJSon(ObjRegistro oObjeto) {
        return "{\"iUsu\":" + oObjeto.iUsu + ", " +
                "\"iApl\":" + oObjeto.iApl + ", " +
                "\"iPer\":" + oObjeto.iPer + ", " +
                "\"iTRe\":" + oObjeto.iTRe + ", " +
                "\"sDescripcion\":\"" + mEscapar(oObjeto.sDescripcion) + "\", " +
                "\"sVersionApp\":\"" + mEscapar(oObjeto.sVersionApp) + "\"}";
    }

    private String mEscapar(String sTexto) {
        return (sTexto == null ? "" : sTexto).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private String mBase64(String sDato) {
        // Base64.DEFAULT parte en líneas; se quitan los saltos para enviar un solo valor.
        return Base64.encodeToString(sDato.getBytes(), Base64.DEFAULT).replace("\n", "");
    }
}
