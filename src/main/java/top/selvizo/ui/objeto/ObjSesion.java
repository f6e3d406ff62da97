/*
 * Keeps one shared, lazily created object that lets one screen store values (current user,
 * content, orders, images, templates, search text, flags and counters) and a later screen read
 * them back. All state lives in the instance fields; getInstance creates the object on its first
 * call and returns that same object afterwards. Most accessors pass values straight through.
 * Several getters replace a null field with a default (an empty string, a fixed sort clause, a
 * fresh model object or an empty list) without storing it, so changes made to such a default are
 * not kept.
 */
package top.selvizo.ui.objeto;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjArchivo;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDecoracion;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjLog;
import top.selvizo.data.modelo.sql.ObjMarco;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjPlantilla;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.modelo.sql.ObjServicio;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.ui.App;
import top.selvizo.ui.Modelo;

/**
 * Sesion global que comparte objetos entre Activities.
 */
public class ObjSesion {
    /**
     * Set by setInstance on the first getInstance call and returned by every later call, so the
     * fields below outlive any single Activity.
     */
    private static ObjSesion instance = null; //Instancia unica
    /**
     * Holds a strong reference to the App object until it is replaced, so it stays reachable for
     * as long as this session does.
     */
    private App oActivity;
    private ObjUsuario oCliente;
    private ObjUsuario oPerfilCliente;
    private ObjUsuario oUsuarioPerfil;
    private ObjContenido oContenido, oContenido2, oCapitulo;
    private ObjPedido oPedido, oPedidoCarrito;
    private ObjServicio oServicio;
    private ObjLog oLog;
    @Deprecated
    private Modelo modelo;
    private ObjPublicidad oPublicidad;
    private top.selvizo.data.modelo.obj.ObjArchivo oImagenSubida, oImagenDetalle, oImagenMarco, oImagenDecoracion;
    /**
     * The two catalog objects are created with the session and have no setters, so their getters
     * never return null and callers mutate these shared objects in place.
     */
    private ObjMarco oCatalagoMarco = new ObjMarco();
    private ObjDecoracion oCatalagoDecoracion = new ObjDecoracion();
    private ObjPlantilla oPlantilla;
    private ObjDetalle oDetalle;
    private Bitmap bitmap;

    /**
     * Declared without an initial value, so it stays null.
     */
    private ArrayList<ObjPerfil> lstPerfiles2;
    /**
     * These five lists start empty, but their setters accept any list, including null; only
     * getLstPedidos guards against null on the way out.
     */
    private ArrayList<ObjPublicacion> lstPerfilPublicaciones = new ArrayList<>();
    private ArrayList<ObjContenido> lstContenidos = new ArrayList<>();
    private ArrayList<ObjPerfil> lstPerfiles = new ArrayList<>();
    private ArrayList<ObjPublicidad> lstPublicidades = new ArrayList<>();
    private ArrayList<ObjPedido> lstPedidos = new ArrayList<>();
    /**
     * These three lists start as null; getLstServicios substitutes an empty list, while
     * getLstArchivos and getLstPlantillas return null as is.
     */
    private ArrayList<ObjArchivo> lstArchivos;
    private ArrayList<ObjServicio> lstServicios;
    private ArrayList<ObjPlantilla> lstPlantillas;

    /**
     * The strings start as null, the ints at 0, the long at 0 and the booleans at false until a
     * setter assigns them.
     */
    private String sBuscar, sOrdenar, sRutaServidor, sOpcional;
    private int iPosicion, iOpcionImagen, iOpcionMenu, iTipoBonificado;
    private long iEsperaMemoria;
    private boolean bActualizar, bPublicar, bBoqueado;

    private Drawable cartaDrawable;

    private ObjSesion() {
    }

    /**
     * The first call creates the object through setInstance; later calls skip creation and return
     * the stored instance.
     */
    public static ObjSesion getInstance() {
        if (instance == null) setInstance(new ObjSesion());
        return instance;
    }

    private static void setInstance(ObjSesion instance) {
        ObjSesion.instance = instance;
    }

    public void setLstContenidos(ArrayList<ObjContenido> lstContenidos) {
        this.lstContenidos = lstContenidos;
    }

