/*
 * Backs the detail screen of one content item. The constructor loads the item, its detail rows and
 * its "appears in" rows into the public estado object, together with user, profile, theme, audio
 * and build flags. It then re-reads the account and runs the view achievement check. Cart helpers
 * build an order or an order line from that item; mComentario turns the chosen answers into
 * comment text and a price in fCostoExtra, which the callers read right after. Other methods start
 * activities with int extras, open web links, download a remote file into the cache and share it
 * through a FileProvider, check user state and write log entries.
 */
package top.selvizo.ui._06_detalle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui._07_edicion.Edicion;
import top.selvizo.ui._07_edicion_lista.EdicionLista;
import top.selvizo.ui.objeto.LogroActivo;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;
import top.selvizo.ui.publicidad.ObjAnuncio;

public class VMDetalle {

    private final MLog mLog;
    /**
     * Everything the screen reads is gathered here and filled during construction, so it is usable
     * as soon as the constructor returns.
     */
    public final EDetalle estado;
    /**
     * State shared between mComentario, which writes it, and mCrearPedidoActivo and
     * mCrearPedidoDetalle, which read it as the line price.
     */
    private float fCostoExtra = 0;

    /**
     * Order matters: oContenidoActivo must exist before mLlenarDetalles fills its lists. The
     * active profile must be loaded before the account lookup, which is keyed by both user and
     * profile.
     */
    public VMDetalle(final Context context, int iId) {
        estado = new EDetalle();
        estado.bAcordes = true;
        mLog = MLog.getInstance(context);
        estado.textoRecurso = TextoRecurso.getInstance(context);
        estado.oApp = SPreferencesApp.getInstance(context).getObjApp();
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        estado.oAnuncio = ObjAnuncio.getInstance(context);

        // Audio is set up from the account UsuarioActivo already holds; that account object is
        // replaced further down once the profile is known.
        estado.oAudio = ObjAudio.getInstance(context,
                estado.oUsuarioActivo.oCuenta.iAudio,
                estado.oUsuarioActivo.oCuenta.iSonido);

        estado.oContenidoActivo = new ObjContenidoActivo();
        estado.oContenidoActivo.oContenido = MContenido.getInstance(context)
                .mConsultar(iId);
        mLlenarDetalles(context, iId);

        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);
        // Both flags come from string resources, so any text other than "true" (ignoring case)
        // yields false.
        estado.bPruebas = Boolean.parseBoolean(context.getResources()
                .getString(R.string.app_pruebas));
        estado.bEditor = Boolean.parseBoolean(context.getResources()
                .getString(R.string.app_editor));

