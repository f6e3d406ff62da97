/*
 * Records a store purchase on the web service and, once the server accepts it, saves it locally
 * through MTienda. doInBackground builds the service and returns the result of mEnviar, which is
 * true only when the response has state 1 and the local save did not throw. onPostExecute always
 * shows sMensaje on the screen and, on success, refreshes the screen and checks the purchase
 * achievement.
 */
package top.selvizo.ui._05_juego;

import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjTienda;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MTienda;
import top.selvizo.ui.objeto.LogroActivo;

public class HiloGuardarTienda extends AsyncTask<Void, Integer, Boolean>
{
    private final ObjTienda oTienda;
    private String sMensaje = "";
    private final Juego oActivity;
    private IAplicacionWS service;

    public HiloGuardarTienda(Juego oActivity, ObjTienda oTienda)
    {
        this.oActivity = oActivity;
        this.oTienda = oTienda;
    }

    @Override
    protected Boolean doInBackground(Void... voids)
    {
        boolean vResul = false;
        try
        {
            service = RetrofitInstancia.getRetrofitInstance(oActivity).create(IAplicacionWS.class);
            vResul = mEnviar();
        }
        catch (Exception ex)
        {
            sMensaje = ex.getMessage();
        }
        return vResul;
    }

    private boolean mEnviar()
    {
        boolean resultado = false;
        String sDato = mBase64(mJSon(oTienda));
        Call<ObjWSRespuesta> call = service.getWSGuardarTienda(sDato);
        try
        {
            // Set before the call and left unchanged on success, so after an accepted purchase
            // this is the text onPostExecute shows; on rejection or error it is replaced by the
            // server's message or the exception message.
            sMensaje = "Sincronizando...";
            ObjWSRespuesta wsRespuesta = call.execute().body();
            if (wsRespuesta != null)
            {
                if (wsRespuesta.getiEstado() == 1)
                {
                    MTienda.getInstance(oActivity).mGuardar(oTienda);
                    resultado = true;
                }
                else
                {
                    sMensaje = wsRespuesta.getsMensaje();
                }
            }
        }
        catch (Exception ex)
        {
            sMensaje = ex.getMessage();
        }
        return resultado;
    }

    private String mJSon(ObjTienda oItem)
    {
        String sTexto = "";
        // The four numeric ids go unquoted and the app version string, read from resources, is
        // quoted; for example iUsu 5 and iPer 2 produce {"iUsu":5, "iPer":2, and so on.
        sTexto += "{\"iUsu\":" + oItem.iUsu + ", " +
                "\"iPer\":" + oItem.iPer + ", " +
                "\"iPCo\":" + oItem.iPCo + ", " +
                "\"iTIm\":" + oItem.iTIm + ", " +
                "\"sVerApp\":\"" + oActivity.getResources().getString(R.string.app_version) + "\"}";
        return sTexto;
    }

    public String mBase64(String sTexto)
    {
        String sFinal = null;
        try
        {
            sFinal = Base64.encodeToString(sTexto.getBytes(), Base64.DEFAULT);
            sFinal = sFinal.replace("\n", "");
        }
        catch (Exception ex)
        {
            sMensaje += "\n mBase64:" + ex.getMessage();
        }
        return sFinal;
    }

    @Override
    protected void onPostExecute(Boolean vEnviado)
    {
        oActivity.mMensaje(sMensaje);
        // vEnviado is never null here because doInBackground returns a primitive boolean, so
        // unboxing it cannot throw.
        if (vEnviado)
        {
            oActivity.mActualiza();
            //VALIDACIÓN LOGRO
            LogroActivo.getInstance(oActivity).mValidarLogroComprar();
        }
    }
}
