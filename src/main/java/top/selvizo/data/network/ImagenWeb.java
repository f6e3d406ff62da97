package top.selvizo.data.network;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;

/**
 * Carga imágenes de la web en un ImageView con Glide.
 */
public class ImagenWeb {
    private static ImagenWeb instance;

    public static synchronized ImagenWeb getInstance() {
        if (instance == null) {
            instance = new ImagenWeb();
        }
        return instance;
    }

    /**
     * Muestra i_cargando mientras carga e i_sin_imagen si la dirección falla.
     */
    public void mConURL(String sURL, ImageView imageView) {
        Glide.with(imageView)
                .load(sURL)
                .placeholder(R.drawable.i_cargando)
                .error(R.drawable.i_sin_imagen)
                .into(imageView);
    }

    /**
     * El recurso iError se ve mientras carga y se queda si la dirección falla o viene vacía
     * (0 = sin imagen de respaldo).
     */
    public void mConErrorURL(String sURL, int iError, ImageView imageView) {
        Glide.with(imageView)
                .load(sURL)
                .placeholder(iError)
                .error(iError)
                .into(imageView);
    }

    /**
     * Solo la imagen de la dirección, sin imagen de espera ni de error (capas como marcos y
     * decoraciones).
     */
    public void mSoloURL(String sURL, ImageView imageView) {
        Glide.with(imageView)
                .load(sURL)
                .into(imageView);
    }
}
