package top.selvizo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.ObjContenidoActivo;

/**
 * Utilerias comunes de las pantallas (Base64, teclado, imagenes, navegacion, promociones).
 */
public class Modelo {
    /** Codigo de respuesta del selector de archivos (galeria). */
    public static final int SELECCIONAR_ARCHIVO = 2;
    public static final int ANCHO_IMAGEN = 800, ALTO_IMAGEN = 480;
    private final Context context;
    /** Descripcion de la promocion que dio el ultimo mMejorDescuento. */
    private String sMejorPromocion = "";

    public Modelo(Context context) {
        this.context = context;
    }

    /**
     * Base64 (DEFAULT) del texto sin saltos de linea, igual que los Hilo*.
     */
    public String mBase64(String sDato) {
        return Base64.encodeToString(sDato.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    public String mBase64(int iValor) {
        return mBase64(String.valueOf(iValor));
    }

    public void mQuitarTeclado(Activity activity) {
        View vista = activity.getCurrentFocus();
        if (vista != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vista.getWindowToken(), 0);
        }
    }

    /**
     * Abre la direccion en el navegador; sin esquema se le antepone "http://".
     */
    public void mVerSitioWeb(String sUrl) {
        String sDireccion = sUrl.contains("://") ? sUrl : "http://" + sUrl;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sDireccion)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Abre la aplicacion del paquete sLink pasandole sParametro (extra "parametro"); si no esta
     * instalada abre su pagina en la tienda. Un sLink con esquema (algo://) se abre tal cual.
     */
    public void mAppLink(String sLink, String sParametro) {
        Intent intent = sLink.contains("://") ? new Intent(Intent.ACTION_VIEW, Uri.parse(sLink))
                : context.getPackageManager().getLaunchIntentForPackage(sLink);
        if (intent == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + sLink));
        else if (!sParametro.isEmpty())
            intent.putExtra("parametro", sParametro);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Abre la pantalla con el extra entero "parametro".
     */
    public void mIrActivity(Class<?> clase, int iParametro) {
        Intent intent = new Intent(context, clase);
        intent.putExtra("parametro", iParametro);
        context.startActivity(intent);
    }

    /**
     * Abre el selector del sistema para un archivo del tipo sMime. El resultado llega a
     * onActivityResult de la actividad con el codigo SELECCIONAR_ARCHIVO; iId es el objeto al que se
     * asignara, que la actividad conserva en su estado.
     */
    public void mSeleccionarArchivo(Activity activity, String sMime, int iId) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(sMime);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, SELECCIONAR_ARCHIVO);
    }

    /**
     * Llena el combo con las opciones y selecciona la posicion iSeleccion.
     */
    public void mLlenarCombo(Spinner cbx, String[] aOpciones, int iSeleccion) {
        ArrayAdapter<String> adaptador = new ArrayAdapter<>(cbx.getContext(), android.R.layout.simple_spinner_item, aOpciones);
        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbx.setAdapter(adaptador);
        if (iSeleccion >= 0 && iSeleccion < aOpciones.length) cbx.setSelection(iSeleccion);
    }

    /**
     * Llena el combo y selecciona la opcion con el texto sSeleccion (la primera si no esta).
     */
    public void mLlenarCombo(Spinner cbx, String[] aOpciones, String sSeleccion) {
        mLlenarCombo(cbx, aOpciones, Arrays.asList(aOpciones).indexOf(sSeleccion));
    }

