/*
 * Sends one member status change for a group to the web service off the UI thread. The member is
 * written as JSON with the requested status, Base64-encoded and posted through Retrofit with a
 * synchronous call. When the reply's estado is 1, the new status is set on the member object and
 * saved in MUsuarioGrupo. Every outcome, errors included, ends up only as text in sMensaje, which
 * onPostExecute shows before asking Grupo to refresh its member list.
 */
package top.selvizo.ui._06_grupo;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;

@SuppressLint("StaticFieldLeak")
class HiloActualizarGrupo extends AsyncTask<Void, Integer, Boolean> {
    private final Grupo activity;
    private final ObjUsuarioGrupo oObjeto;
    /**
     * Status to request, as chosen in Grupo: 1, 2 or 4.
     */
    private final int iEstatus;
    private String sMensaje = "";
    private IAplicacionWS service;

    public HiloActualizarGrupo(Grupo activity, ObjUsuarioGrupo oObjeto, int iEstatus) {
        this.activity = activity;
        this.oObjeto = oObjeto;
        this.iEstatus = iEstatus;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            Retrofit retrofit = RetrofitInstancia.getRetrofitInstance(activity);
            service = retrofit.create(IAplicacionWS.class);
            mEnviar();
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }
        // The result is always true; success or failure is told only through sMensaje.
        return true;
    }

    private void mEnviar() {
        String sParametro = mJSon(oObjeto);
        sParametro = mBase64(sParametro);
        // call.execute blocks, which is allowed here because mEnviar runs inside doInBackground.
        Call<ObjWSRespuesta> call = service.getWSActualizarUsuarioGrupo(sParametro);
        try {
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);
            Response<ObjWSRespuesta> respuesta = call.execute();
            ObjWSRespuesta oWSRespuesta = respuesta.body();
            // Retrofit gives a null body for non-success HTTP replies, and this is reported with
            // error_nulo. The local copy changes only when iEstado is 1, so a refused request
            // leaves iTEI untouched.
            if (oWSRespuesta != null) {
                sMensaje = oWSRespuesta.getsMensaje();
                if (oWSRespuesta.getiEstado() == 1) {
                    oObjeto.iTEI = iEstatus;
                    MUsuarioGrupo.getInstance(activity).mGuardar(oObjeto);
                }
            } else {
                sMensaje = activity.getResources().getString(R.string.error_nulo);
            }
        } catch (Exception e) {
            sMensaje = e.getMessage();
        }
    }

    private String mJSon(ObjUsuarioGrupo oModelo) {
        // The JSON is built by hand. iTEI carries the requested iEstatus, not the current value.
        // Text is escaped, for example a"b becomes a\"b, and a null name is written as "".
        String sParametro = "{\"iPer\":" + oModelo.iPer + ", \"iUsu\":" + oModelo.iUsu + ", ";
        sParametro += "\"iGru\":" + oModelo.iGru + ", \"iTIG\":" + oModelo.iTIG + ", \"iTEI\":" + iEstatus + ", \"sUsuario\":\"" + mEscapar(oModelo.sUsuario) + "\", \"sGrupo\":\"" + mEscapar(oModelo.sGrupo) + "\", \"sVerApp\":\"" + activity.getResources().getString(R.string.app_version) + "\"}";
        return sParametro;
    }

    // Escapa barras y comillas para que el texto no rompa el JSON
    private String mEscapar(String sTexto) {
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added before a quote would itself be doubled, turning a"b into a\\"b.
        return sTexto == null ? "" : sTexto.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    public String mBase64(String sParametros) {
        String sResultado = null;
        try {
            byte[] data = sParametros.getBytes();
            // Base64.DEFAULT wraps its output into lines, so the breaks are removed to send a
            // single-line parameter. On failure null is returned and the error is appended to
            // sMensaje.
            sResultado = Base64.encodeToString(data, Base64.DEFAULT);
            sResultado = sResultado.replace("\n", "");
        } catch (Exception e) {
            sMensaje += "\n" + e.getMessage();
        }
        return sResultado;
    }

    @Override
    protected void onPostExecute(Boolean resultado) {
        // Runs on the UI thread after the request, showing the final message before refreshing the
        // member tab.
        activity.mMensaje(sMensaje);
        if (activity != null) {
            activity.mRefrescar();
        }
    }
}
