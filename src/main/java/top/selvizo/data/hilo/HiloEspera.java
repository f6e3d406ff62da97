/*
 * Delays one call to mValidarMovimientoMemoria: the session's blocked flag is set, a background
 * thread sleeps for getiEsperaMemoria milliseconds, then validation runs on the main thread with
 * the saved view, answer and index and the flag is cleared.
 */
package top.selvizo.data.hilo;

import android.os.AsyncTask;
import android.view.View;

import top.selvizo.ui._06_tablero.PJuegoTablero;
import top.selvizo.ui.objeto.ObjSesion;

public class HiloEspera extends AsyncTask<Void, Integer, Boolean> {
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final PJuegoTablero pJuegoTablero;
    private final String sRespuesta;
    private final int iIndice;
    private final View view;

    public HiloEspera(PJuegoTablero pJuegoTablero, View view, String sRespuesta, int iIndice) {
        this.pJuegoTablero = pJuegoTablero;
        this.view        = view;
        this.sRespuesta  = sRespuesta;
        this.iIndice     = iIndice;
    }

    @Override
    protected void onPreExecute() {
        // Set before the sleep so the flag stays true for the whole delay; it is cleared only
        // after validation has run.
        oSesion.setbBoqueado(true);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = true;
        try {
            Thread.sleep(oSesion.getiEsperaMemoria());
        } catch (Exception ignored) { }
        return bEstado;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        pJuegoTablero.mValidarMovimientoMemoria(view, sRespuesta, iIndice);
        oSesion.setbBoqueado(false);
    }
}
