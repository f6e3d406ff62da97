/*
 * Preloads images in the background so later screens can read them from a Base64 cache in
 * SPreferencesApp instead of the network. doInBackground collects image addresses from the
 * contents of the current profile and from image records of type 7, and passes each one to
 * mCargarImagen, discarding the returned bitmap. mCargarImagen looks up the cache by URL. On a
 * miss it downloads with mImagenURL, which resizes the picture and stores it through
 * mCovertirImagenBase64, and on a hit the cached text is decoded by mImagenBase64.
 */
package top.selvizo.ui._05_juego;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.Modelo;

public class HiloCargarBitmap extends AsyncTask<Void, Integer, Boolean>
{
    private final Context context;
    private String sMensaje = "";
    private final SPreferencesApp sPre;

    public HiloCargarBitmap(Context context)
    {
        this.context = context;
        sPre = SPreferencesApp.getInstance(context);
    }

    @Override
    protected Boolean doInBackground(Void... voids)
    {
        // Stays false if a query throws or an image string is null, since those exceptions are
        // caught only here; an IOException, by contrast, is absorbed per image inside mImagenURL.
        boolean bValido = false;
        try
        {
            //Traer las imagenes desde la base de datos
            MContenido mContenido = MContenido.getInstance(context);
            ArrayList<ObjContenido> lstContenido = mContenido.mConsultarPorPerfil(sPre.getObjPerfil().iId);

            for (ObjContenido oItem : lstContenido)
            {
                mCargarImagen(oItem.sImagen);
            }

            //Traer las imagenes de tipo 7
            MImagen mImagen = MImagen.getInstance(context);
            ArrayList<ObjImagen> lstImagen = mImagen.mConsultarTipoImagen(7);

            for (ObjImagen oItem : lstImagen)
            {
                mCargarImagen(oItem.sImagen);
            }


            bValido = true;
        }
        catch (Exception ex)
        {
            sMensaje = ex.getMessage();
        }
        return bValido;
    }

    public Bitmap mCargarImagen(String sImagen)
    {
        Bitmap bImagen = null;
        // Strings without "http" are treated as not downloadable and return null; an empty cached
        // value counts as a miss and triggers a download.
        if(sImagen.contains("http"))
        {
            String sBase64 = sPre.getImagenBase64(sImagen);
            if(sBase64.isEmpty())
            {
                bImagen = mImagenURL(sImagen, true);
            }
            else
            {
                bImagen = mImagenBase64(sBase64);
            }
        }
        return bImagen;
    }

    public Bitmap mImagenURL(String sUrl, boolean bEscalar)
    {
        Bitmap bImagen = null;

        try
        {
            URL url = new URL(sUrl);

            // The connection class is chosen by the "https:" substring, and both branches
            // disconnect in finally even when reading fails.
            if (sUrl.contains("https:"))
            {
                HttpsURLConnection conexion = (HttpsURLConnection) url.openConnection();
                try
                {
                    conexion.connect();
                    InputStream input = conexion.getInputStream();
                    bImagen = BitmapFactory.decodeStream(input);
                }
                finally
                {
                    conexion.disconnect();
                }
            }
            else if(!sUrl.isEmpty())
            {
                HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
                try
                {
                    conexion.connect();
                    InputStream input = conexion.getInputStream();
                    bImagen = BitmapFactory.decodeStream(input);
                }
                finally
                {
                    conexion.disconnect();
                }
            }

            if(bImagen!=null)
            {
                int iAncho = bImagen.getWidth();
                int iAlto = bImagen.getHeight();

                // The scale factor is the smaller of the two target-to-actual ratios, so the
                // result fits inside the target box with its aspect ratio kept, and small images
                // can be enlarged too. With a hypothetical 500x500 target, a 1000x400 image gives
                // min(0.5, 1.25) = 0.5, so the result is 500x200.
                if (iAncho != Modelo.ANCHO_IMAGEN || iAlto != Modelo.ALTO_IMAGEN)
                {
                    double dRelacion = Math.min((double) Modelo.ANCHO_IMAGEN / bImagen.getWidth(),
                            (double) Modelo.ALTO_IMAGEN / bImagen.getHeight());

                    iAncho = (int) (iAncho * dRelacion);
                    iAlto = (int) (iAlto * dRelacion);
                }

                if (bEscalar) bImagen = Bitmap.createScaledBitmap(bImagen, iAncho, iAlto, true);
                // The cache entry is written even when bEscalar is false, and then it holds the
                // original size. A null decode, such as from a non-image response, caches nothing,
                // so the next call downloads again.
                sPre.setImagenBase64(sUrl, mCovertirImagenBase64(bImagen));
            }

        }
        catch (IOException ex)
        {
            sMensaje = this.getClass().getSimpleName() + ": " + ex.getMessage();
        }

        return bImagen;
    }

    public Bitmap mImagenBase64(String sBase64)
    {
        Bitmap oFoto = null;
        try
        {
            // The data URI prefixes for PNG, JPEG and JPG are stripped so only the Base64 payload
            // reaches the decoder. Malformed Base64 throws and is caught, and undecodable bytes
            // make decodeByteArray return null.
            sBase64 = sBase64.replace("data:image/png;base64,", "");
            sBase64 = sBase64.replace("data:image/jpeg;base64,", "");
            sBase64 = sBase64.replace("data:image/jpg;base64,", "");
            byte[] aDatos = Base64.decode(sBase64, Base64.DEFAULT);
            oFoto = BitmapFactory.decodeByteArray(aDatos, 0, aDatos.length);
        }
        catch (Exception ex)
        {
            sMensaje = this.getClass().getSimpleName() + ": " + ex.getMessage();
        }
        return oFoto;
    }

    public String mCovertirImagenBase64(Bitmap oImagen)
    {
        String sImagen = "";
        try
        {
            ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument for this format.
            oImagen.compress(Bitmap.CompressFormat.PNG, 100, bOutputStream);//100 calidad de imagen

            byte[] bImagen = bOutputStream.toByteArray();

            sImagen = Base64.encodeToString(bImagen, Base64.DEFAULT);
        }
        catch (Exception ex)
        {
            sMensaje = this.getClass().getSimpleName() + ": " + ex.getMessage();
        }

        return sImagen;
    }

    @Override
    protected void onPostExecute(Boolean enviado)
    {
    }
}
