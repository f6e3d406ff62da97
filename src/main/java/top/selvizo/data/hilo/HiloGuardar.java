/*
 * Runs mGuardar of the activity held by the ObjSesion singleton on a background thread while its
 * progress bar shows. Success calls mAjustes; failure shows the exception message with
 * mMensajeExcepxion.
 */
package top.selvizo.data.hilo;

import android.os.AsyncTask;

import top.selvizo.ui.objeto.ObjSesion;

public class HiloGuardar extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "HiloGuardar";
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            oSesion.getoActivity().mGuardar();
            bEstado = true;
        } catch (Exception ex) {
            // getMessage can be null, in which case null is passed to mMensajeExcepxion.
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
            oSesion.getoActivity().mMensajeExcepxion(sExcepcion);
        }
    }
}
