/*
 * Downloads a file from a URL into the app cache folder "archivos" on a background thread, then
 * offers it to other apps through a chooser using a FileProvider content URI. doInBackground calls
 * mAbrirCon, which uses mGuardarEnProvider to copy the bytes and mObtenerUri to build the URI,
 * then starts the chooser. Each failure is wrapped in a RuntimeException, its text kept in
 * sExcepcion, and the task returns false. The progress bar of the activity held by the ObjSesion
 * singleton brackets the work, and onPostExecute calls mAjustes on success or shows sExcepcion on
 * failure.
 */
package top.selvizo.data.hilo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import top.selvizo.ui.objeto.ObjSesion;

public class HiloAbrirArchivo extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Failure text read by onPostExecute; written on the worker thread before doInBackground
     * returns.
     */
    private String sExcepcion = "";
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final Context context;
    private final String sURL;

    public HiloAbrirArchivo(Context context, String sURL) {
        this.sURL       = sURL;
        this.context    = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean bEstado = false;
        try {
            mAbrirCon();
            bEstado = true;
        } catch (Exception ex) {
            sExcepcion = ex.getMessage();
        }
        return bEstado;
    }

    /**
     * Does blocking network and file I/O; doInBackground calls it on the worker thread.
     */
    public void mAbrirCon() {
        try {
            Uri uri = mGuardarEnProvider(context, sURL);
            Intent intent = new Intent();
            // A plain substring test, so ".mcpack" anywhere in the URL, even in a query, adds the
            // extra.
            if (sURL.contains(".mcpack")) {
                intent.putExtra("id", "com.mojang.minecraftpe");
            }
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Lets the chosen app read this content URI without any wider file access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The provider derives the MIME type from the file extension of the cached file.
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
            context.startActivity(Intent.createChooser(intent, "Abrir con"));
        } catch (Exception ex) {
            // Wraps the message again, so an error from mGuardarEnProvider carries both method
            // prefixes.
            sExcepcion = new StringBuilder()
                            .append(getClass().getSimpleName())
                            .append(".mAbrirCon: ")
                            .append("Error inesperado: ")
                            .append(ex.getMessage()).toString();
            throw new RuntimeException(sExcepcion, ex);
        }
    }

    private Uri mGuardarEnProvider(Context context, String sUrlArchivo) {
        Uri uri = null;
        try {
            Uri uriArchivo = Uri.parse(sUrlArchivo);
            String sArchivo = uriArchivo.getLastPathSegment();

            URL url = new URL(sUrlArchivo);
            URLConnection conexion = url.openConnection();

            File file = new File(context.getCacheDir(),"archivos");
            file.mkdirs();
            File destino = new File(file, sArchivo);
            // Canonical paths reject a name like "../x" that resolves outside archivos; the
            // trailing separator also rejects a name that resolves to the folder itself.
            if (!destino.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                throw new IllegalArgumentException("Nombre de archivo no válido: " + sArchivo);
            }
            // Cerramos la comunicación con el OutputStream y InputStream al salir del try
            try (InputStream inputStream = conexion.getInputStream();
                 OutputStream outputStream = new FileOutputStream (destino)) {
                byte[] buffer = new byte[1024];
                int iLeido;
                // read blocks until at least one byte arrives or returns -1 at end of stream, so
                // the loop ends only at end of data.
                while ((iLeido = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, iLeido);
                }
                outputStream.flush();
            }
            // mObtenerUri rebuilds the same cache path from the name, so both must keep using the
            // "archivos" folder.
            uri = mObtenerUri(sArchivo);
        } catch (Exception ex) {
            sExcepcion = new StringBuilder()
                    .append(getClass().getSimpleName())
                    .append(".mGuardarEnProvider: ")
                    .append("Error inesperado: ")
                    .append(ex.getMessage()).toString();
            throw new RuntimeException(sExcepcion, ex);
        }
        return uri;
    }

    private Uri mObtenerUri(String sNombre){
        File file = new File(context.getCacheDir(), "archivos");
        File newfile = new File(file, sNombre);

        // The authority must match a provider declared with this name, otherwise getUriForFile
        // throws IllegalArgumentException.
        String sProveedor = context.getPackageName()+".providers.FileProvider";
        return FileProvider.getUriForFile(context, sProveedor, newfile);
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
