package top.selvizo.ui.objeto;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.sql.ObjLogro;
import top.selvizo.data.modelo.sql.ObjUsuarioLogro;
import top.selvizo.data.source.basedatos.BaseDatos;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MLogro;
import top.selvizo.data.source.basedatos.MUsuarioLogro;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.ObjConstante;

/**
 * Logros del usuario de la sesion en el perfil elegido. Cada logro (tabla logro) es de un tipo
 * (ObjConstante.TLO_*) y se alcanza cuando la cuenta del tipo llega a su iValor; se guarda una sola vez
 * en usuario_logro y se avisa con un mensaje.
 */
public class LogroActivo {
    private static LogroActivo instance;
    private final Context context;

    private LogroActivo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LogroActivo getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new LogroActivo(context);
        return instance;
    }

    /**
     * Otorga los logros del tipo iTLo con iValor menor o igual a iCantidad que el usuario aun no tiene.
     */
    public void mValidarLogro(int iTLo, int iCantidad) {
        int iUsu = SPreferencesApp.getInstance(context).getObjUsuario().iId;
        int iPer = SPreferencesApp.getInstance(context).getObjPerfil().iId;
        ArrayList<Integer> lstObtenidos = new ArrayList<>();
        for (ObjUsuarioLogro oObtenido : MUsuarioLogro.getInstance(context).mConsultarPorUsuarioPerfil(iUsu, iPer))
            lstObtenidos.add(oObtenido.iLog);
        for (ObjLogro oLogro : MLogro.getInstance(context).mConsultarPorTipo(iTLo)) {
            if (oLogro.iValor <= iCantidad && !lstObtenidos.contains(oLogro.iId)) {
                ObjUsuarioLogro oNuevo = new ObjUsuarioLogro();
                oNuevo.iUsu = iUsu;
                oNuevo.iPer = iPer;
                oNuevo.iLog = oLogro.iId;
                MUsuarioLogro.getInstance(context).mGuardar(oNuevo);
                mAvisar(oLogro);
            }
        }
    }

    /** Busquedas: iCantidad = busquedas guardadas en el historico. */
    public void mValidarLogroBuscar(int iCantidad) {
        mValidarLogro(ObjConstante.TLO_BUSCAR, iCantidad);
    }

    /** Contenidos del perfil que el usuario ha visto. */
    public void mValidarLogroVer() {
        mValidarLogro(ObjConstante.TLO_VER, mContarOpiniones("o.iDetalle = 0 AND o.iVisto > 0"));
    }

    /** Detalles del perfil marcados como leidos. */
    public void mValidarLogroMarca() {
        mValidarLogro(ObjConstante.TLO_MARCAR, mContarOpiniones("o.iDetalle > 0 AND o.sConfi3 = '1'"));
    }

    /** Opiniones del perfil con comentario. */
    public void mValidarLogroComentar() {
        mValidarLogro(ObjConstante.TLO_COMENTAR, mContarOpiniones("o.sComentario <> ''"));
    }

    /** Contenidos del perfil calificados (estrellas, me gusta o favorito). */
    public void mValidarLogroOpinar() {
        mValidarLogro(ObjConstante.TLO_OPINAR, mContarOpiniones("o.iDetalle = 0 AND (o.iEstrellas > 0 OR o.iMeGusta > 0 OR o.iFavorito > 0)"));
    }

    /** Articulos de la tienda comprados en el perfil. */
    public void mValidarLogroComprar() {
        mValidarLogro(ObjConstante.TLO_COMPRAR, mContar("SELECT COUNT(*) FROM tienda WHERE iUsu = ? AND iPer = ?"));
    }

    /** Objetos encontrados (avances) en el perfil. */
    public void mValidarLogroEncontrar() {
        mValidarLogro(ObjConstante.TLO_ENCONTRAR, mContar("SELECT COUNT(*) FROM avance WHERE iUsu = ? AND iPer = ?"));
    }

    /** Listas activas creadas por el usuario en el perfil. */
    public void mValidarLogroLista() {
        mValidarLogro(ObjConstante.TLO_LISTA, mContar("SELECT COUNT(*) FROM usuario_contenido u JOIN contenido c ON c.iId = u.iPCo "
                + "WHERE u.iUsu = ? AND c.iPer = ? AND u.iActivo = 1"));
    }

    /** Pedidos enviados (que ya no son carrito) en el perfil. */
    public void mValidarLogroPedido() {
        mValidarLogro(ObjConstante.TLO_PEDIDO, mContar("SELECT COUNT(*) FROM pedido WHERE iUsu = ? AND iPer = ? AND iEstatus > "
                + ObjConstante.ESTATUS_PEDIDO_CARRITO));
    }

    /**
     * Cuenta una sesion mas en la cuenta del usuario en el perfil (iSesiones) y valida sus logros.
     */
    public void mValidarLogroSesion() {
        int iUsu = SPreferencesApp.getInstance(context).getObjUsuario().iId;
        int iPer = SPreferencesApp.getInstance(context).getObjPerfil().iId;
        ObjCuenta oCuenta = MCuenta.getInstance(context).mConsultarPorUsuarioPerfil(iUsu, iPer);
        oCuenta.iSesiones++;
        MCuenta.getInstance(context).mGuardar(oCuenta);
        mValidarLogro(ObjConstante.TLO_SESION, oCuenta.iSesiones);
    }

    private int mContarOpiniones(String sCondicion) {
        return mContar("SELECT COUNT(*) FROM opinion o JOIN contenido c ON c.iId = o.iPCo WHERE o.iUsu = ? AND c.iPer = ? AND "
                + sCondicion);
    }

    /** Ejecuta un COUNT con los parametros usuario y perfil de la sesion. */
    private int mContar(String sConsulta) {
        String[] aParametros = {String.valueOf(SPreferencesApp.getInstance(context).getObjUsuario().iId),
                String.valueOf(SPreferencesApp.getInstance(context).getObjPerfil().iId)};
        try (Cursor c = BaseDatos.getInstance(context).rawQuery(sConsulta, aParametros)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Mensaje del logro alcanzado; se muestra en el hilo principal desde cualquier hilo. */
    private void mAvisar(ObjLogro oLogro) {
        String sMensaje = context.getString(R.string.formato_dos_puntos, context.getString(R.string.logro_alcanzado), oLogro.sNombre);
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, sMensaje, Toast.LENGTH_LONG).show());
    }
}
