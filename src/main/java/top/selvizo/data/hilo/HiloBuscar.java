/*
 * Runs mBuscar of the activity held by the ObjSesion singleton on a background thread while that
 * activity's progress bar shows.
 */
package top.selvizo.data.hilo;

import android.os.AsyncTask;

import top.selvizo.ui.objeto.ObjSesion;

public class HiloBuscar extends AsyncTask<Void, Integer, Boolean> {
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            oSesion.getoActivity().mBuscar();
            bEstado = true;
        } catch (Exception ex) {
            sExcepcion = ex.getMessage();
        }
        return bEstado;
    }

    @Override
    protected void onPreExecute() {
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        oSesion.getoActivity().mMostrarBarraProgreso(false);
        if (aBoolean) {
            oSesion.getoActivity().mAjustes();
        } else {
            // Failure here is only passed to mLogExcepcion, whereas success calls mAjustes.
            oSesion.getoActivity().mLogExcepcion(sExcepcion);
        }
    }
}