    public void setoUsuarioPerfil(ObjUsuario oUsuarioPerfil) {
        this.oUsuarioPerfil = oUsuarioPerfil;
    }

    public void setoContenido(ObjContenido oContenido) {
        this.oContenido = oContenido;
    }

    @Deprecated
    public void setModelo(Modelo modelo) {
        this.modelo = modelo;
    }

    public void setoActivity(App oActivity) {
        this.oActivity = oActivity;
    }

    public void setbActualizar(boolean bActualizar) {
        this.bActualizar = bActualizar;
    }

    public void setsBuscar(String sBuscar) {
        this.sBuscar = sBuscar;
    }

    public void setoLog(ObjLog oLog) {
        this.oLog = oLog;
    }

    public void setLstPublicidades(ArrayList<ObjPublicidad> lstPublicidades) {
        this.lstPublicidades = lstPublicidades;
    }

    @Deprecated
    public void setLstPerfiles(ArrayList<ObjPerfil> lstPerfiles) {
        this.lstPerfiles = lstPerfiles;
    }

    public void setLstPedidos(ArrayList<ObjPedido> lstPedidos) {
        this.lstPedidos = lstPedidos;
    }

    public void setsRutaServidor(String sRutaServidor) {
        this.sRutaServidor = sRutaServidor;
    }

    public void setoDetalle(ObjDetalle oDetalle) {
        this.oDetalle = oDetalle;
    }

    public void setbPublicar(boolean bPublicar) {
        this.bPublicar = bPublicar;
    }

    public void setoPublicidad(ObjPublicidad oPublicidad) {
        this.oPublicidad = oPublicidad;
    }

    public ArrayList<ObjContenido> getLstContenidos() {
        return lstContenidos;
    }

    public ObjUsuario getoUsuarioPerfil() {
        return oUsuarioPerfil;
    }

    public ObjContenido getoContenido() {
        return oContenido;
    }

    @Deprecated
    public Modelo getModelo() {
        return modelo;
    }

    @Deprecated
    public App getoActivity() {
        return oActivity;
    }

    public boolean isbActualizar() {
        return bActualizar;
    }

    public String getsBuscar() {
        // A null search text becomes "", so callers can concatenate or compare it without a null
        // check.
        return sBuscar == null ? "" : sBuscar;
    }

    public String getsOrdenar() {
        // Without a stored value this returns a fixed column list with the table alias c, which
        // callers receive as the sort order.
        return sOrdenar == null ? "c.Con_FechaInicial, c.Con_FechaFinal" : sOrdenar;
    }

    public ObjLog getoLog() {
        return oLog;
    }

    public ObjPublicidad getoPublicidad() {
        // When no advertisement was set, each call builds a new ObjPublicidad that is not stored,
        // so edits to it are lost on the next call.
        return oPublicidad == null ? new ObjPublicidad() : oPublicidad;
    }

    public ArrayList<ObjPedido> getLstPedidos() {
        // A null list yields a new empty list that is not stored, so items added to it do not
        // reach the session.
        return lstPedidos == null ? new ArrayList<>() : lstPedidos;
    }

    public String getsRutaServidor() {
        // A null server path becomes "", so building a path from it never produces the text
        // "null".
        return sRutaServidor == null ? "" : sRutaServidor;
    }

    public ObjDetalle getoDetalle() {
        return oDetalle;
    }

    public void setLstPerfilPublicaciones(ArrayList<ObjPublicacion> lstPerfilPublicaciones) {
        this.lstPerfilPublicaciones = lstPerfilPublicaciones;
    }

    public ArrayList<ObjPublicacion> getLstPerfilPublicaciones() {
        return lstPerfilPublicaciones;
    }

    public int getiPosicion() {
        return iPosicion;
    }

    public void setiPosicion(int iPosicion) {
        this.iPosicion = iPosicion;
    }

    public void setoPedido(ObjPedido oPedido) {
        this.oPedido = oPedido;
    }

    public ObjPedido getoPedido() {
        return oPedido;
    }

    public ObjPedido getoPedidoCarrito() {
        return oPedidoCarrito;
    }

