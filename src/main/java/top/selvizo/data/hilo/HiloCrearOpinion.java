/*
 * Reports an opinion record to the web service and, when accepted, marks it as seen locally
 * through MOpinion. Every value, including the app version string, is sent as its text
 * Base64-encoded without line breaks. The request runs synchronously in doInBackground, and
 * sMensaje keeps the last status or error text.
 */
package top.selvizo.data.hilo;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MOpinion;

public class HiloCrearOpinion extends AsyncTask<Void, Integer, Boolean> {
    private IAplicacionWS service;
    private final Context context;
    private final int iUsu;
    private final int iPCo;
    private final int iApl;
    private final int iPer;
    private String sMensaje = "";

    public HiloCrearOpinion(Context context, int iUsu, int iPCo, int iApl, int iPer) {
        this.context    = context;
        this.iUsu       = iUsu;
        this.iPCo       = iPCo;
        this.iApl       = iApl;
        this.iPer       = iPer;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Starts true, so a server rejection or a call failure caught inside mEnviarOpinion still
        // returns true; only errors escaping it give false.
        boolean bEstado = true;
        try {
            service = RetrofitInstancia.getRetrofitInstance(context).create(IAplicacionWS.class);
            mEnviarOpinion();
        } catch (Exception ex) {
            bEstado = false;
            sMensaje = ex.getMessage();
        }
        return bEstado;
    }

    private void mEnviarOpinion() {
        String sUsu = mBase64(this.iUsu);
        String sPCo = mBase64(this.iPCo);
        String sApl = mBase64(this.iApl);
        String sPer = mBase64(this.iPer);
        String sVer = mBase64(this.context.getResources().getString(R.string.app_version));
        Call<ObjWSRespuesta> call = service.getWSCrearOpinion(sUsu, sPCo, sApl, sPer, sVer);
        try {
            sMensaje = new StringBuilder().append("Sincronizando...").toString();
            publishProgress(10, 0);
            ObjWSRespuesta body = call.execute().body();
            if (body != null) {
                if (body.getiEstado() == 1) {
                    // Only iUsu and iPCo pick the local row to mark; iApl and iPer are sent but
                    // not used here.
                    MOpinion.getInstance(context).mActualizarVisto(context, this.iUsu, iPCo);
                } else {
                    sMensaje = body.getsMensaje();
                }
            }
        } catch (Exception ex) {
            sMensaje = ex.getMessage();
        }
    }

    /**
     * Encodes the decimal text, e.g. 42 becomes "42", whose bytes encode to "NDI=".
     */
    private String mBase64(int iValor) {
        String sDato = String.valueOf(iValor);
        return mBase64(sDato);
    }

    private String mBase64(String sDato) {
        String sBase64 = null;
        try {
            // getBytes uses the platform charset, UTF-8 on Android; Base64.DEFAULT adds line
            // breaks, which the replace strips so the value stays on one line.
            sBase64 = Base64.encodeToString(sDato.getBytes(), Base64.DEFAULT);
            sBase64 = sBase64.replace("\n", "");
        } catch (Exception ignored) { }
        return sBase64;
    }
}
