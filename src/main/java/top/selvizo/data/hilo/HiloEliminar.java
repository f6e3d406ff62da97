/*
 * Runs mEliminar of the session's current activity on a background thread behind its progress bar.
 * On success it shows the eliminado_exito string and then closes the activity with finish; on
 * failure it shows the exception message and leaves the activity open.
 */
package top.selvizo.data.hilo;

import android.os.AsyncTask;

import top.selvizo.activity.R;
import top.selvizo.ui.objeto.ObjSesion;

public class HiloEliminar extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "HiloEliminar";
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            oSesion.getoActivity().mEliminar();
            bEstado = true;
        } catch (Exception ex) {
            // getMessage can be null, in which case null is what onPostExecute shows.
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
            oSesion.getoActivity().mMensajeExcepxion(oSesion.getoActivity().getResources().getString(R.string.eliminado_exito));
            oSesion.getoActivity().finish();
        } else {
            oSesion.getoActivity().mMensajeExcepxion(sExcepcion);
        }
    }
}
