package top.selvizo.ui._05_contenido;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;

/**
 * Envia al servicio web la solicitud para unirse a un grupo (iTEI 0, pendiente). Si el servicio
 * responde con estado 1 la guarda localmente, asi la tarjeta del grupo la muestra como pendiente.
 * Al terminar muestra el mensaje del servicio.
 */
@SuppressLint("StaticFieldLeak")
class HiloUnirseGrupo extends AsyncTask<Void, Integer, Boolean> {
    private final Contenido activity;
    private final ObjUsuarioGrupo oObjeto;
    private String sMensaje = "";

    public HiloUnirseGrupo(Contenido activity, ObjUsuarioGrupo oObjeto) {
        this.activity = activity;
        this.oObjeto = oObjeto;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            IAplicacionWS service = RetrofitInstancia.getRetrofitInstance(activity).create(IAplicacionWS.class);
            Call<ObjWSRespuesta> call = service.getWSActualizarUsuarioGrupo(mBase64(mJSon(oObjeto)));
            Response<ObjWSRespuesta> respuesta = call.execute();
            ObjWSRespuesta oWSRespuesta = respuesta.body();
            if (oWSRespuesta == null) {
                sMensaje = activity.getResources().getString(R.string.error_nulo);
                return false;
            }
            sMensaje = oWSRespuesta.getsMensaje();
            if (oWSRespuesta.getiEstado() == 1) {
                MUsuarioGrupo.getInstance(activity).mGuardar(oObjeto);
                return true;
            }
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }
        return false;
    }

    /**
     * El mismo JSON que HiloActualizarGrupo; iTEI lleva el estatus de la solicitud.
     */
    private String mJSon(ObjUsuarioGrupo oModelo) {
        return "{\"iPer\":" + oModelo.iPer + ", \"iUsu\":" + oModelo.iUsu + ", \"iGru\":" + oModelo.iGru
                + ", \"iTIG\":" + oModelo.iTIG + ", \"iTEI\":" + oModelo.iTEI
                + ", \"sUsuario\":\"" + mEscapar(oModelo.sUsuario) + "\", \"sGrupo\":\"" + mEscapar(oModelo.sGrupo)
                + "\", \"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"}";
    }

    // Escapa barras y comillas para que el texto no rompa el JSON
    private String mEscapar(String sTexto) {
        return sTexto.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    // Base64.DEFAULT mete saltos de linea; se quitan para enviar una sola linea
    private String mBase64(String sParametros) {
        return Base64.encodeToString(sParametros.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    @Override
    protected void onPostExecute(Boolean bGuardado) {
        activity.mMensaje(sMensaje);
    }
}