    /**
     * Descarga la imagen; con bEscalar la ajusta a 800x480 sin deformarla. La descarga corre en otro
     * hilo (se espera su fin), asi se puede llamar desde la vista. Regresa null si no se pudo leer.
     */
    public Bitmap mImagenURL(String sUrl, boolean bEscalar) {
        final Bitmap[] aImagen = new Bitmap[1];
        Thread hilo = new Thread(() -> {
            try (InputStream input = new URL(sUrl).openStream()) {
                aImagen[0] = BitmapFactory.decodeStream(input);
            } catch (IOException ignored) {
            }
        });
        hilo.start();
        try {
            hilo.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return bEscalar && aImagen[0] != null ? mRedimencionarImagen(aImagen[0], ANCHO_IMAGEN, ALTO_IMAGEN) : aImagen[0];
    }

    /**
     * Lee la imagen de una ruta local o de un URI (content://, file://) reducida para caber en
     * iAncho x iAlto. Si no se puede leer lanza IllegalStateException con la causa.
     */
    public Bitmap mLeerImagen(Context context, String sRuta, int iAncho, int iAlto) {
        Uri uri = sRuta.contains("://") ? Uri.parse(sRuta) : Uri.fromFile(new File(sRuta));
        BitmapFactory.Options opciones = new BitmapFactory.Options();
        opciones.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, opciones);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        opciones.inSampleSize = 1;
        while (opciones.outWidth / (opciones.inSampleSize * 2) >= iAncho && opciones.outHeight / (opciones.inSampleSize * 2) >= iAlto)
            opciones.inSampleSize *= 2;
        opciones.inJustDecodeBounds = false;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            Bitmap bImagen = BitmapFactory.decodeStream(input, null, opciones);
            return bImagen == null ? null : mRedimencionarImagen(bImagen, iAncho, iAlto);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Escala la imagen para que quepa en iAncho x iAlto conservando su proporcion; si ya cabe no cambia.
     */
    public Bitmap mRedimencionarImagen(Bitmap bImagen, int iAncho, int iAlto) {
        float fEscala = Math.min((float) iAncho / bImagen.getWidth(), (float) iAlto / bImagen.getHeight());
        if (fEscala >= 1) return bImagen;
        return Bitmap.createScaledBitmap(bImagen, Math.max(1, Math.round(bImagen.getWidth() * fEscala)),
                Math.max(1, Math.round(bImagen.getHeight() * fEscala)), true);
    }

    /**
     * Guarda la imagen como PNG en cache/sCarpeta/sNombre y regresa el archivo (IllegalStateException
     * si no se puede escribir).
     */
    public File mGuardarBitmapCache(Bitmap bImagen, String sCarpeta, String sNombre) {
        File carpeta = new File(context.getCacheDir(), sCarpeta);
        File archivo = new File(carpeta, sNombre);
        try {
            if (!carpeta.exists() && !carpeta.mkdirs()) throw new IOException(carpeta.getPath());
            try (OutputStream salida = new FileOutputStream(archivo)) {
                bImagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return archivo;
    }

    /**
     * Sube la imagen al servicio web (POST multipart, campo "imagen") y regresa lo que contesta: la
     * URL donde el servidor la publica. Un error de red o una respuesta fallida lanza IllegalStateException.
     */
    public String mEnviarImagenWS(File archivo) {
        String sTipo = URLConnection.guessContentTypeFromName(archivo.getName());
        RequestBody cuerpo = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imagen", archivo.getName(),
                        RequestBody.create(MediaType.parse(sTipo == null ? "application/octet-stream" : sTipo), archivo))
                .build();
        Request peticion = new Request.Builder().url(context.getString(R.string.url) + "ws_guardar_imagen").post(cuerpo).build();
        try (Response respuesta = new OkHttpClient().newCall(peticion).execute()) {
            if (!respuesta.isSuccessful() || respuesta.body() == null)
                throw new IOException("ws_guardar_imagen: " + respuesta.code());
            return respuesta.body().string().trim();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Dibuja la vista (con su tamano actual) en una imagen.
     */
    public Bitmap mConvertirBitmap(View vista) {
        Bitmap bImagen = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
        vista.draw(new Canvas(bImagen));
        return bImagen;
    }

    /**
     * Comparte la imagen con otra aplicacion (la guarda en cache/imagenes y la ofrece por FileProvider).
     */
    public void mCompartir(Bitmap bImagen) {
        File archivo = mGuardarBitmapCache(bImagen, "imagenes", "compartir.png");
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".providers.FileProvider", archivo);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.compartir)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Mayor descuento que dan las promociones del contenido (detalles iTCD 18) al comprar fCantidad
     * piezas a su precio sCosto. En cada promocion sImagen es el tipo, sDescripcion y sComentario las
     * cantidades y sNombre el texto:
     * 1 porcentaje: sDescripcion % del importe;
     * 2 por piezas: por cada sDescripcion piezas, sComentario gratis (2 y 1 = "2x1");
     * 3 por cantidad: desde sDescripcion piezas, sComentario gratis una sola vez.
     * Deja en getsMejorPromocion el texto de la promocion elegida ("" si ninguna aplica).
     */
    public float mMejorDescuento(ObjContenidoActivo oContenidoActivo, float fCantidad) {
        float fPrecio = mNumero(oContenidoActivo.oContenido.sCosto);
        float fMejor = 0;
        sMejorPromocion = "";
        for (ObjDetalle oDetalle : oContenidoActivo.lstDetalles) {
            if (oDetalle.iTCD != ObjConstante.TCD_PROMOCION) continue;
            float fValor = mNumero(oDetalle.sDescripcion), fPiezas = mNumero(oDetalle.sComentario), fDescuento = 0;
            switch ((int) mNumero(oDetalle.sImagen)) {
                case ObjConstante.TIPO_PROMO_PORCENTAJE:
                    fDescuento = fPrecio * fCantidad * fValor / 100;
                    break;
                case ObjConstante.TIPO_PROMO_POR_PIEZAS:
                    if (fValor > 0) fDescuento = (float) Math.floor(fCantidad / fValor) * fPiezas * fPrecio;
                    break;
                case ObjConstante.TIPO_PROMO_POR_CANTIDAD:
                    if (fValor > 0 && fCantidad >= fValor) fDescuento = fPiezas * fPrecio;
                    break;
            }
            if (fDescuento > fMejor) {
                fMejor = fDescuento;
                sMejorPromocion = oDetalle.sNombre;
            }
        }
        return fMejor;
    }

    public String getsMejorPromocion() {
        return sMejorPromocion;
    }

    private float mNumero(String sValor) {
        try {
            return Float.parseFloat(sValor.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
