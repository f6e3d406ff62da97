/*
 * Runs mActualizar of the session's current activity on a background thread and discards any
 * exception; the result is never used, since onPreExecute and onPostExecute do nothing.
 */
package top.selvizo.data.hilo;

import android.os.AsyncTask;

import top.selvizo.ui.objeto.ObjSesion;

public class HiloActualizarMemoria extends AsyncTask<Void, Integer, Boolean> {
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            oSesion.getoActivity().mActualizar();
            bEstado = true;
        } catch (Exception ignored) { }
        return bEstado;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
    }
}