    public void setoPedidoCarrito(ObjPedido oPedidoCarrito) {
        this.oPedidoCarrito = oPedidoCarrito;
    }

    public ArrayList<ObjArchivo> getLstArchivos() {
        return lstArchivos;
    }

    public void setoImagenSubida(ObjArchivo oImagenSubida) {
        this.oImagenSubida = oImagenSubida;
    }

    public ObjArchivo getoImagenSubida() {
        return oImagenSubida;
    }

    public ObjArchivo getoImagenMarco() {
        return oImagenMarco;
    }

    public void setoImagenMarco(ObjArchivo oImagenMarco) {
        this.oImagenMarco = oImagenMarco;
    }

    public ObjArchivo getoImagenDecoracion() {
        return oImagenDecoracion;
    }

    public void setoImagenDecoracion(ObjArchivo oImagenDecoracion) {
        this.oImagenDecoracion = oImagenDecoracion;
    }

    public int getiOpcionImagen() {
        return iOpcionImagen;
    }

    public void setiOpcionImagen(int iOpcionImagen) {
        this.iOpcionImagen = iOpcionImagen;
    }

    public void setoPlantilla(ObjPlantilla oPlantilla) {
        this.oPlantilla = oPlantilla;
    }

    public ObjPlantilla getoPlantilla() {
        // As with getoPublicidad, a missing template gives a new ObjPlantilla on every call, and
        // it is not kept.
        return oPlantilla == null ? new ObjPlantilla() : oPlantilla;
    }

    public ArrayList<ObjPlantilla> getLstPlantillas() {
        return lstPlantillas;
    }

    public void setoImagenDetalle(ObjArchivo oImagenDetalle) {
        this.oImagenDetalle = oImagenDetalle;
    }

    public ObjArchivo getoImagenDetalle() {
        return oImagenDetalle;
    }

    public String getsOpcional() {
        return sOpcional;
    }

    public void setsOpcional(String sOpcional) {
        this.sOpcional = sOpcional;
    }

    public ArrayList<ObjServicio> getLstServicios() {
        // Like getLstPedidos, a null list yields a new empty list that is not stored.
        return lstServicios == null ? new ArrayList<>() : lstServicios;
    }

    public ObjServicio getoServicio() {
        return oServicio;
    }

    public ObjUsuario getoCliente() {
        // With no client set, each call returns a new ObjUsuario, so callers can read its fields
        // without a null check, but the object is not kept.
        return oCliente == null ? new ObjUsuario() : oCliente;
    }

    public int getiOpcionMenu() {
        return iOpcionMenu;
    }

    public void setiOpcionMenu(int iOpcionMenu) {
        this.iOpcionMenu = iOpcionMenu;
    }

    public void setbBoqueado(boolean bBoqueado) {
        this.bBoqueado = bBoqueado;
    }

    public boolean isbBoqueado() {
        return bBoqueado;
    }

    public ObjContenido getoCapitulo() {
        return oCapitulo;
    }

    /**
     * The session keeps a strong reference to the Bitmap until it is replaced or set to null.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getiTipoBonificado() {
        return iTipoBonificado;
    }

    public void setiTipoBonificado(int iTipoBonificado) {
        this.iTipoBonificado = iTipoBonificado;
    }

    public ObjMarco getoCatalagoMarco() {
        return oCatalagoMarco;
    }

    public ObjDecoracion getoCatalagoDecoracion() {
        return oCatalagoDecoracion;
    }

    public long getiEsperaMemoria() {
        return iEsperaMemoria;
    }

    public void setiEsperaMemoria(long iEsperaMemoria) {
        this.iEsperaMemoria = iEsperaMemoria;
    }

    /**
     * Like the Bitmap, this Drawable stays reachable through the session until it is replaced.
     */
    public void setCartaDrawable(Drawable cartaDrawable) {
        this.cartaDrawable = cartaDrawable;
    }

    public Drawable getCartaDrawable() {
        return cartaDrawable;
    }

    public void setoContenido2(ObjContenido oContenido2) {
        this.oContenido2 = oContenido2;
    }

    public ObjContenido getoContenido2() {
        return oContenido2;
    }

    public ObjUsuario getoPerfilCliente() {
        return oPerfilCliente;
    }
}
