/*
 * Checks on a background thread whether the given ObjContenidoActivo already holds a bitmap; it
 * loads nothing itself. When the bitmap is null or the check throws, onPostExecute logs sExcepcion
 * through the session activity's mLog, tagged with the class name; sExcepcion stays empty when the
 * bitmap was merely null.
 */
package top.selvizo.data.hilo;

import android.os.AsyncTask;

import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjSesion;

public class HiloDescargarImagen extends AsyncTask<Void, Integer, Boolean> {
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final ObjContenidoActivo oContenido;

    public HiloDescargarImagen(ObjContenidoActivo oContenido) {
        this.oContenido = oContenido;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            if (oContenido.bitmap != null) {
                bEstado = true;
            }
        } catch (Exception ex) {
            sExcepcion = ex.getMessage();
        }
        return bEstado;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (!aBoolean) {
            oSesion.getoActivity().mLog(getClass().getSimpleName(), sExcepcion);
        }
    }
}
