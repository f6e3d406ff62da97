/*
 * Sends the given account's settings and counters to the web service on a background thread and,
 * when the server accepts them, saves the same object to the local account store. doInBackground
 * creates the Retrofit service, then mEnviar serialises the account with mJSon, wraps it with
 * mBase64 and runs the call synchronously. Errors are only written to sMensaje, and doInBackground
 * returns true either way. onPostExecute then asks the screen to refresh when the task was built
 * with a Juego.
 */
package top.selvizo.ui._05_juego;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import retrofit2.Call;

import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.network.IAplicacionWS;
import top.selvizo.data.network.RetrofitInstancia;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.recurso.TextoRecurso;

public class HiloActualizarCuenta extends AsyncTask<Void, Integer, Boolean>
{
    private final Context context;
    private final ObjCuenta oObjeto;
    private String sMensaje = "";

    private Juego activity;
    private IAplicacionWS service;

    public HiloActualizarCuenta(Context context, ObjCuenta oItem)
    {
        this.context = context;
        this.oObjeto = oItem;
    }

    /**
     * Only this constructor sets activity, which onPostExecute needs for the refresh and which
     * mJSon uses to read the app version.
     */
    public HiloActualizarCuenta(Juego activity, ObjCuenta oItem)
    {
        this.activity = activity;
        this.context = activity;
        this.oObjeto = oItem;
    }

    @Override
    protected Boolean doInBackground(Void... voids)
    {
        try
        {
            service = RetrofitInstancia.getRetrofitInstance(context).create(IAplicacionWS.class);
            mEnviar();
        }
        catch (Exception ex)
        {
            this.sMensaje = ex.getMessage();
        }
        return true;
    }

    private void mEnviar()
    {
        String sDato = mBase64(mJSon(oObjeto));
        Call<ObjWSRespuesta> call = service.getWSActualizarCuenta(sDato);
        try
        {
            sMensaje = "Sincronizando...";
            publishProgress(10, 0);
            // execute() blocks, which works here because it runs on the background thread;
            // Retrofit gives a null body for an unsuccessful HTTP status, so in that case nothing
            // is saved.
            ObjWSRespuesta wsRespuesta = call.execute().body();
            if (wsRespuesta != null)
            {
                // The local copy is written only after the server reports state 1, so a rejected
                // or failed send leaves the stored account unchanged and puts the server's text in
                // sMensaje.
                if (wsRespuesta.getiEstado() == 1)
                {
                    MCuenta.getInstance(context).mGuardar(oObjeto);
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
    }

    private String mJSon(ObjCuenta oItem)
    {
        String sTexto = "";
        // Built by string concatenation: numbers are written unquoted and only the version is
        // quoted, so an account with iPer 3 and iUsu 7 starts as {"iPer":3, "iUsu":7, and so on.
        sTexto += "{\"iPer\":" + oItem.iPer + ", " +
                "\"iUsu\":" + oItem.iUsu + ", " +
                "\"iFon\":" + oItem.iFon + ", " +
                "\"iMar\":" + oItem.iMar + ", " +
                "\"iDec\":" + oItem.iDec + ", " +
                "\"iPan\":" + oItem.iPan + ", " +
                "\"iLetra\":" + oItem.iLetra + ", " +
                "\"iTema\":" + oItem.iTema + ", " +
                "\"iSonido\":" + oItem.iSonido + ", " +
                "\"iAudio\":" + oItem.iAudio + ", " +
                "\"iTexto\":" + oItem.iTexto + ", " +
                "\"iIcono\":" + oItem.iIcono + ", " +
                "\"iFuente\":" + oItem.iFuente + ", " +
                "\"iCarta\":" + oItem.iCarta + ", " +
                "\"iNivel\":" + oItem.iNivel + ", " +
                "\"iPuntos\":" + oItem.iPuntos + ", " +
                "\"iMonedas\":" + oItem.iMonedas + ", " +
                "\"iEnergia\":" + oItem.iEnergia + ", " +
                "\"iPiedras\":" + oItem.iPiedras + ", " +
                "\"iPiezas\":" + oItem.iPiezas + ", " +
                "\"iCapitulo\":" + oItem.iCapitulo + ", " +
                "\"iAventura\":" + oItem.iAventura + ", " +
                "\"iCompartido\":" + oItem.iCompartido + ", " +
                "\"iAnuncios\":" + oItem.iAnuncios + ", " +
                "\"iSesiones\":" + oItem.iSesiones + ", " +
                "\"sVerApp\":" + "\"" + TextoRecurso.getInstance(activity).sAppVersion + "\"}";
        return sTexto;
    }

    public String mBase64(String sTexto)
    {
        String sFinal = null;
        try
        {
            sFinal = Base64.encodeToString(sTexto.getBytes(), Base64.DEFAULT);
            // Base64.DEFAULT wraps its output with line breaks, and removing them keeps the
            // payload on a single line for the request.
            sFinal = sFinal.replace("\n", "");
        }
        catch (Exception ex)
        {
            sMensaje += "\n" + ex.getMessage();
        }
        return sFinal;
    }

    @Override
    protected void onPostExecute(Boolean vEnviado)
    {
        if (activity != null)
        {
            activity.mRefrescar();
        }
    }
}