        // The account is re-read for this user and profile pair, replacing the one held by the
        // shared UsuarioActivo instance for every other reader too.
        estado.oUsuarioActivo.oCuenta = MCuenta.getInstance(context)
                .mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);

        LogroActivo.getInstance(context).mValidarLogroVer();
    }

    public void mValidarLogroCompartir(final Context context) {
        // The counter is raised in memory and saved before the achievement check, which receives
        // the new total: a count of 4 becomes 5, and 5 is passed.
        estado.oUsuarioActivo.oCuenta.iCompartido += 1;
        MCuenta.getInstance(context).mGuardar(estado.oUsuarioActivo.oCuenta);
        LogroActivo.getInstance(context).mValidarLogro(ObjConstante.TLO_COMPARTIR, estado.oUsuarioActivo.oCuenta.iCompartido);
    }

    /**
     * Builds the detail list from the stored rows for this content. When other contents list this
     * one, it appends a header row followed by one row per content.
     */
    private void mLlenarDetalles(final Context context, int iId) {
        ObjDetalle oDetalle;
        estado.oContenidoActivo.lstDetalles = new ArrayList<>();
        estado.oContenidoActivo.lstDetalles.addAll(MDetalle.getInstance(context)
                .mConsultarPorContenido(iId));
        estado.oContenidoActivo.lstApareceEn = new ArrayList<>();
        estado.oContenidoActivo.lstApareceEn.addAll(MContenido.getInstance(context)
                .mConsultarApareceEn(iId));

        // With two contents found, the header gets correlative 10000 and the rows get 10001 and
        // 10002. With none found, nothing is appended.
        if (!estado.oContenidoActivo.lstApareceEn.isEmpty()) {
            oDetalle = mCrearDetalle(iId, 10000, 20, 15,
                    "Aparece en", 0, "");

            estado.oContenidoActivo.lstDetalles.add(oDetalle);

            int iCorrelativo = 10000;
            for (ObjContenido oContenido : estado.oContenidoActivo.lstApareceEn) {
                iCorrelativo++;
                // Each appended row carries the other content's id in iComplemento1 and its name
                // as the row name.
                oDetalle = mCrearDetalle(iId, iCorrelativo, 31, 9, oContenido.sNombre,
                        oContenido.iId, "");

                estado.oContenidoActivo.lstDetalles.add(oDetalle);
            }
        }
    }

    /**
     * Builds an in-memory detail row that is never stored. Every text field it does not receive is
     * set to an empty string rather than null, and the row is marked active.
     */
    private ObjDetalle mCrearDetalle(int iPCo, int iPCD, int iTCD, int iTDD,
                                    String sNombre, int iComplemento1, String sComplemento2) {
        ObjDetalle oDetalle = new ObjDetalle();

        oDetalle.iPCo = iPCo;
        oDetalle.iPCD = iPCD;
        oDetalle.iTCD = iTCD;
        oDetalle.iTDD = iTDD;
        oDetalle.sNombre = sNombre;
        oDetalle.sDescripcion = "";
        oDetalle.sComentario = "";
        oDetalle.sValor = "";
        oDetalle.sImagen = "";
        oDetalle.sRecurso = "";
        oDetalle.sLink = "";
        oDetalle.iComplemento1 = iComplemento1;
        oDetalle.sComplemento2 = sComplemento2;
        oDetalle.sComplemento3 = "";
        oDetalle.iActivo = 1;

        return oDetalle;
    }

    /**
     * Finds the cart order for the current user and profile; the lookup decides what comes back
     * when there is none.
     */
    public ObjPedido mConsultarPedidoCarrito(Context context) {
        return MPedido.getInstance(context)
                .mConsultarPorUsuarioCarrito(estado.oUsuarioActivo.oUsuario.iId,
                        estado.oPerfilActivo.oPerfil.iId);
    }

    /**
     * Builds a fresh, unsaved cart order holding a single line for this content. The shipping cost
     * is taken from the profile's service cost.
     */
    public ObjPedidoActivo mCrearPedidoActivo(float fCantidad, ArrayList<ObjDetalle> lstDetalles) {
        ObjPedidoActivo oPedidoActivo = new ObjPedidoActivo();

        oPedidoActivo.oPedido = new ObjPedido();
        oPedidoActivo.oPedido.iUsu = estado.oUsuarioActivo.oUsuario.iId;
        oPedidoActivo.oPedido.iApl = estado.oApp.iId;
        oPedidoActivo.oPedido.iPer = estado.oPerfilActivo.oPerfil.iId;
        oPedidoActivo.oPedido.sComentarios = estado.textoRecurso.sCarrito;
        oPedidoActivo.oPedido.fCostoEnvio = estado.oPerfilActivo.oPerfil.fCostoServicio;
        oPedidoActivo.lstPedidoDetalles = new ArrayList<>();

        ObjPedidoDetalle oPedidoDetalle = new ObjPedidoDetalle();
        // This is the first and only line, so it is numbered 1; no order id is set because the
        // order has not been stored.
        oPedidoDetalle.iUPD = 1;
        oPedidoDetalle.iPCo = estado.oContenidoActivo.oContenido.iId;
        oPedidoDetalle.sNombre = estado.oContenidoActivo.oContenido.sNombre;
        oPedidoDetalle.sDescripcion = estado.oContenidoActivo.oContenido.sDescripcion;
        // This call must run before fPrecio is set, because it is what computes fCostoExtra;
        // reversing the two would price the line with the previous call's total.
        oPedidoDetalle.sComentarios = mComentario(lstDetalles);

        oPedidoDetalle.fCantidad = fCantidad;
        oPedidoDetalle.fPrecio = fCostoExtra;
        // An empty discount text is read as 0; otherwise the text must parse as a float or
        // parseFloat throws.
        oPedidoDetalle.fDescuento = Float.parseFloat(estado.oContenidoActivo.oContenido.sDescuento.isEmpty() ? "0" :
                estado.oContenidoActivo.oContenido.sDescuento);

        oPedidoActivo.lstPedidoDetalles.add(oPedidoDetalle);

        return oPedidoActivo;
    }

    /**
     * Builds a line for the existing cart order of this user and profile; the line is returned
     * unsaved. It relies on that order being found, since its id is read directly.
     */
    public ObjPedidoDetalle mCrearPedidoDetalle(Context context, float fCantidad,
                                                ArrayList<ObjDetalle> lstDetalles) {
        ObjPedidoActivo oPedidoActivo = new ObjPedidoActivo();

        oPedidoActivo.oPedido = MPedido.getInstance(context)
                .mConsultarPorUsuarioCarrito(estado.oUsuarioActivo.oUsuario.iId,
                        estado.oPerfilActivo.oPerfil.iId);
        oPedidoActivo.lstPedidoDetalles = MPedidoDetalle.getInstance(context)
                .mConsultarPorPedido(oPedidoActivo.oPedido.iId);

        ObjPedidoDetalle oPedidoDetalle = new ObjPedidoDetalle();
        oPedidoDetalle.iUPe = oPedidoActivo.oPedido.iId;
        // The line number follows the lines already in the order: with 2 existing lines, the new
        // one is 3.
        oPedidoDetalle.iUPD = oPedidoActivo.lstPedidoDetalles.size() + 1;
        oPedidoDetalle.iPCo = estado.oContenidoActivo.oContenido.iId;
        oPedidoDetalle.sNombre = estado.oContenidoActivo.oContenido.sNombre;
        oPedidoDetalle.sDescripcion = estado.oContenidoActivo.oContenido.sDescripcion;
        oPedidoDetalle.sComentarios = mComentario(lstDetalles);

        oPedidoDetalle.fCantidad = fCantidad;
        // The price is the base cost plus the option costs that mComentario adds up.
        oPedidoDetalle.fPrecio = fCostoExtra;
        oPedidoDetalle.fDescuento = Float.parseFloat(estado.oContenidoActivo.oContenido.sDescuento.isEmpty() ? "0" :
                estado.oContenidoActivo.oContenido.sDescuento);

        return oPedidoDetalle;
    }

    /**
     * Joins the answers of type-19 rows into one comment and sets fCostoExtra to the content's
     * base cost plus each answer's extra cost. Rows of other types are ignored.
     */
    private String mComentario(ArrayList<ObjDetalle> lstDetalles) {
        StringBuilder sComentario = new StringBuilder();
        String[] sCostoRespuesta;
        // The total is reset on every call from the base cost, with an empty cost read as 0, so
        // repeated calls do not accumulate.
        fCostoExtra = Float.parseFloat(estado.oContenidoActivo.oContenido.sCosto.isEmpty() ? "0" :
                estado.oContenidoActivo.oContenido.sCosto);

        int iRespuestas = 0;
        for (ObjDetalle oDetalle : lstDetalles) {
            if (oDetalle.iTCD == 19) {
                // The separator is added before every answer except the first, giving "A■B■C".
                sComentario.append(iRespuestas++ == 0 ? "" : "■");
                // An answer of the form text, tab, cost adds only the text to the comment and the
                // cost to the total. With base "10" and answers "Grande\t2.5" and "Rojo", the
                // comment is "Grande■Rojo" and the price 12.5.
                if (oDetalle.sRespuesta.contains("\t")) {
                    sCostoRespuesta = oDetalle.sRespuesta.split("\t");
                    sComentario.append(sCostoRespuesta[0]);
                    fCostoExtra += Float.parseFloat(sCostoRespuesta[1]);
                } else {
                    sComentario.append(oDetalle.sRespuesta);
                }
            }
        }

        return sComentario.toString();
    }

    public void mIrActivity(final Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    /**
     * Target activities read the value from the "parametro" extra; the three-argument form below
     * adds "parametro2".
     */
    public void mIrActivity(final Context context, Class<?> activity, int iParametro) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("parametro", iParametro);
        context.startActivity(intent);
    }

    public void mIrActivity(final Context context, Class<?> activity,
                            int iParametro, int iParametro2) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("parametro", iParametro);
        intent.putExtra("parametro2", iParametro2);
        context.startActivity(intent);
    }

    /**
     * A session needs a positive user id and an active state of exactly 1, which is stricter than
     * mValidarClienteActivo, where 2 also passes.
     */
    public boolean isUsuarioConSesion() {
        return estado.oUsuarioActivo.oUsuario.iId > 0 && estado.oUsuarioActivo.oUsuario.iActivo == 1;
    }

    /**
     * A user passes on the type check alone. Only when that fails is the active state consulted,
     * so types 3 and 7 still pass if their state is accepted.
     */
    public boolean isUsuarioValido() {
        boolean bValidar = mValidarUsuarioPerfil();
        return !bValidar ? mValidarClienteActivo() : bValidar;
    }

    public boolean mValidarUsuarioPerfil() {
        return estado.oUsuarioActivo.oUsuario != null &&
                estado.oUsuarioActivo.oUsuario.iTUs != 3 &&
                estado.oUsuarioActivo.oUsuario.iTUs != 7;
    }

    public boolean mValidarClienteActivo() {
        // States 0 and 3 are rejected; 1, 2 and any other value are accepted.
        switch (estado.oUsuarioActivo.oUsuario.iActivo) {
            case 0:
                return false;
            case 1:
            case 2:
                return true;
            case 3:
                return false;
            default:
                return true;
        }
    }

    /**
     * Null or empty links are logged instead of opened. Errors from starting the view, such as no
     * app able to handle the link, are caught and logged with the link text.
     */
    public void mVerSitioWeb(final Context context, final String sUrl) {
        try {
            if (sUrl == null)
                mLogExcepcion(context, this.getClass().getSimpleName(),
                        sUrl + ": No debe ser null");
            else if (sUrl.isEmpty())
                mLogExcepcion(context, this.getClass().getSimpleName(),
                        sUrl + ": No debe ser vacio");
            else
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl)));
        } catch (Exception e) {
            mLogExcepcion(context, this.getClass().getSimpleName(),
                    sUrl + ": " + e.getMessage());
        }
    }

    /**
     * This overload takes the MLog singleton from the given context; the two-argument one below
     * uses the instance cached in the field.
     */
    public void mLogExcepcion(final Context context, final String sClase, final String sException) {
        MLog.getInstance(context)
                .mGuardarExcepcion(sClase,
                        "", sException, "");
    }

    /**
     * Downloads the file, then offers every app able to view its content type through a chooser.
     * The read-permission flag lets the chosen app open the provider Uri. Any exception here is
     * logged, not thrown.
     */
    public void mAbrirCon(final Context context, String urlFile) {
        try {
            Uri uriArchivo = mGuardarEnProvider(context, urlFile);
            Intent intentArchivo = new Intent();
            intentArchivo.setAction(Intent.ACTION_VIEW);
            intentArchivo.setFlags(1 << 30);
            intentArchivo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
            intentArchivo.setDataAndType(uriArchivo,
                    context.getContentResolver().getType(uriArchivo));
            context.startActivity(Intent.createChooser(intentArchivo, "Abrir con"));
        } catch (Exception e) {
            mLogExcepcion(this.getClass().getSimpleName(), ":( Error inesperado: " + e.getMessage());
        }
    }

    /**
     * Downloads the URL on the calling thread into the cache "archivos" folder, named after the
     * URL's last path segment. An existing file of the same name is overwritten. On any failure it
     * logs and returns null.
     */
    public Uri mGuardarEnProvider(Context context, String urlFile) {
        try {
            //Stream de entrada (Lectura).
            InputStream entrada;

            //Stream de salida (Escritura).
            OutputStream salida;

            //Carpeta local donde se guarda el archivo.
            File archivoRemoto;

            //URL del archivo remoto.
            URL url;

            //Vamos a trabajar a nivel de byte en la transferencia. Creamos un arreglo que
            //sirve de buffer para la transferencia.
            byte[] dato;

            //Variable que almacena el número de datos leídos.
            int size;

            //Obtenemos la cadena original sin codificar.
            String nombreArchivo = Uri.parse(urlFile).getLastPathSegment();

            url = new URL(urlFile);

            //Devolvemos una referencia de tipo URLconnetion (nuestro archivo remoto).
            URLConnection conn = url.openConnection();

            //Obtenemos la ruta del cache (cache dir).
            archivoRemoto = new File(context.getCacheDir(), "archivos");
            archivoRemoto.mkdirs();

            //Comprobamos que el archivo quede dentro de la carpeta local.
            File archivoLocal = new File(archivoRemoto, nombreArchivo);
            // A segment that resolves outside the folder, such as one decoding to "../x", fails
            // this canonical-path prefix check and throws before anything is written.
            if (!archivoLocal.getCanonicalPath()
                    .startsWith(archivoRemoto.getCanonicalPath() + File.separator))
                throw new SecurityException("Nombre de archivo no valido: " + nombreArchivo);

            //Leemos el archivo remoto.
            entrada = conn.getInputStream();
            try {
                //Por último creamos el archivo en el sistema local de la aplicación.
                salida = new FileOutputStream(archivoLocal);
                try {
                    //Ahora leemos los datos del archivo remoto vamos a ir a nivel de byte.
                    //Inicializamos un arreglo de byte.
                    dato = new byte[1024];

                    //Leemos los datos de archivo del buffer de transferencia.
                    while ((size = entrada.read(dato)) > 0)
                        salida.write(dato, 0, size);

                    //Liberamos recurso nativos.
                    salida.flush();
                } finally {
                    salida.close();
                }
            } finally {
                entrada.close();
            }

            // The Uri is rebuilt from the same folder and name used for writing, so both methods
            // must keep the "archivos" folder name in step.
            return mObtenerUri(context, nombreArchivo);
        } catch (Exception e) {
            mLogExcepcion(this.getClass().getSimpleName(), ":( Error inesperado: " + e.getMessage());
            return null;
        }
    }

    /**
     * Maps a cached file to a content Uri without checking that the file exists.
     */
    public Uri mObtenerUri(Context context, String nombreArchivo) {
        File archivoRemoto = new File(context.getCacheDir(), "archivos");
        File nuevoArchivo = new File(archivoRemoto, nombreArchivo);
        // The authority must match the FileProvider declared for the app, and the cache "archivos"
        // folder must be among its shared paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        String authority = context.getApplicationContext().getPackageName() + ".providers.FileProvider";
        return FileProvider.getUriForFile(context.getApplicationContext(), authority, nuevoArchivo);
    }

    /**
     * Both log helpers pass empty strings for the second and fourth arguments.
     */
    public void mLog(String sClase, String sMensaje) {
        mLog.mGuardar(sClase, "", sMensaje, "");
    }

    public void mLogExcepcion(String sClase, String sException) {
        mLog.mGuardarExcepcion(sClase, "", sException, "");
    }

    /**
     * The editor is chosen from the type of the publication that owns this content. Either editor
     * receives the publication id as "parametro" and the content id as "parametro2".
     */
    public void mIrEdicion(final Context context) {
        Class<?> clase;
        switch (MPublicacion.getInstance(context)
                .mConsultarPorId(estado.oContenidoActivo.oContenido.iPPu).iTCo) {
            // Type 6 opens the list editor; 0 and every other value fall through to the default
            // editor.
            case 6:
                clase = EdicionLista.class;
                break;

            case 0:
            default:
                clase = Edicion.class;
                break;
        }
        mIrActivity(context, clase, estado.oContenidoActivo.oContenido.iPPu,
                estado.oContenidoActivo.oContenido.iId);
    }
}
